package com.obrario.sdk.wishlist.model

import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.model.Sku
import com.obrario.sdk.product.model.SkuSummary
import java.io.Serializable

/** A product size kept in a wish list. */
data class WishListItem(
    val wishListItemID: String = "",
    val partNumber: String = "",
    val dateAdded: String? = null,
    val skuSummary: SkuSummary? = null,
    /** Whether an alert on this item (stock, price) is still unread; null when it has none. */
    val alertStatus: WishListAlertStatus? = null
) : Serializable {

    /**
     * The size summary as product details: one colour (the size's variant) holding this one size,
     * with the summary's images, price and badges. Empty (no colours) when the item has no summary.
     */
    val productDetails: ProductDetails
        get() {
            val summary = skuSummary ?: return ProductDetails(partNumber = partNumber)
            val sku = Sku(partNumber = summary.partNumber, displaySize = summary.size.orEmpty(), stockLevel = summary.stockLevel,
                    isBuyable = summary.buyable, isDisplayable = summary.displayable, price = summary.price,
                    badges = summary.badges, images = summary.images)
            val colour = Colour(partNumber = summary.variantPartNumber.orEmpty(), label = summary.colour.orEmpty(),
                    imageTemplate = summary.imageTemplate, imageViews = summary.imageViews, images = summary.images,
                    price = summary.price, skus = listOf(sku), isBuyable = summary.buyable, isDisplayable = summary.displayable,
                    restrictedToSegments = summary.restrictedToSegments)
            return ProductDetails(partNumber = summary.productPartNumber ?: partNumber,
                    name = summary.shortDescription ?: summary.name.orEmpty(), designerName = summary.designerName.orEmpty(),
                    designerIdentifier = summary.designerIdentifier, imageTemplate = summary.imageTemplate,
                    imageViews = summary.imageViews, pricing = summary.price, colours = listOf(colour),
                    images = summary.images, attributes = summary.attributes.orEmpty())
        }

    companion object {
        private const val serialVersionUID = 2870165128838306214L
    }
}
