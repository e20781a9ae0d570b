/*
 * Converts the commerce API's listing page into the SDK's ProductList. Null lists and strings
 * become empty ones. Each facet becomes a typed facet according to its type string, and entry
 * fields the wire leaves out are filled by defaults or fallbacks.
 */
package com.obrario.wcs.product.summaries

import com.obrario.sdk.account.order.model.Amount
import com.obrario.sdk.product.model.ProductList
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry
import com.obrario.wcs.product.pojo.InternalFacet
import com.obrario.wcs.product.pojo.InternalFacetEntry
import com.obrario.wcs.product.pojo.InternalProductList

/**
 * Used by the listing request's body mapping, and keeps no state.
 */
internal object InternalProductListMapping {

    /**
     * Counts and page numbers are copied as sent, since the wire model already defaults them to 0.
     */
    fun map(list: InternalProductList): ProductList =
        ProductList(productSummaries = list.productSummaries.orEmpty(), totalSize = list.totalSize, pageNumber = list.pageNumber,
            pageSize = list.pageSize, totalPages = list.totalPages, orderBy = list.orderBy.orEmpty(), facets = list.facets.orEmpty().map(::facet),
            redirectURLKeyword = list.redirectURLKeyword.orEmpty())

    /** A facet is chosen when any of its entries is. */
    private fun facet(facet: InternalFacet): Facet {
        val id = facet.identifier.orEmpty()
        val label = facet.label.orEmpty()
        val entries = facet.entries.orEmpty()
        // Computed once from the raw entries and passed to every facet kind.
        val selected = entries.any { it.selected }
        // The type is matched exactly and case-sensitively. A null or unrecognised type becomes a
        // SimpleFacet.
        return when (facet.type) {
            "CATEGORY" -> Facet.CategoryFacet(id, label, entries.map {
                // A missing categoryId or urlKeyword falls back to the entry identifier. The last
                // argument is the parent facet's id.
                FacetEntry.CategoryFacetEntry(it.identifier.orEmpty(), it.label.orEmpty(), it.selected, it.count,
                    it.categoryId ?: it.identifier.orEmpty(), it.urlKeyword ?: it.identifier.orEmpty(), id)
            }, selected)
            "BRAND" -> Facet.BrandFacet(id, label, entries.map {
                FacetEntry.BrandFacetEntry(it.identifier.orEmpty(), it.label.orEmpty(), it.selected, it.count, it.identifier.orEmpty())
            }, selected)
            "COLOUR" -> Facet.ColourFacet(id, label, entries.map {
                // A swatch is built only when a hex or an image url is present. Whichever of the
                // two is null stays null.
                FacetEntry.ColourFacetEntry(it.identifier.orEmpty(), it.label.orEmpty(), it.selected, it.count,
                    if (it.hex != null || it.url != null) FacetEntry.Swatch(it.hex, it.url) else null)
            }, selected)
            "PRICE" -> Facet.PriceFacet(id, label, entries.map(::priceEntry), selected)
            "SIZE" -> Facet.SizeFacet(id, label, entries.map(::simpleEntry), isSelected = selected)
            else -> Facet.SimpleFacet(id, label, entries.map(::simpleEntry), selected)
        }
    }

    /**
     * Missing bounds give amounts of 0, and the currency comes from min, else max, else empty. The
     * lower label stays null without min, and the upper reads * without max. For example, min
     * 12999 with divisor 100 and no max give labels 129 and *, since the division truncates.
     */
    private fun priceEntry(entry: InternalFacetEntry) =
        FacetEntry.PriceFacetEntry(entry.identifier.orEmpty(), entry.label.orEmpty(), entry.selected, entry.count,
            entry.min?.amount?.toLong() ?: 0, entry.max?.amount?.toLong() ?: 0, entry.min?.currency ?: entry.max?.currency.orEmpty(),
            entry.min?.let(::wholeUnits), entry.max?.let(::wholeUnits) ?: "*")

    /** A bucket's bound in whole currency units, as the price filter reads it; a missing divisor reads as 1. */
    private fun wholeUnits(price: Amount) = "${price.amount / price.divisor.coerceAtLeast(1)}"

    /**
     * The identifier fills both of the first two arguments.
     */
    private fun simpleEntry(entry: InternalFacetEntry) =
        FacetEntry.SimpleFacetEntry(entry.identifier.orEmpty(), entry.identifier.orEmpty(), entry.label.orEmpty(), entry.selected, entry.count)
}
