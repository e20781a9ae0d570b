/*
 * Creates an AddCardRequest from the card number, code, expiry, holder name, country, Lifecycle
 * and PaymentSystem. The request's own setters add the address and CVV.
 */
package com.obrario.sdk.addcard

import com.obrario.sdk.wallet.model.Lifecycle
import com.obrario.sdk.wallet.model.PaymentSystem

interface AddCardRequestFactory {
    fun createRequest(number: String, code: String, expiryMonth: Int, expiryYear: Int, firstName: String, lastName: String, country: String,
                      lifecycle: Lifecycle, paymentSystem: PaymentSystem): AddCardRequest
}
