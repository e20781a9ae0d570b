package com.obrario.sdk.addcard

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.wallet.errors.model.AddCardErrors

/** A card for one checkout: the answer is the token or card id the payment step sends. */
interface AddCardRequest : ApiCall<String, AddCardErrors> {
    fun address(firstLine: String, vararg remainingLines: String): AddCardRequest

    fun city(city: String): AddCardRequest

    fun postalCode(postalCode: String): AddCardRequest

    fun province(province: String): AddCardRequest

    fun cvv(cvv: String): AddCardRequest

    fun cardId(cardId: String): AddCardRequest
}
