/*
 * Maps a bag-count response to an Int. A received count is saved through the observables'
 * bagCountAppSetting before it is returned; errors are swallowed, so callers get -1 instead of an
 * exception.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.base.core.rx.observable.api.BagNewObservables
import com.obrario.sdk.bag.error.GetBagErrors
import com.obrario.sdk.core.ApiResponse
import rx.functions.Func1

class UpdateBagCountResponseFunc(private val observables: BagNewObservables) : Func1<ApiResponse<Int, GetBagErrors>, Int> {

    override fun call(rawResponse: ApiResponse<Int, GetBagErrors>): Int {
        var count = -1

        rawResponse.isSuccessfulOrElse({
            observables.bagCountAppSetting.save(it)
            count = it
        }, {
            // errors are ignored; the count stays -1
        })

        return count
    }

}
