package com.dranelix.android.base.ui.productlist.presentation.viewholder

import com.dranelix.persistence.models.AnalyticsItem
import com.obrario.sdk.product.model.ProductSummary

/** A product row of the list, with the analytics item its views and taps report. */
data class ProductSummaryItem(val summary: ProductSummary, val analyticsItem: AnalyticsItem) : ProductListItem
