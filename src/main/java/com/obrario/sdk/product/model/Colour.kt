/*
 * Holds one colour variant of a product: its pictures, price, copy, flags and sizes (skus).
 * ProductDetails.setSelected rebuilds colours with isSelected true only for the matching
 * partNumber, and marks a sku selected only inside that colour: setSelected("C1", "S2") selects C1
 * and its sku S2, while a sku S2 under another colour stays unselected.
 */
package com.obrario.sdk.product.model

import java.io.Serializable

/** One colour of a product: its pictures, copy and sizes. */
data class Colour(
    val partNumber: String = "",
    val identifier: String = "",
    val label: String = "",
    val imageTemplate: String? = null,
    val imageViews: List<String> = emptyList(),
    val images: List<Image> = emptyList(),
    val price: Price? = null,
    val skus: List<Sku> = emptyList(),
    val isBuyable: Boolean = false,
    val soldOutOnline: Boolean = false,
    val visible: Boolean = false,
    val isOneSize: Boolean = false,
    val madeIn: String? = null,
    val detailsAndCare: String? = null,
    val technicalDescription: String? = null,
    val editorialDescription: String? = null,
    val badges: List<Badge> = emptyList(),
    val attributes: List<Attribute> = emptyList(),
    val isSelected: Boolean = false,
    val isDisplayable: Boolean = false,
    val forceLogin: Boolean = false,
    val shippingRestricted: Boolean = false,
    val notStockedOnline: Boolean = false,
    val isFinalSale: Boolean = false,
    val fitDetailAttributes: List<Attribute> = emptyList(),
    val measurementAttributes: List<Attribute> = emptyList(),
    val videoTemplate: String? = null,
    val videoViews: List<String> = emptyList(),
    val saleExclusive: Boolean = false,
    val restrictedToSegments: List<String>? = null
) : Serializable {
    /**
     * A fixed id keeps Colours serialized earlier readable after compatible field changes; without
     * it the id is computed from the class shape.
     */
    companion object {
        private const val serialVersionUID = 4706138213075411930L
    }
}
