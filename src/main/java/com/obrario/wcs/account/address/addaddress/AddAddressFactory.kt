/*
 * Builds immutable add-address requests. A createRequest overload seeds a body map, and each
 * setter copies that map with one more key into a new request. Execute posts the final map for the
 * current store through the session-handling call. Success yields only the new address id.
 * Failures become InternalAddAddressErrors, which hands the two-listener form to the session
 * emitter and the long form to AddressErrorRouting.
 */
package com.obrario.wcs.account.address.addaddress

import javax.inject.Inject
import com.obrario.sdk.account.address.error.AddAddressErrors
import com.obrario.sdk.account.address.error.model.AddressApiError
import com.obrario.sdk.account.address.error.model.AddressValidationErrors
import com.obrario.sdk.account.address.model.Pronunciation
import com.obrario.sdk.account.address.request.addaddress.AddAddressRequest
import com.obrario.sdk.account.address.request.addaddress.AddressType
import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.SessionExpiredError
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.account.InternalAccountClient
import com.obrario.wcs.account.address.AddressErrorRouting
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.session.error.SessionApiErrorEmitter

/** Builds add-address requests: from a nickname alone (a guest's email) or from the full fields. */
class AddAddressFactory @Inject constructor(
    private val internalAccountClient: InternalAccountClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val storeInfo: StoreInfo,
    private val sessionStore: SessionStore
) {

    /**
     * Only nickName is sent unless setters add keys; the other fields are absent from the body
     * rather than empty.
     */
    fun createRequest(addressNickName: String): AddAddressRequest =
        AddAddress(mapOf("nickName" to addressNickName))

    /**
     * addressLine always goes as a two-element list, address1 then address2, even when address2 is
     * empty; addressType travels as its name.
     */
    fun createRequest(firstName: String, lastName: String, country: String, addressType: AddressType,
                      address1: String, address2: String): AddAddressRequest =
        AddAddress(mapOf("firstName" to firstName, "lastName" to lastName, "country" to country,
            "addressType" to addressType.name, "addressLine" to listOf(address1, address2)))

    private inner class AddAddress(private val body: Map<String, Any>) : AddAddressRequest {

        // Map plus returns a new map, so the receiver is untouched and a repeated key keeps the
        // last value. For example, city("A").city("B") sends city B, and one builder can be
        // branched into two requests.
        private fun with(key: String, value: Any): AddAddressRequest = AddAddress(body + (key to value))

        override fun personTitle(personTitle: String) = with("personTitle", personTitle)
        override fun email(email: String) = with("email", email)
        override fun city(city: String) = with("city", city)
        override fun state(state: String) = with("state", state)
        override fun zipCode(zipCode: String) = with("zipCode", zipCode)
        override fun phone1(phone1: String) = with("phone1", phone1)
        override fun phone2(phone2: String) = with("phone2", phone2)
        override fun pccc(pccc: String) = with("pccc", pccc)
        override fun district(district: String) = with("district", district)
        override fun pronunciation(pronunciation: List<Pronunciation>) = with("pronunciation", pronunciation)
        override fun isTransient(isTransient: Boolean) = with("isTransient", isTransient)
        override fun primaryShipping(primaryShipping: Boolean) = with("primaryShipping", primaryShipping)
        override fun primaryBilling(primaryBilling: Boolean) = with("primaryBilling", primaryBilling)

        override fun execute(): ApiResponse<String, AddAddressErrors> {
            // The store id is read at run time, not at build time, so each run and each copy
            // targets the store current at that moment.
            val storeId = storeInfo.storeId
            // mapError pairs the raw errors with the session store, so the two-listener handler
            // can tell session expiry apart.
            return sessionHandlingCallFactory.createApiCall(storeId, internalAccountClient.addAddress(storeId, body)).execute()
                .mapBody { it.addressId }
                .mapError { InternalAddAddressErrors(it, sessionStore) }
        }

        // A fresh request over the same body; no setter changes a body in place, so sharing the
        // map is enough.
        override fun copy(): AddAddressRequest = AddAddress(body)
    }

    /** Sorted as [AddressErrorRouting] tells: no key first, unreadable second, status third, keyed fourth, several fields tenth. */
    private class InternalAddAddressErrors(
        private val rawErrors: ApiRawErrorEmitter,
        sessionStore: SessionStore
    ) : AddAddressErrors {
        private val sessionErrors = SessionApiErrorEmitter(rawErrors, sessionStore)

        override fun handle(listener: (ApiError) -> Unit, sessionListener: (SessionExpiredError) -> Unit) =
            sessionErrors.handle(listener, sessionListener)

        /**
         * Route parses the body again on each call. For example, a 400 with two entries reaches
         * listener10 with both messages, a blank-bodied 500 reaches listener3 with 500, and a
         * malformed body reaches listener2 with the parse exception.
         */
        override fun handle(
            listener1: (ApiError) -> Unit, listener2: (Throwable) -> Unit, listener3: (Int) -> Unit,
            listener4: (AddressApiError) -> Unit, listener5: (String) -> Unit, listener6: (String) -> Unit,
            listener7: (String) -> Unit, listener8: (Int) -> Unit, listener9: (String) -> Unit,
            listener10: (AddressValidationErrors) -> Unit, listener11: (ApiError) -> Unit, listener12: (ApiError) -> Unit,
            listener13: (String) -> Unit, listener14: (Int) -> Unit, listener15: (String) -> Unit,
            listener16: (ApiError) -> Unit, listener17: (ApiError) -> Unit, listener18: (ApiError) -> Unit
        ) = AddressErrorRouting.route(rawErrors.rawError, listener1, listener2, listener3, listener4, listener10)
    }
}
