package com.obrario.wcs.user.model.loyalty

import java.io.Serializable

/** The customer's standing in the loyalty programme: whether they agreed to take part (the user summary's loyalty consent). */
data class UserLoyaltyTier(val loyaltyConsent: Boolean? = null) : Serializable {
    companion object {
        private const val serialVersionUID = -2786310952153318431L
    }
}
