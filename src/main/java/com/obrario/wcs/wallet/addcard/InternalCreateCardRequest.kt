/*
 * Create-card payload whose fields are all nullable, filled either from a card id and CVS number
 * alone or from add-card parameters.
 */
package com.obrario.wcs.wallet.addcard

import com.obrario.sdk.wallet.model.Lifecycle

data class InternalCreateCardRequest(
        val cardHolderName: String? = null,
        val cardNumber: String? = null,
        val cardType: String? = null,
        val cvsNumber: String? = null,

        val expiryMonth: Int? = null,
        val expiryYear: Int? = null,
        val keepCard: Boolean? = null,
        val cardId: String? = null) {

    /**
     * All other fields stay null, so only the id and CVS number are set.
     */
    constructor(cardId: String, cvsNumber: String) : this(cardId = cardId, cvsNumber = cvsNumber, cardHolderName = null, cardNumber = null, cardType = null, expiryMonth = null, expiryYear = null, keepCard = null)
    /**
     * The holder name joins first and last name with one space. keepCard is true only for a
     * PERSISTENT lifecycle, and cardId stays null.
     */
    constructor(parameters: InternalAddCardParameters) : this(
            cardHolderName = "${parameters.firstName} ${parameters.lastName}",
            cardNumber = parameters.number,
            cardType = parameters.code,
            cvsNumber = parameters.cvv,
            expiryMonth = parameters.expireMonth,
            expiryYear = parameters.expireYear,
            keepCard = parameters.lifecycle == Lifecycle.PERSISTENT,
            cardId = null)
}
