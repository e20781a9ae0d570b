package com.obrario.sdk.product.model

import java.io.Serializable

/** A product with its colours and, per colour, its sizes (SKUs). */
data class ProductDetails(
    val id: String? = null,
    val partNumber: String = "",
    val name: String = "",
    val designerName: String = "",
    val designerIdentifier: String? = null,
    val imageTemplate: String? = null,
    val imageViews: List<String> = emptyList(),
    val pricing: Price? = null,
    val colours: List<Colour> = emptyList(),
    val masterCategory: MasterCategory? = null,
    val editorialDescription: String? = null,
    val detailsAndCare: String? = null,
    val sizeAndFit: String? = null,
    val madeIn: String? = null,
    val seo: Seo? = null,
    val categories: List<Category> = emptyList(),
    val images: List<Image> = emptyList(),
    val videos: List<Video> = emptyList(),
    /** The product's own attributes (e.g. the line it belongs to); colours and skus carry theirs. */
    val attributes: List<Attribute> = emptyList()
) : Serializable {
    /** The price under the name the screens read it by. */
    val price: Price? get() = pricing

    /** A copy with the colour [colourPartNumber], and of its sizes [skuPartNumber], the selected ones. */
    fun setSelected(colourPartNumber: String, skuPartNumber: String): ProductDetails = copy(colours = colours.map { colour ->
        colour.copy(
            isSelected = colour.partNumber == colourPartNumber,
            skus = colour.skus.map { it.copy(isSelected = colour.partNumber == colourPartNumber && it.partNumber == skuPartNumber) }
        )
    })

    companion object {
        private const val serialVersionUID = -7342895471253130912L
    }
}
