/*
 * Declares the builder for changing a saved address. Each setter takes one field and returns an
 * UpdateAddressRequest, so calls chain. Running the request through ApiCall.execute gives either
 * the address id or UpdateAddressErrors.
 */
package com.obrario.sdk.account.address.request.updateaddress

import com.obrario.sdk.account.address.error.UpdateAddressErrors
import com.obrario.sdk.account.address.model.Pronunciation
import com.obrario.sdk.core.ApiCall

/** Replaces a saved address's fields; the answer is its id. Each setter gives a new request with that field set. */
interface UpdateAddressRequest : ApiCall<String, UpdateAddressErrors> {
    /**
     * Keep and execute the request each setter returns, because the interface promises a new
     * request rather than a change to the receiver.
     */
    fun personTitle(personTitle: String): UpdateAddressRequest
    fun email(email: String): UpdateAddressRequest
    fun city(city: String): UpdateAddressRequest
    fun state(state: String): UpdateAddressRequest
    fun zipCode(zipCode: String): UpdateAddressRequest
    fun phone1(phone1: String): UpdateAddressRequest
    fun phone2(phone2: String): UpdateAddressRequest
    fun pccc(pccc: String): UpdateAddressRequest
    fun district(district: String): UpdateAddressRequest
    /**
     * Takes the whole list at once; there is no setter for a single Pronunciation entry.
     */
    fun pronunciation(pronunciation: List<Pronunciation>): UpdateAddressRequest
    fun primaryShipping(primaryShipping: Boolean): UpdateAddressRequest
    fun primaryBilling(primaryBilling: Boolean): UpdateAddressRequest
}
