package com.dranelix.domain.account.usecase

/**
 * What a user-details update changes: only the values given (not null) are sent. The current
 * password confirms a change of e-mail or password; the captcha token is sent when the shop asked
 * for one.
 */
data class UpdateParams(
    val naptchaToken: String? = null,
    val userDetailsMap: Map<String, Any?>? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val dateOfBirth: String? = null,
    val personTitle: String? = null,
    val email: String? = null,
    val preferredLanguage: String? = null,
    val marketingPreference: Boolean? = null,
    val currentPassword: String? = null,
    val newPassword: String? = null,
    val receiveEmailPreference: Boolean? = null,
    val maLoyaltyConsentValue: Boolean? = null,
    val consentsProvided: Boolean? = null,
    val customerConsent: Boolean? = null
)
