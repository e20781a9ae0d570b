/*
 * A no-op callback that takes a nullable ProductList and discards it, null included.
 */
package com.dranelix.android.base.ui.fragment.product_list

import com.obrario.sdk.product.model.ProductList

import kotlin.jvm.functions.Function1

private object IgnoreProductList : Function1<ProductList?, Unit> {
    override fun invoke(productList: ProductList?) = Unit
}
