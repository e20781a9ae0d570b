/*
 * Converts a WhatsNewRequest response to a ProductList through a mutable holder shared with its
 * success handler, which may overwrite the holder, while the failure handler throws.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.product.model.ProductList
import rx.functions.Func1
import kotlin.jvm.internal.Ref

internal class WhatsNewRequestMapper(private val observables: ProductObservables) : Func1<ApiResponse<ProductList, GenericErrorEmitter>?, ProductList> {
    override fun call(response: ApiResponse<ProductList, GenericErrorEmitter>?): ProductList {
        val productList = Ref.ObjectRef<ProductList>()
        // This default covers a null response, so callers get an empty list rather than null.
        productList.element = ProductList()
        response?.isSuccessfulOrElse(WhatsNewRequestSuccessHandler(productList), WhatsNewRequestFailureHandler(observables))
        return productList.element
    }
}
