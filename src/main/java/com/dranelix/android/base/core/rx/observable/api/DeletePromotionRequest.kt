/*
 * Builds the delete request for one promotion through the observables' factory and runs it
 * synchronously, answering the nullable response DeletePromotionMapper accepts.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.error.PromotionErrors
import rx.functions.Func0

/** Takes [promotion] off the bag. */
class DeletePromotionRequest(private val observables: BagNewObservables,
                             private val promotion: String) : Func0<ApiResponse<Bag, PromotionErrors>?> {

    /**
     * A fresh request is built on each call; if the call error handler returns after an
     * IOException, null comes back and DeletePromotionMapper yields an empty Bag.
     */
    override fun call(): ApiResponse<Bag, PromotionErrors>? = RequestManager.executeCall(
            observables.promotionRequestBuilderFactory.deletePromotionFactory.createRequest(promotion),
            observables.setPromotionCallErrorHandler())
}
