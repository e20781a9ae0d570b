/*
 * Hands out address-list requests built on SessionCall, whose lambda builds a fresh getAddresses
 * call for each run and unwraps the list from its response wrapper.
 */
package com.obrario.wcs.account.address.getaddresses

import javax.inject.Inject
import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.account.InternalAccountClient
import com.obrario.wcs.account.SessionCall
import com.obrario.wcs.session.SessionHandlingCallFactory

/** The signed-in user's saved addresses. */
class GetAddressesFactory @Inject constructor(
    private val internalAccountClient: InternalAccountClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val storeInfo: StoreInfo,
    private val sessionStore: SessionStore
) : GetAddressesRequestFactory {

    /**
     * The store id is captured once here, so reruns and copies keep the store from creation time.
     */
    override fun createRequest(): GetAddressesRequest = storeInfo.storeId.let { storeId ->
        object : SessionCall<List<Address>>(sessionHandlingCallFactory, sessionStore, storeId,
            { internalAccountClient.getAddresses(storeId).mapBody { it.addresses } }), GetAddressesRequest {}
    }
}
