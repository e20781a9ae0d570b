package com.dranelix.android.base.ui.productlist.presentation.viewholder

/** A product row shown while the list's first page loads. */
class ProductSummaryPlaceholderItem : ProductListItem
