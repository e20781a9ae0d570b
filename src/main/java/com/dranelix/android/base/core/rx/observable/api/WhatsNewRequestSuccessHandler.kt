/*
 * Success callback that writes the received ProductList into the holder that WhatsNewRequestMapper
 * reads back.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.product.model.ProductList
import kotlin.jvm.internal.Ref

internal class WhatsNewRequestSuccessHandler(private val productList: Ref.ObjectRef<ProductList>) : (ProductList) -> Unit {
    override fun invoke(it: ProductList) {
        productList.element = it
    }
}
