package com.dranelix.android.base.ui.productlist.presentation.model

import com.dranelix.android.base.ui.productlist.presentation.viewholder.ProductSummaryItem
import com.dranelix.android.base.utils.extensions.convertToAnalyticsItem
import com.obrario.sdk.product.model.ProductSummary
import javax.inject.Inject

/** A loaded product as the list's row; [index] is its place in the list, which analytics reports. */
class ProductSummaryFactory @Inject constructor() {

    fun create(summary: ProductSummary, index: Int = 0): ProductSummaryItem =
        ProductSummaryItem(summary, summary.convertToAnalyticsItem(index))
}
