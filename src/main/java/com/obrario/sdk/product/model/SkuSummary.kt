package com.obrario.sdk.product.model

import java.io.Serializable

/** A product size as lists of sizes show it (wish lists, reservations): the product, the size and its stock. */
data class SkuSummary(
    val partNumber: String = "",
    val productPartNumber: String? = null,
    val name: String? = null,
    val shortDescription: String? = null,
    val designerName: String? = null,
    val designerIdentifier: String? = null,
    val imageTemplate: String? = null,
    val imageViews: List<String> = emptyList(),
    val images: List<Image> = emptyList(),
    val price: Price? = null,
    val badges: List<Badge> = emptyList(),
    val size: String? = null,
    val colour: String? = null,
    val stockLevel: String? = null,
    val displayable: Boolean = false,
    val buyable: Boolean = false,
    /** The customer segments the size is kept for (an exclusive price); null when anyone may buy it. */
    val restrictedToSegments: List<String>? = null,
    /** The part number of the colour variant this size belongs to (the one product details opens on). */
    val variantPartNumber: String? = null,
    /** The product's attributes (its designer among them). */
    val attributes: List<Attribute>? = null,
    /** The designer's name as the product's label shows it. */
    val label: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 1733207758814216641L
    }
}
