/*
 * Func0 that performs no request and returns, on every call, the same FilteredProductDetails
 * instance it was built with.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.apps.ui.model.pojo.FilteredProductDetails
import rx.functions.Func0

internal class FilteredProductDetailsCall(private val productDetails: FilteredProductDetails) : Func0<FilteredProductDetails> {
    override fun call(): FilteredProductDetails {
        return productDetails
    }
}
