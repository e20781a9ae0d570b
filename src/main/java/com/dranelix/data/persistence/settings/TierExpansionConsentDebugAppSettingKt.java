/*
 * Holds the default value for the tier-expansion consent debug setting.
 */
package com.dranelix.data.persistence.settings;

public final class TierExpansionConsentDebugAppSettingKt {
    private static final String DEFAULT_VALUE = "Off";
}
