/*
 * Removes items from the bag through the client's updateBag endpoint by sending each given item
 * with quantity 0. Calls go through the session-handling call factory, and failures become
 * InternalBagErrors over the session store.
 */
package com.obrario.wcs.bag.removefrombag

import com.obrario.sdk.bag.error.BagTransactionErrors
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.BagTransactionItem
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.bag.InternalBagClient
import com.obrario.wcs.bag.InternalBagErrors
import com.obrario.wcs.bag.InternalBagTransaction
import com.obrario.wcs.bag.addtobag.BagTransactionRequest
import com.obrario.wcs.bag.addtobag.BagTransactionRequestFactory
import com.obrario.wcs.session.SessionHandlingCallFactory

/** Takes lines out of the bag: each product size given leaves the bag whatever its quantity there. */
class RemoveFromBagFactory(
    private val internalBagClient: InternalBagClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : BagTransactionRequestFactory {

    /**
     * includeShoppingCart begins as null and is set only through includeShoppingCart().
     */
    override fun createRequest(removeItems: List<BagTransactionItem>): BagTransactionRequest = RemoveFromBag(storeInfo.storeId, removeItems, null)

    private inner class RemoveFromBag(
        private val storeId: String,
        private val items: List<BagTransactionItem>,
        private val includeShoppingCart: Boolean?
    ) : BagTransactionRequest {

        // Returns a new request; this one keeps its previous flag.
        override fun includeShoppingCart(includeShoppingCart: Boolean): BagTransactionRequest = RemoveFromBag(storeId, items, includeShoppingCart)

        override fun execute(): ApiResponse<Bag, BagTransactionErrors> {
            // The zeroing happens at execute time on copies, so the stored items keep their
            // quantities: an item held with quantity 3 is stored as 3 and sent as 0.
            val removal = InternalBagTransaction(items.map { it.copy(quantity = 0) })
            return sessionHandlingCallFactory.createApiCall(storeId, internalBagClient.updateBag(storeId, removal, includeShoppingCart)).execute()
                .mapError { InternalBagErrors(it, sessionStore) }
        }

        override fun copy(): BagTransactionRequest = RemoveFromBag(storeId, items, includeShoppingCart)
    }
}
