/*
 * Builds a request that wraps the given alert ids in InternalWishListAlertsSeen and sends them
 * through WishListCall. It returns the WishListAlerts reply unchanged and wraps raw errors in
 * InternalWishListErrors, exposed as GetWishListErrors. The constructor is marked @Inject for a
 * javax.inject container.
 */
package com.obrario.wcs.wishlist.setwishlistalertsasseen

import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.wishlist.error.GetWishListErrors
import com.obrario.sdk.wishlist.model.WishListAlerts
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.wishlist.InternalWishListAlertsSeen
import com.obrario.wcs.wishlist.InternalWishListClient
import com.obrario.wcs.wishlist.InternalWishListErrors
import com.obrario.wcs.wishlist.WishListCall
import javax.inject.Inject

/** Marks the wish-list alerts of the given part numbers as read, in one request. */
class SetWishListAlertsAsSeenFactory @Inject constructor(
    private val internalWishListClient: InternalWishListClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : SetWishListAlertsAsSeenRequestFactory {

    /**
     * The list is passed on as given, so an empty list is still sent as one request. The store id
     * is read once and captured by both lambdas.
     */
    override fun createRequest(alerts: List<String>): SetWishListAlertsAsSeenRequest = storeInfo.storeId.let { storeId ->
        object : WishListCall<WishListAlerts, GetWishListErrors>(sessionHandlingCallFactory, storeId, { InternalWishListErrors(it, sessionStore) },
            { internalWishListClient.setWishListAlertsAsSeen(storeId, InternalWishListAlertsSeen(alerts)) }), SetWishListAlertsAsSeenRequest {}
    }
}
