/*
 * Success callback that writes the received ProductDetails into the holder that
 * ProductDetailsResponseMapper reads back.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.product.model.ProductDetails
import kotlin.jvm.internal.Ref

class ProductDetailsResultSetter(
    private val productDetails: Ref.ObjectRef<ProductDetails>
) : (ProductDetails) -> Unit {
    override fun invoke(it: ProductDetails) {
        productDetails.element = it
    }
}
