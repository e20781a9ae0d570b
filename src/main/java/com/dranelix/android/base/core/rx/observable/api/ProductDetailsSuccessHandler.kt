/*
 * Success callback for ProductDetailsMapper that stores a pruned copy of the received details in
 * the shared holder.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.model.Sku
import kotlin.jvm.internal.Ref

// Keeps only displayable colours and, within each, only displayable skus.
internal class ProductDetailsSuccessHandler(private val productDetails: Ref.ObjectRef<ProductDetails?>) : (ProductDetails?) -> Unit {
    override fun invoke(details: ProductDetails?) {
        // Null details leave the holder unchanged, so the mapper returns its null default.
        details?.let {
            // Example: displayable colour A with skus s1 (displayable) and s2 (not), plus
            // non-displayable colour B, gives a copy holding only A with only s1.
            productDetails.element = it.copy(colours = it.colours
                    .filter(Colour::isDisplayable)
                    .map { colour ->
                        colour.copy(skus = colour.skus
                                .filter(Sku::isDisplayable))
                    }
            )
        }
    }
}
