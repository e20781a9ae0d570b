/*
 * Builds a request that fetches the wish-list alerts for the current store through WishListCall.
 * It returns the WishListAlerts reply unchanged and wraps raw errors in InternalWishListErrors.
 */
package com.obrario.wcs.wishlist.getwishlistalerts

import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.wishlist.error.GetWishListErrors
import com.obrario.sdk.wishlist.model.WishListAlerts
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.wishlist.InternalWishListClient
import com.obrario.wcs.wishlist.InternalWishListErrors
import com.obrario.wcs.wishlist.WishListCall

/**
 * Holds only what each request needs: the client, the session call factory, the session store for
 * error wrapping, and the store info.
 */
class GetWishListAlertsFactory(
    private val internalWishListClient: InternalWishListClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : GetWishListAlertsRequestFactory {

    /**
     * The store id is read once here, and both lambdas capture it for the life of the request.
     */
    override fun createRequest(): GetWishListAlertsRequest = storeInfo.storeId.let { storeId ->
        object : WishListCall<WishListAlerts, GetWishListErrors>(sessionHandlingCallFactory, storeId, { InternalWishListErrors(it, sessionStore) },
            { internalWishListClient.getWishListAlerts(storeId) }), GetWishListAlertsRequest {}
    }
}
