/*
 * Success callback for SearchTermOrderedMapper; it writes the delivered ProductList into the
 * ObjectRef, which the mapper reads and returns.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.product.model.ProductList

import kotlin.jvm.internal.Ref

internal class SearchTermOrderedProductListSetter(private val productList: Ref.ObjectRef<ProductList>) : Function1<ProductList, Unit> {
    override fun invoke(newProductList: ProductList) {
        productList.element = newProductList
    }
}
