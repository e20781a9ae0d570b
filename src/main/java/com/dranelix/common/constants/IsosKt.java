/*
 * Holds one uppercase two-letter country code as a string constant.
 */
package com.dranelix.common.constants;

public final class IsosKt {
    public static final String CANADA_ISO = "CA";
}
