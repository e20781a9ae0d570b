package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.ui.model.pojo.FilteredProductDetails
import h.n.f_2

internal class FilteredProductDetailsCall(private val productDetails: FilteredProductDetails) : f_2<FilteredProductDetails> {
    /**
     * Makes no request and returns the same instance it was given.
     */
    override fun call(): FilteredProductDetails {
        return productDetails
    }
}
