package com.dranelix.android.base.ui.accountdetails.model

import com.obrario.wcs.user.model.User

/** The email preferences section: whether emails are wanted, in which language, and the marketing consent. */
data class AccountDetailsEmailPreferences(
    val preferredLanguage: String?,
    val marketingPreference: Boolean?,
    val receiveEmailPreference: Boolean?,
)

/** The marketing preference is kept as the form gives it ("true"/"false"), or null when cleared. */
class AccountDetailsEmailPreferencesHelper {
    private var preferredLanguage: String? = null
    private var marketingPreference: String? = null
    private var receiveEmailPreference: Boolean? = null

    fun update(user: User) {
        preferredLanguage = user.preferredLanguage
        marketingPreference = user.marketingConsentEnabled?.toString()
        receiveEmailPreference = user.receiveEmailPreference
    }

    fun setPreferredLanguage(text: String?) {
        preferredLanguage = text
    }

    fun setMarketingPreference(text: String?) {
        marketingPreference = text
    }

    fun setReceiveEmailPreference(isSelected: Boolean) {
        receiveEmailPreference = isSelected
    }

    fun toAccountDetailsEmailPreferences() = AccountDetailsEmailPreferences(
        preferredLanguage,
        marketingPreference?.toBooleanStrictOrNull(),
        receiveEmailPreference,
    )
}
