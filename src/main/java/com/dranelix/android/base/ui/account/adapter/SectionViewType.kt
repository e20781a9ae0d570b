/*
 * Enumerates the kinds of account section as seventeen constants, whose ordinals follow the order
 * in which they are declared.
 */
package com.dranelix.android.base.ui.account.adapter

enum class SectionViewType {
    Authentication,
    Orders,
    AccountDetails,
    Addresses,
    Reservations,
    PrivacySettings,
    EmailPreferences,
    ChangeCountry,
    Notifications,
    ApproximatePrice,
    CustomerCare,
    Feedback,
    Help,
    MrPorterApp,
    TheOutNetApp,
    NetAPorterApp,
    VersionAndLicenses
}
