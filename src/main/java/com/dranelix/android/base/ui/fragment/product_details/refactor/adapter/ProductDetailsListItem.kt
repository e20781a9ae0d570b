package com.dranelix.android.base.ui.fragment.product_details.refactor.adapter

import com.dranelix.android.base.zlayer.base.list.ListItem

/**
 * Base for the items displayed by the product details adapter.
 */
interface ProductDetailsListItem : ListItem
