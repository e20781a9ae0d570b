/*
 * Unwraps a get-bag response. A received bag is stored in app settings and returned, while errors
 * become an exception from the observables that is thrown into the Rx stream.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.utils.BagUtils
import com.obrario.sdk.bag.error.GetBagErrors
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.core.ApiResponse
import rx.functions.Func1

class GetBagResponseFuncB(private val observables: BagNewObservables) : Func1<ApiResponse<Bag, GetBagErrors>, Bag> {

    override fun call(rawResponse: ApiResponse<Bag, GetBagErrors>): Bag {
        // Default Bag, returned only when neither lambda assigns it or throws.
        var bag : Bag = Bag()

        rawResponse.isSuccessfulOrElse({
            BagUtils.getInstance().updateAppSettings(it)
            bag = it
        }, {
            throw observables.handleGetBagErrors(it)
        })

        return bag
    }

}
