/*
 * Builds promotion-apply calls for the configured store. The code is wrapped in an
 * InternalPromotion body, and an optional naptcha token can be attached before execute. Failures
 * are read by InternalPromotionErrors.
 */
package com.obrario.wcs.bag.promotion

import javax.inject.Inject
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.error.PromotionErrors
import com.obrario.sdk.promotion.SetPromotionRequest
import com.obrario.wcs.bag.InternalBagClient
import com.obrario.wcs.bag.InternalPromotion
import com.obrario.wcs.session.SessionHandlingCallFactory

/** Applies a promotion code to the bag; the answer is the bag with its new totals. */
class SetPromotionFactory @Inject constructor(
    private val internalBagClient: InternalBagClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val storeInfo: StoreInfo
) : SetPromotionRequestFactory {

    /**
     * Starts without a naptcha token, so null goes to the client unless naptchaToken() is called.
     */
    override fun createRequest(couponCode: String): SetPromotionRequest = SetPromotion(storeInfo.storeId, couponCode, null)

    private inner class SetPromotion(private val storeId: String, private val code: String, private val naptchaToken: String?) : SetPromotionRequest {
        // Returns a new request carrying the token. The current one still has none, so the token
        // must be set on the returned object before it is executed.
        override fun naptchaToken(naptchaToken: String): SetPromotionRequest = SetPromotion(storeId, code, naptchaToken)

        override fun execute(): ApiResponse<Bag, PromotionErrors> =
            sessionHandlingCallFactory.createApiCall(storeId, internalBagClient.setPromotion(storeId, InternalPromotion(code), naptchaToken)).execute()
                .mapError { InternalPromotionErrors(it) }

        override fun copy(): SetPromotionRequest = SetPromotion(storeId, code, naptchaToken)
    }
}
