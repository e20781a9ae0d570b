/*
 * Wraps an already built FilteredProductDetails as an RxJava Func0, so every call hands back that
 * same instance.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.ui.model.pojo.FilteredProductDetails
import rx.functions.Func0

class FilteredProductProvider(
    private val productDetails: FilteredProductDetails
) : Func0<FilteredProductDetails> {
    override fun call(): FilteredProductDetails {
        return productDetails
    }
}
