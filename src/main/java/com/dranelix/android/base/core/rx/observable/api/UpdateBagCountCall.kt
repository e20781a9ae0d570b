/*
 * Wraps a get-bag-count request in an RxJava Func0 run through RequestManager.executeCall. Request
 * failures surface as the thrown unknown-bag error.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.bag.error.GetBagErrors
import com.obrario.sdk.core.ApiResponse
import rx.functions.Func0

class UpdateBagCountCall(private val observables: BagNewObservables) : Func0<ApiResponse<Int, GetBagErrors>?> {

    override fun call(): ApiResponse<Int, GetBagErrors>? = RequestManager.executeCall(
            request = observables.bagRequestBuilderFactory.getBagCountFactory.createRequest(),
            errorHandler = UpdateBagCountUnknownErrorHandler(observables))

}
