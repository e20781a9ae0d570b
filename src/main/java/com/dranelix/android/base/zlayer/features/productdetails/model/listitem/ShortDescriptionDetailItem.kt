/*
 * The short description row. Unlike the price row, its text cannot be null.
 */
package com.dranelix.android.base.zlayer.features.productdetails.model.listitem

data class ShortDescriptionDetailItem(val shortDescription: String) : ProductDetailsListItem {
    override val type = ProductDetailsListItem.ProductDetailsListItemType.SHORT_DESCRIPTION
}
