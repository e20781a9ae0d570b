package com.obrario.wcs.user.model

import java.io.Serializable

/** The personal shopper looking after the customer. */
data class PersonalShopperDetails(
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null
) : Serializable
