/*
 * Converts an ordered category-key response into a ProductList for an Rx map step.
 * ByCategoryKeyOrderedSuccess writes the payload into a shared ref, and ByCategoryKeyOrderedError
 * throws.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.base.core.rx.observable.api.ProductObservables
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.product.model.ProductList
import kotlin.jvm.internal.Ref
import rx.functions.Func1

@PublishedApi
internal class ByCategoryKeyOrderedMapper(val observables: ProductObservables) :
        Func1<ApiResponse<ProductList, GenericErrorEmitter>, ProductList> {
    override fun call(rawResponse: ApiResponse<ProductList, GenericErrorEmitter>): ProductList {

        val productList = Ref.ObjectRef<ProductList>()
        // Starts as an empty ProductList, which is what gets returned if the success callback
        // never runs.
        productList.element = ProductList()

        rawResponse.isSuccessfulOrElse(
                ByCategoryKeyOrderedSuccess(productList),
                ByCategoryKeyOrderedError(this)
        )
        return productList.element
    }
}
