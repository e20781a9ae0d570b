package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.bag.error.GetBagErrors
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.core.ApiResponse
import rx.functions.Func1

/** The fetched bag, saved to the app settings first; bag errors are thrown as mapped exceptions. */
open class GetBagMapper(private val observables: BagNewObservables) : Func1<ApiResponse<Bag, GetBagErrors>?, Bag> {

    override fun call(response: ApiResponse<Bag, GetBagErrors>?): Bag {
        var result = Bag()
        response?.isSuccessfulOrElse({ bag ->
            observables.bagUtils.updateAppSettings(bag)
            result = bag
        }, { throw observables.handleGetBagErrors(it) })
        return result
    }
}
