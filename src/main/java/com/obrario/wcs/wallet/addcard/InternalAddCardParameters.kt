package com.obrario.wcs.wallet.addcard

import com.obrario.sdk.wallet.model.Lifecycle

/** What a new card request has gathered so far. */
data class InternalAddCardParameters(
    val number: String = "",
    val code: String = "",
    val expireMonth: Int = 0,
    val expireYear: Int = 0,
    val firstName: String = "",
    val lastName: String = "",
    val country: String = "",
    val lifecycle: Lifecycle = Lifecycle.PERSISTENT,
    val address: String? = null,
    val city: String? = null,
    val postalCode: String? = null,
    val province: String? = null,
    val cvv: String = "",
    val cardId: String? = null
)
