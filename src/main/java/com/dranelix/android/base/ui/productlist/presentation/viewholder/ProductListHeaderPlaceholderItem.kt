package com.dranelix.android.base.ui.productlist.presentation.viewholder

/** The header row shown while the list's first page loads. */
class ProductListHeaderPlaceholderItem : ProductListItem
