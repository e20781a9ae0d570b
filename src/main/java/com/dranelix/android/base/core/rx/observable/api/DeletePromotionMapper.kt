package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.error.PromotionErrors
import rx.functions.Func1
import kotlin.jvm.internal.Ref

/** The bag after a promotion change, saved to the app settings; errors are thrown as mapped exceptions. */
open class DeletePromotionMapper(private val observables: BagNewObservables) : Func1<ApiResponse<Bag, PromotionErrors>?, Bag> {

    override fun call(response: ApiResponse<Bag, PromotionErrors>?): Bag {
        val bag = Ref.ObjectRef<Bag?>()
        response?.isSuccessfulOrElse(observables.setPromotionBagUpdateHandler(bag), observables.setPromotionErrorHandler())
        return bag.element ?: Bag()
    }
}
