/*
 * Maps a product details response to nullable ProductDetails through a holder shared with
 * ProductDetailsSuccessHandler, which stores a filtered copy, while the failure handler throws.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.product.model.ProductDetails
import rx.functions.Func1
import kotlin.jvm.internal.Ref

internal class ProductDetailsMapper(private val observables: ProductObservables) : Func1<ApiResponse<ProductDetails, GenericErrorEmitter>?, ProductDetails?> {

    override fun call(response: ApiResponse<ProductDetails, GenericErrorEmitter>?): ProductDetails? {
        val productDetails: Ref.ObjectRef<ProductDetails?> = Ref.ObjectRef()
        // Unlike the list mappers, this default is null. It is returned when the response is null
        // or when nothing is stored.
        productDetails.element = null
        response?.isSuccessfulOrElse(ProductDetailsSuccessHandler(productDetails), ProductDetailsFailureHandler(observables))
        return productDetails.element
    }
}
