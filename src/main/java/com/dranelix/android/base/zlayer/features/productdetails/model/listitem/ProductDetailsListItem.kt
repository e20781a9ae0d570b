/*
 * Diffing treats two rows of the same type as the same item and compares their contents with
 * equals. The extension pair turns a type into its enum ordinal for use as a view type, and turns
 * such a number back into the type.
 */
package com.dranelix.android.base.zlayer.features.productdetails.model.listitem

import com.dranelix.android.base.ui.base.model.ListItem

/**
 * A row of the product details list; its type is its view type.
 */
interface ProductDetailsListItem : ListItem {

    val type: ProductDetailsListItemType

    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean =
            newItem is ProductDetailsListItem && newItem.type == type

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem

    enum class ProductDetailsListItemType {
        GALLERY, PRICE, SHORT_DESCRIPTION
    }
}

fun ProductDetailsListItem.ProductDetailsListItemType.getViewType(): Int = ordinal

/**
 * This throws for any number outside 0 to 2, so only values made by getViewType should reach it.
 * Reordering the enum changes these numbers.
 */
fun Int.toItemType(): ProductDetailsListItem.ProductDetailsListItemType =
        ProductDetailsListItem.ProductDetailsListItemType.values()[this]
