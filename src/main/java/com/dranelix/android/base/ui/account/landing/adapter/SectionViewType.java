/*
 * Names 37 kinds of section as enum constants and exposes them as a Kotlin EnumEntries list in
 * declaration order.
 */
package com.dranelix.android.base.ui.account.landing.adapter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SectionViewType {
    AccountDetails,
    Addresses,
    Authentication,
    CPRA,
    ChangeApproxPrice,
    ChangeCountry,
    ChangeLanguage,
    ChangeLocale,
    CustomerCare,
    Default,
    EipBenefits,
    EipDiscover,
    EipPreview,
    EmailPreferences,
    Feedback,
    ForgottenPassword,
    GuestCreateReturn,
    GuestOrderTracking,
    Help,
    LineDivider,
    LoyaltyProgramme,
    LoyaltyTierExpansion,
    MessageCentre,
    NotificationSetting,
    NotificationToggle,
    Orders,
    PrivacySettings,
    PeoplePlanet,
    Reflaunt,
    Reservations,
    ShopOther,
    SignOut,
    Staff,
    StoreCredit,
    TrackingConsents,
    VersionAndLicences,
    Wallet;

    /**
     * This list is built once, when the class is loaded, from values(). Index 0 is AccountDetails
     * and index 36 is Wallet, and moving a constant changes both its ordinal and its position in
     * the list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
