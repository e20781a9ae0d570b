package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.error.PromotionErrors
import com.obrario.sdk.promotion.SetPromotionRequest
import rx.functions.Func0

/** Sends the built [request]; a failure to reach the server throws the generic bag error. */
class SetPromotionRequestCall(private val observables: BagNewObservables,
                              private val request: SetPromotionRequest) : Func0<ApiResponse<Bag, PromotionErrors>?> {

    override fun call(): ApiResponse<Bag, PromotionErrors>? =
            RequestManager.executeCall(request, observables.setPromotionCallErrorHandler())
}
