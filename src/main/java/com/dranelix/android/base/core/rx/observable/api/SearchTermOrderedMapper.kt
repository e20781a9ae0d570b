/*
 * Converts an ApiResponse to a ProductList by giving isSuccessfulOrElse a setter for the result
 * and a thrower that raises handleProductErrors.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.product.model.ProductList

import rx.functions.Func1

import kotlin.jvm.internal.Ref

internal class SearchTermOrderedMapper(internal val observables: ProductObservables) : Func1<ApiResponse<ProductList, GenericErrorEmitter>, ProductList> {
    override fun call(apiResponse: ApiResponse<ProductList, GenericErrorEmitter>?): ProductList {
        val productList = Ref.ObjectRef<ProductList>()
        // Fallback: when apiResponse is null the ?. call is skipped, and this new ProductList() is
        // returned as is.
        productList.element = ProductList()
        apiResponse?.isSuccessfulOrElse(SearchTermOrderedProductListSetter(productList), SearchTermOrderedErrorThrower(this))
        return productList.element
    }
}
