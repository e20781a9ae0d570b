/*
 * Maps an e-spot response to its product summaries for an Rx map step. ESpotByNameProductsSuccess
 * stores the list in a shared ref, and ESpotByNameError throws.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.base.core.rx.observable.api.ProductObservables
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.product.model.ProductSummary
import kotlin.collections.emptyList
import kotlin.jvm.internal.Ref
import rx.functions.Func1

@PublishedApi
internal class ESpotByNameMapper(val observables: ProductObservables) :
        Func1<ApiResponse<out List<ProductSummary>, GenericErrorEmitter>, List<ProductSummary>> {
    override fun call(rawResponse: ApiResponse<out List<ProductSummary>, GenericErrorEmitter>): List<ProductSummary> {
        val productList = Ref.ObjectRef<List<ProductSummary>>()
        // Defaults to an empty list, which is returned unchanged if the success callback is never
        // invoked.
        productList.element = emptyList()

        rawResponse.isSuccessfulOrElse(
                ESpotByNameProductsSuccess(productList),
                ESpotByNameError(this)
        )
        return productList.element
    }
}
