package com.obrario.sdk.product.model

import java.io.Serializable

/** A product as lists show it. */
data class ProductSummary(
    val id: String? = null,
    val partNumber: String = "",
    val name: String = "",
    val designerName: String? = null,
    val designerStyleCode: String? = null,
    val imageTemplate: String? = null,
    val imageViews: List<String> = emptyList(),
    val pricing: Price? = null,
    val badges: List<Badge> = emptyList(),
    val seo: Seo? = null
) : Serializable {
    /** The list price under the name the list screens read it by. */
    val price: Price? get() = pricing

    companion object {
        private const val serialVersionUID = 1163487902251407319L
    }
}
