/*
 * Describes a chainable add-card API call that yields Unit or AddCardErrors, where each setter
 * returns the request itself for further calls.
 */
package com.obrario.sdk.wallet.request.addcard

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.wallet.errors.model.AddCardErrors

interface AddCardRequest : ApiCall<Unit, AddCardErrors> {

    fun primary(primary: Boolean): AddCardRequest
    fun cvv(cvv: String): AddCardRequest
    fun address(id: String, vararg lines: String): AddCardRequest
    fun city(city: String): AddCardRequest
    fun postalCode(postalCode: String): AddCardRequest
    fun province(province: String): AddCardRequest
}
