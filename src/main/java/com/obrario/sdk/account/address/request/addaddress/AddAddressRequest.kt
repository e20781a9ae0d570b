/*
 * Describes the add-address call, whose errors arrive through AddAddressErrors and its eighteen
 * listeners.
 */
package com.obrario.sdk.account.address.request.addaddress

import com.obrario.sdk.account.address.error.AddAddressErrors
import com.obrario.sdk.account.address.model.Pronunciation
import com.obrario.sdk.core.ApiCall

/** Saves a new address; the answer is its id. Each setter gives a new request with that field set. */
interface AddAddressRequest : ApiCall<String, AddAddressErrors> {
    fun personTitle(personTitle: String): AddAddressRequest
    fun email(email: String): AddAddressRequest
    fun city(city: String): AddAddressRequest
    fun state(state: String): AddAddressRequest
    fun zipCode(zipCode: String): AddAddressRequest
    fun phone1(phone1: String): AddAddressRequest
    fun phone2(phone2: String): AddAddressRequest
    fun pccc(pccc: String): AddAddressRequest
    fun district(district: String): AddAddressRequest
    /**
     * Takes the whole list of name readings, each with a first name, a last name and an address
     * locale.
     */
    fun pronunciation(pronunciation: List<Pronunciation>): AddAddressRequest
    fun isTransient(isTransient: Boolean): AddAddressRequest
    /**
     * primaryShipping and primaryBilling are separate flags, so one address may be set as both.
     */
    fun primaryShipping(primaryShipping: Boolean): AddAddressRequest
    fun primaryBilling(primaryBilling: Boolean): AddAddressRequest
}
