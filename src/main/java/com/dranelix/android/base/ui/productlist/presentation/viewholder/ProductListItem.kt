package com.dranelix.android.base.ui.productlist.presentation.viewholder

/** A row of the product list: its header, a product, or the placeholder of either while loading. */
interface ProductListItem
