/*
 * Renders a single facet tag as a title plus a remove icon, with separate populate overloads for
 * generic facet entries, category entries and sort options. For price entries the title depends on
 * the mode. With price buckets selected, the label is built through FacetDisplayData using a
 * locale. Otherwise it comes from the raw lower and upper bound strings. Each overload sets the
 * remove icon's visibility from its own selection rule.
 */
package com.dranelix.android.base.ui.viewtag.filter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.pojo.sort.SortOption
import com.dranelix.android.base.ui.fragment.product_list.model.FacetDisplayData
import com.dranelix.android.base.utils.extensions.getLocale
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.obrario.sdk.product.model.facets.entries.FacetEntry

import java.util.Locale

class FacetTagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The non-null assertions throw as soon as the holder is created if the inflated layout lacks
     * either view id.
     */
    private val title: TextView = itemView.findViewById(R.id.facet_tag_name)!!
    private val removeButton: ImageView = itemView.findViewById(R.id.facet_tag_remove)!!

    private fun getEntryLabel(
        entry: FacetEntry,
        isPriceBucketSelected: Boolean,
        locale: (() -> Locale)?,
    ): String {
        // Only price entries get a computed label; every other entry type shows its own label
        // unchanged.
        return if (entry is FacetEntry.PriceFacetEntry) {
            if (isPriceBucketSelected) bucketLabel(entry, locale)
            else sliderLabel(entry)
        } else entry.label
    }

    private fun bucketLabel(entry: FacetEntry.PriceFacetEntry, locale: (() -> Locale)?): String {
        // A supplied locale provider takes precedence; without one the view's own locale is used.
        val locale = locale?.invoke() ?: itemView.getLocale()
        return when {
            // A "*" in the lower bound is checked first, so an entry with wildcards on both sides
            // gets the lower-bound label.
            entry.lower?.contains("*") == true -> FacetDisplayData.getLowerLabel(entry,
                itemView.context,
                locale)
            entry.upper?.contains("*") == true -> FacetDisplayData.getUpperLabel(entry,
                itemView.context,
                locale)
            else -> FacetDisplayData.getRangeLabel(entry, locale)
        }
    }

    private fun sliderLabel(entry: FacetEntry.PriceFacetEntry): String {
        return when {
            // An upper bound of exactly "*" means open-ended, e.g. lower "500" shows as "500+".
            entry.upper == "*" -> "${entry.lower}+"
            // When both bounds are present they fill the price_range string; if either is missing
            // the entry's own label is the fallback.
            entry.lower.isNotNullOrEmpty() && entry.upper.isNotNullOrEmpty() ->
                itemView.context.getString(
                    R.string.price_range,
                    entry.lower,
                    entry.upper)
            else -> entry.label
        }
    }


    fun populate(entry: FacetEntry, isPriceBucketSelected: Boolean = false, locale: (() -> Locale)?) {
        title.text = getEntryLabel(entry, isPriceBucketSelected, locale)

        // The remove icon appears only for selected entries, so unselected tags cannot be removed.
        removeButton.visibility = if (entry.isSelected) View.VISIBLE else View.GONE
        // Brand tags are forced left-to-right; all other tags inherit the layout's text direction.
        title.textDirection = if (entry is FacetEntry.BrandFacetEntry) View.TEXT_DIRECTION_LTR else View.TEXT_DIRECTION_INHERIT
    }

    /**
     * The remove icon needs both the caller's flag and the entry's own selection; either one alone
     * keeps it hidden.
     */
    fun populate(entry: FacetEntry.CategoryFacetEntry, isSelectedCategory: Boolean) {
        title.text = entry.label
        removeButton.visibility = if (isSelectedCategory && entry.isSelected) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Sort options are never removable, so the icon is always hidden.
     */
    fun populate(sortOption: SortOption) {
        title.text = sortOption.label
        removeButton.visibility = View.GONE
    }
}
