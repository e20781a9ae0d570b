/*
 * Func0 that builds a request for the part number through productDetailsFactory and executes it
 * with ProductDetailsErrorHandler. If executeCall returns null, the !! throws a
 * NullPointerException.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.core.ApiResponse
import rx.functions.Func0

internal class ProductDetailsCall(private val observables: ProductObservables,
                                  private val partNumber: String) : Func0<ApiResponse<*, *>> {
    override fun call(): ApiResponse<*, *> {
        return RequestManager.executeCall(observables.productDetailsFactory.createByPartNumber(partNumber), ProductDetailsErrorHandler(observables))!!
    }
}
