/*
 * Maps the nullable bag-count response to an Int. The result is -1 when the response is null or an
 * error, and the received count otherwise.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.bag.error.GetBagErrors
import com.obrario.sdk.core.ApiResponse
import rx.functions.Func1
import kotlin.jvm.internal.Ref

class UpdateBagCountMapper(private val observables: BagNewObservables) : Func1<ApiResponse<Int, GetBagErrors>?, Int> {

    override fun call(response: ApiResponse<Int, GetBagErrors>?): Int {
        val count: Ref.IntRef = Ref.IntRef()
        // -1 marks that no count was received, which keeps a real count of 0 distinguishable from
        // it.
        count.element = -1

        // The success handler saves and returns the count. Error responses are ignored, so this
        // step never throws on them.
        response?.isSuccessfulOrElse(UpdateBagCountSuccessHandler(observables = observables,
                                                                  count = count),
                onError = UpdateBagCountIgnoredErrorHandler)

        return count.element
    }
}
