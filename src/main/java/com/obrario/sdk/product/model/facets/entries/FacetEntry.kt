package com.obrario.sdk.product.model.facets.entries

import java.io.Serializable

/** One value a listing can be filtered by, how many products have it, and whether it is chosen. */
sealed class FacetEntry(
    open val identifier: String,
    open val label: String,
    open val isSelected: Boolean,
    open val count: Int
) : Serializable {

    /** The same entry, chosen or not. */
    abstract fun setSelected(selected: Boolean): FacetEntry

    /** What a request sends for this entry when it is selected. */
    open val value: String get() = identifier

    /** The identifier of the facet the entry belongs to, where the entry knows it. */
    open val facetIdentifier: String get() = ""

    data class SimpleFacetEntry(
        override val identifier: String = "",
        override val value: String = "",
        override val label: String = "",
        override val isSelected: Boolean = false,
        override val count: Int = 0
    ) : FacetEntry(identifier, label, isSelected, count) {
        override fun setSelected(selected: Boolean): FacetEntry = copy(isSelected = selected)
    }

    data class CategoryFacetEntry(
        override val identifier: String = "",
        override val label: String = "",
        override val isSelected: Boolean = false,
        override val count: Int = 0,
        val categoryId: String = "",
        val urlKeyword: String = "",
        override val facetIdentifier: String = "",
        val children: List<CategoryFacetEntry> = emptyList()
    ) : FacetEntry(identifier, label, isSelected, count) {
        override fun setSelected(selected: Boolean): CategoryFacetEntry = copy(isSelected = selected)
    }

    data class BrandFacetEntry(
        override val identifier: String = "",
        override val label: String = "",
        override val isSelected: Boolean = false,
        override val count: Int = 0,
        override val value: String = ""
    ) : FacetEntry(identifier, label, isSelected, count) {
        override fun setSelected(selected: Boolean): FacetEntry = copy(isSelected = selected)
    }

    data class ColourFacetEntry(
        override val identifier: String = "",
        override val label: String = "",
        override val isSelected: Boolean = false,
        override val count: Int = 0,
        val swatch: Swatch? = null
    ) : FacetEntry(identifier, label, isSelected, count) {
        override fun setSelected(selected: Boolean): FacetEntry = copy(isSelected = selected)
    }

    /** How a colour entry is drawn: a hex colour, or else an image at [url]. */
    data class Swatch(val hex: String? = null, val url: String? = null) : Serializable

    /** A price range in minor units of [currency]. */
    data class PriceFacetEntry(
        override val identifier: String = "",
        override val label: String = "",
        override val isSelected: Boolean = false,
        override val count: Int = 0,
        val minPrice: Long = 0,
        val maxPrice: Long = 0,
        val currency: String = "",
        val lower: String? = null,
        val upper: String? = null
    ) : FacetEntry(identifier, label, isSelected, count) {
        override fun setSelected(selected: Boolean): PriceFacetEntry = copy(isSelected = selected)
    }

    companion object {
        private const val serialVersionUID = -8243377119038726160L
    }
}
