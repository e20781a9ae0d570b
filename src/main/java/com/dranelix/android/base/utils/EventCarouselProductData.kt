/*
 * Holds event carousel products by key; the getter returns the map cast to the requested type, or
 * null when the cast fails.
 */
package com.dranelix.android.base.utils

import com.dranelix.android.base.ui.usecase.WcsProductList

class EventCarouselProductData {

    var products: Map<String, WcsProductList> = mutableMapOf()

    inline fun <reified T> getCarouselProductsData(): T? = products as? T

    fun setCarouselProductsData(wcsProducts: Map<String, WcsProductList>) {
        products = wcsProducts
    }
}
