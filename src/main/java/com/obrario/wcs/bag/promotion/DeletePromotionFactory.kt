/*
 * Builds promotion-removal calls for the configured store. The code is sent through the
 * session-handling call factory, and failures are read by InternalPromotionErrors, which needs no
 * session store.
 */
package com.obrario.wcs.bag.promotion

import javax.inject.Inject
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.error.PromotionErrors
import com.obrario.wcs.bag.InternalBagClient
import com.obrario.wcs.session.SessionHandlingCallFactory

/** Takes a promotion code off the bag. */
class DeletePromotionFactory @Inject constructor(
    private val internalBagClient: InternalBagClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val storeInfo: StoreInfo
) : DeletePromotionRequestFactory {

    /**
     * The coupon code goes to the client unchanged, while the store id is fixed when the request
     * is built.
     */
    override fun createRequest(couponCode: String): DeletePromotionRequest = DeletePromotion(storeInfo.storeId, couponCode)

    private inner class DeletePromotion(private val storeId: String, private val code: String) : DeletePromotionRequest {
        override fun execute(): ApiResponse<Bag, PromotionErrors> =
            sessionHandlingCallFactory.createApiCall(storeId, internalBagClient.deletePromotion(storeId, code)).execute()
                .mapError { InternalPromotionErrors(it) }

        // A fresh request with the same store id and code.
        override fun copy(): DeletePromotionRequest = DeletePromotion(storeId, code)
    }
}
