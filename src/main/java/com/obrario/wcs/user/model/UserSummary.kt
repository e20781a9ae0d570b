package com.obrario.wcs.user.model

import java.io.Serializable
import java.util.Date

/** The signed-in user's profile as sign-in and registration return it. */
data class UserSummary(
    val title: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val gender: String? = null,
    val registrationStatus: String? = null,
    val personalShopperDetails: PersonalShopperDetails? = null,
    val customerSegments: CustomerSegments? = null,
    val reConsentRequired: Boolean = false,
    val receiveEmailPreference: Boolean = false,
    val externalConsentAcceptTime: Date? = null,
    val wishListItemsTotal: Int? = null,
    val reservationCountTotal: Int? = null,
    val isStoreCreditApplicable: Boolean = false,
    val personalizationID: String? = null,
    val parentCustomerURN: String? = null,
    val designerPreferences: List<String>? = null,
    val globalId: String? = null,
    val hasOrder: Boolean = false,
    val userRecurrenceStatus: String? = null,
    val loyaltyConsent: Boolean? = null,
    /** False once the account has moved to this platform; carried on to the [User]. */
    val inMigration: Boolean? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 3204215671620349081L
    }
}
