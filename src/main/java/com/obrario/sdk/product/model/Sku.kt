package com.obrario.sdk.product.model

import java.io.Serializable

/** One size of one colour: what can be put in the bag. */
data class Sku(
    val partNumber: String = "",
    val displaySize: String = "",
    val stockLevel: String? = null,
    val quantityAvailable: Int = 0,
    val isBuyable: Boolean = false,
    val soldOutOnline: Boolean = false,
    val isDisplayable: Boolean = false,
    val price: Price? = null,
    val size: Size = Size(),
    val badges: List<Badge> = emptyList(),
    val attributes: List<Attribute> = emptyList(),
    val isSelected: Boolean = false,
    val shippingRestricted: Boolean = false,
    val notStockedOnline: Boolean = false,
    val isFinalSale: Boolean = false,
    val fitDetailAttributes: List<Attribute> = emptyList(),
    val measurementAttributes: List<Attribute> = emptyList(),
    val composition: String? = null,
    /** Pictures of this size where they differ from its colour's (a wish list's size summary carries them). */
    val images: List<Image> = emptyList()
) : Serializable {
    companion object {
        private const val serialVersionUID = -935211780340621476L
    }
}
