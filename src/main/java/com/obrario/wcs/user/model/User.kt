/*
 * Holds one user's account profile as an immutable, Serializable data class: registration and
 * account status, names, contact details, preferences, segments, loyalty tier and order or
 * wishlist counts. Every constructor parameter has a default, so callers can set only the fields
 * they have. The mutable inMigration sits outside the constructor, so equals, hashCode, toString
 * and copy ignore it, though Java serialization still writes it.
 */
package com.obrario.wcs.user.model

import com.obrario.wcs.user.model.loyalty.UserLoyaltyTier
import java.io.Serializable
import java.util.Date

/**
 * Empty strings and null mark unset values; marketingConsentEnabled is nullable yet defaults to
 * false, so it reads null only when a caller passes null.
 */
data class User(
    val registrationStatus: String = "",
    val lastUpdate: String = "",
    val addressId: String = "",
    val registrationDateTime: String = "",
    val organizationId: String = "",
    val accountStatus: String = "",
    val userId: String = "",
    val primary: String? = null,
    val zipCode: String? = null,
    val gender: String? = null,
    val firstName: String = "",
    val resourceName: String = "",
    val preferredCurrency: String = "",
    val lastName: String = "",
    val dateOfBirth: Date? = null,
    val expiredPassword: Boolean = false,
    val addressType: String = "",
    val email: String = "",
    val country: String? = null,
    val profileType: String = "",
    val registrationApprovalStatus: String = "",
    val title: String? = null,
    val phone1: String? = null,
    val phone2: String? = null,
    val mobilePhone: String? = null,
    val preferredLanguage: String = "",
    val preferredCountry: String? = null,
    val receiveEmailPreference: Boolean = false,
    val customerSegments: CustomerSegments? = null,
    val personalShopperDetails: PersonalShopperDetails? = null,
    val consentAcceptTime: Date? = null,
    val reConsentRequired: Boolean = false,
    val wishListItemsTotal: Int? = null,
    val reservationCountTotal: Int? = null,
    val isStoreCreditApplicable: Boolean = false,
    val personalizationID: String = "",
    val parentCustomerURN: String? = null,
    val designerPreferences : List<String> = emptyList(),
    val globalId : String = "",
    val hasOrder: Boolean = false,
    val userRecurrenceStatus: String = "0",
    val loyaltyTier : UserLoyaltyTier? = null,
    val marketingConsentEnabled: Boolean? = false
) : Serializable {

    /** Set from the account's JSON; outside the constructor, which Java callers fill in full. */
    var inMigration: Boolean? = null

    companion object {
        /**
         * Streams written with a different serialVersionUID fail to deserialize, so changing this
         * value breaks reading previously stored instances.
         */
        private const val serialVersionUID = 1044108717271123419L
    }
}
