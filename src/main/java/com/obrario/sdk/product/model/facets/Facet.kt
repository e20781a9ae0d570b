/*
 * Models the filters of a product listing as a sealed hierarchy, so a when over Facet must cover
 * each kind. Every subclass passes its own identifier, label, entries and selection up to Facet,
 * so code reading the base type sees the same values. Five of the six subclasses narrow entries to
 * their own FacetEntry subtype, which List's covariance allows; SizeFacet keeps plain FacetEntry,
 * so its entries may be of any kind.
 */
package com.obrario.sdk.product.model.facets

import com.obrario.sdk.product.model.facets.entries.FacetEntry
import com.obrario.sdk.product.model.facets.entries.FacetEntry.BrandFacetEntry
import com.obrario.sdk.product.model.facets.entries.FacetEntry.CategoryFacetEntry
import com.obrario.sdk.product.model.facets.entries.FacetEntry.ColourFacetEntry
import com.obrario.sdk.product.model.facets.entries.FacetEntry.PriceFacetEntry
import com.obrario.sdk.product.model.facets.entries.FacetEntry.SimpleFacetEntry
import java.io.Serializable

/** A way a listing can be filtered (category, designer, colour, price, size, …) and its values. */
sealed class Facet(
    open val identifier: String,
    open val label: String,
    open val entries: List<FacetEntry>,
    open val isSelected: Boolean
) : Serializable {

    /**
     * Entries are typed as CategoryFacetEntry here but read as FacetEntry through Facet.
     */
    data class CategoryFacet(
        override val identifier: String = "",
        override val label: String = "",
        override val entries: List<CategoryFacetEntry> = emptyList(),
        override val isSelected: Boolean = false,
        /** Whether the entries are top-level categories; null until the filter screen decides. */
        val firstLevel: Boolean? = null
    ) : Facet(identifier, label, entries, isSelected)

    /**
     * Equality and copy use only these four fields, as in every subclass but CategoryFacet and
     * SizeFacet, which add their own.
     */
    data class BrandFacet(
        override val identifier: String = "",
        override val label: String = "",
        override val entries: List<BrandFacetEntry> = emptyList(),
        override val isSelected: Boolean = false
    ) : Facet(identifier, label, entries, isSelected)

    /**
     * Entries are ColourFacetEntry.
     */
    data class ColourFacet(
        override val identifier: String = "",
        override val label: String = "",
        override val entries: List<ColourFacetEntry> = emptyList(),
        override val isSelected: Boolean = false
    ) : Facet(identifier, label, entries, isSelected)

    /**
     * Entries are PriceFacetEntry.
     */
    data class PriceFacet(
        override val identifier: String = "",
        override val label: String = "",
        override val entries: List<PriceFacetEntry> = emptyList(),
        override val isSelected: Boolean = false
    ) : Facet(identifier, label, entries, isSelected)

    /**
     * Every field has a default, so SimpleFacet() is an unselected facet with blank identifier and
     * label and no entries.
     */
    data class SimpleFacet(
        override val identifier: String = "",
        override val label: String = "",
        override val entries: List<SimpleFacetEntry> = emptyList(),
        override val isSelected: Boolean = false
    ) : Facet(identifier, label, entries, isSelected)

    /** Sizes, whose entries may mix size schemes ([sizeScheme], [unit]). */
    data class SizeFacet(
        override val identifier: String = "",
        override val label: String = "",
        override val entries: List<FacetEntry> = emptyList(),
        val sizeScheme: String = "",
        val unit: String = "",
        override val isSelected: Boolean = false
    ) : Facet(identifier, label, entries, isSelected) {
        /** The size scheme, as the filter screen labels it. */
        val schemaLabel: String get() = sizeScheme
    }

    /**
     * This id belongs to Facet alone; the subclasses declare none, so Java serialization computes
     * theirs from each class's shape, and a field change makes their older serialized forms
     * unreadable.
     */
    companion object {
        private const val serialVersionUID = 3861245900721785529L
    }
}
