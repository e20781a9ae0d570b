/*
 * Builds add-to-bag calls for the configured store. createRequest captures the store id, the items
 * and the device headers, with includeShoppingCart left null. includeShoppingCart returns a new
 * request with the flag set. execute sends the items as an InternalBagTransaction, with the
 * headers, through the session-handling call, and maps failures to InternalBagErrors.
 */
package com.obrario.wcs.bag.addtobag

import com.obrario.sdk.bag.error.BagTransactionErrors
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.BagTransactionItem
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.bag.InternalBagClient
import com.obrario.wcs.bag.InternalBagErrors
import com.obrario.wcs.bag.InternalBagTransaction
import com.obrario.wcs.session.SessionHandlingCallFactory

/** Adds product sizes to the bag; the device headers go with the request. */
class AddToBagFactory(
    private val internalBagClient: InternalBagClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : SecureBagTransactionRequestFactory {

    override fun createRequest(bagTransactionItems: List<BagTransactionItem>, inputDeviceHeaderDTO: Map<String, String>): BagTransactionRequest =
        AddToBag(storeInfo.storeId, bagTransactionItems, inputDeviceHeaderDTO, null)

    private inner class AddToBag(
        private val storeId: String,
        private val items: List<BagTransactionItem>,
        private val headers: Map<String, String>,
        private val includeShoppingCart: Boolean?
    ) : BagTransactionRequest {

        // Leaves this request as it was; while the flag stays null, the query parameter is not
        // sent.
        override fun includeShoppingCart(includeShoppingCart: Boolean): BagTransactionRequest =
            AddToBag(storeId, items, headers, includeShoppingCart)

        override fun execute(): ApiResponse<Bag, BagTransactionErrors> {
            // The client call is built at execute time from the captured fields, so each run gets
            // a fresh call.
            val call = internalBagClient.addToBag(storeId, InternalBagTransaction(items), headers, includeShoppingCart)
            // Errors are wrapped with the session store and surface as BagTransactionErrors.
            return sessionHandlingCallFactory.createApiCall(storeId, call).execute().mapError { InternalBagErrors(it, sessionStore) }
        }

        // The copy keeps the flag, so copying a request that has includeShoppingCart set still
        // sends it.
        override fun copy(): BagTransactionRequest = AddToBag(storeId, items, headers, includeShoppingCart)
    }
}
