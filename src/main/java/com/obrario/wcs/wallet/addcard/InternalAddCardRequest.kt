/*
 * Builds the add-card request body from InternalAddCardParameters. The body nests a card object
 * and a card_holder object beside a lifecycle string.
 */
package com.obrario.wcs.wallet.addcard

import com.google.gson.annotations.SerializedName

data class InternalAddCardRequest(val card: InternalCardRequest = InternalCardRequest(), @SerializedName("card_holder") val cardHolder: InternalCardHolderRequest = InternalCardHolderRequest(), val lifecycle: String = "") {

    companion object {
        /**
         * Copies the number, code and expiry into the card part, and the name and address fields
         * into card_holder. The lifecycle goes out as the enum's value string, not its name.
         */
        fun add(parameters: InternalAddCardParameters): InternalAddCardRequest {
            return InternalAddCardRequest(
                    card = InternalCardRequest(number = parameters.number, code = parameters.code, expireYear = parameters.expireYear, expireMonth = parameters.expireMonth),
                    cardHolder = InternalCardHolderRequest(firstName = parameters.firstName,
                            lastName = parameters.lastName,
                            country = parameters.country,
                            province = parameters.province,
                            city = parameters.city,
                            postalCode = parameters.postalCode,
                            address = parameters.address),
                    lifecycle = parameters.lifecycle.value)
        }
    }
}
