package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.error.PromotionErrors
import kotlin.jvm.internal.Ref
import rx.functions.Func1

/**
 * Func1 lets this map set-promotion responses inside an Rx chain, yielding the bag the server
 * returned.
 */
internal class SetPromotionMapper(private val observables: BagNewObservables) : Func1<ApiResponse<Bag, PromotionErrors>, Bag> {

    // Starts from an empty bag, replaced by the response bag on success; errors are thrown by the error handler.
    override fun call(rawResponse: ApiResponse<Bag, PromotionErrors>): Bag =
            Ref.ObjectRef<Bag>().also { bag ->
                bag.element = Bag()
                rawResponse.isSuccessfulOrElse(SetPromotionSuccessHandler(bag), SetPromotionErrorHandler(observables))
            }.element
}
