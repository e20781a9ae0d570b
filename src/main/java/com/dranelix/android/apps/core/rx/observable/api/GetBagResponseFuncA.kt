/*
 * Maps a get-bag response to the Bag itself. A received bag is saved to app settings and returned;
 * otherwise the exception built by the observables' get-bag error handler is thrown.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.utils.BagUtils
import com.obrario.sdk.bag.error.GetBagErrors
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.core.ApiResponse
import rx.functions.Func1

class GetBagResponseFuncA(private val observables: BagNewObservables) : Func1<ApiResponse<Bag, GetBagErrors>, Bag> {

    override fun call(rawResponse: ApiResponse<Bag, GetBagErrors>): Bag {
        // Empty fallback, returned only if neither lambda runs.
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
