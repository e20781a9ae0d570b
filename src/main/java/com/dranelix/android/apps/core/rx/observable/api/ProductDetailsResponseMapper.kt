/*
 * Unwraps a ProductDetails API response inside an RxJava map step. The response gets two
 * callbacks: one receives a ProductDetails and stores it in a shared holder, and the other throws.
 * The stored value then goes through filterSoldOutSkus.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.product.model.ProductDetails
import kotlin.jvm.internal.Ref
import rx.functions.Func1

class ProductDetailsResponseMapper(
    val productObservables: ProductObservables
) : Func1<ApiResponse<ProductDetails, GenericErrorEmitter>, ProductDetails> {
    override fun call(response: ApiResponse<ProductDetails, GenericErrorEmitter>): ProductDetails {
        val productDetails = Ref.ObjectRef<ProductDetails>()
        // An empty ProductDetails is set first, so the holder always has a value even if no
        // callback writes to it.
        productDetails.element = ProductDetails()
        response.isSuccessfulOrElse(
            ProductDetailsResultSetter(productDetails),
            ProductDetailsErrorThrower(this)
        )
        // Reached only when the failure callback did not throw.
        return productObservables.filterSoldOutSkus(productDetails.element)
    }
}
