/*
 * Builds display strings for price facet entries: "under X", "X - Y" and "over X". When a locale
 * is given, each label formats the numeric bounds with PriceFormatter. Without a locale, each
 * falls back to the facet's own label text.
 */
package com.dranelix.android.base.ui.fragment.product_list.model

import android.content.Context
import com.dranelix.android.base.R
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.core.utils.PriceFormatter
import com.obrario.sdk.product.model.facets.entries.FacetEntry
import java.util.Locale

object FacetDisplayData {

    fun getLowerLabel(facet: FacetEntry.PriceFacetEntry, context: Context, locale: Locale?): String {
        // Upper-casing with Locale.ROOT keeps the prefix's casing the same whatever the device
        // locale.
        val underLabel = context.resources.getString(R.string.facet_filter_under).toUpperCase(Locale.ROOT)

        return locale?.let {
            // A missing or non-numeric upper bound parses to null and then goes through orZero().
            // For example, "50" becomes 50 and is shown as "<UNDER> <formatted 50>".
            val upperBound = (facet.upper?.toIntOrNull()).orZero()
            val formattedUpperBound = PriceFormatter.format(upperBound, 1, facet.currency, locale)
            "$underLabel $formattedUpperBound"
        } ?: "$underLabel ${facet.label.replace("* -","")}"
    }

    fun getRangeLabel(facet: FacetEntry.PriceFacetEntry, locale: Locale?): String {
        return locale?.let {
            val lowerBound = (facet.lower?.toIntOrNull()).orZero()
            val upperBound = (facet.upper?.toIntOrNull()).orZero()
            // Unlike the under and over labels, the range label resolves the currency through
            // getCurrency before formatting both bounds.
            val currency = PriceFormatter.getCurrency(facet.currency, locale)
            val formattedLowerBound = PriceFormatter.format(lowerBound, 1, currency, locale)
            val formattedUpperBound = PriceFormatter.format(upperBound, 1, currency, locale)
            "$formattedLowerBound - $formattedUpperBound"
        } ?: facet.label
    }

    fun getUpperLabel(facet: FacetEntry.PriceFacetEntry, context: Context, locale: Locale?): String {
        val overLabel = context.resources.getString(R.string.facet_filter_over).toUpperCase(Locale.ROOT)

        return locale?.let {
            val lowerBound = (facet.lower?.toIntOrNull()).orZero()
            val formattedLowerBound = PriceFormatter.format(lowerBound, 1, facet.currency, locale)
            "$overLabel $formattedLowerBound"
        } ?: "$overLabel ${facet.label.replace("- *","")}"
    }
}
