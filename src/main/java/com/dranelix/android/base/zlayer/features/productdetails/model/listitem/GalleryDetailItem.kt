/*
 * The gallery row of the product details list. It holds the product and the colour selected for
 * it, and its type gives it the gallery view type.
 */
package com.dranelix.android.base.zlayer.features.productdetails.model.listitem

import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.ProductDetails

data class GalleryDetailItem(val productDetails: ProductDetails, val selectedColour: Colour) : ProductDetailsListItem {
    override val type = ProductDetailsListItem.ProductDetailsListItemType.GALLERY
}
