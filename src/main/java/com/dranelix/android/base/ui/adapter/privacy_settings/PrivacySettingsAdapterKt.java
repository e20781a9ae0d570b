package com.dranelix.android.base.ui.adapter.privacy_settings;

/**
 * Names the row view type codes 0 to 5: image, customer data, line divider, title, consent and
 * links.
 */
public final class PrivacySettingsAdapterKt {
    private static final int IMAGE = 0;
    private static final int CUSTOMER_DATA = 1;
    private static final int LINE_DIVIDER = 2;
    private static final int TITLE = 3;
    private static final int CONSENT = 4;
    private static final int LINKS = 5;
}
