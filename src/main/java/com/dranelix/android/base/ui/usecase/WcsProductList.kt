/*
 * Holds a category SEO segment together with its optionally loaded product list.
 */
package com.dranelix.android.base.ui.usecase

import com.obrario.sdk.product.model.ProductList

class WcsProductList(
        val seoSegment: String = "",
        val list: ProductList? = null)
