/*
 * Binds one filter row, either a sort option or a facet entry, to a layout with a selection icon,
 * a label, an optional count and an optional colour swatch. The icon is a radio button when the
 * row is single-select and a checkbox otherwise, filled when selected. A click never changes the
 * row itself; it passes the negated selection to the caller's callback, so the row only updates
 * when it is bound again. For facets, the entry's subtype decides how the label is built and
 * whether the swatch and count are shown.
 */
package com.dranelix.android.base.ui.viewtag.filter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.pojo.sort.SortOption
import com.dranelix.android.base.ui.fragment.product_list.model.FacetDisplayData
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.utils.extensions.loadInto
import com.dranelix.android.base.utils.extensions.orZero
import com.obrario.sdk.product.model.facets.entries.FacetEntry

import java.util.Locale

class SelectableFacetViewHolder(itemView: View, private val singleSelection: Boolean) : RecyclerView.ViewHolder(itemView) {

    private val facetColorWrapper: View by bind(R.id.facet_colour_swatch_wrapper)
    private val swatchViewUrl: ImageView by bind(R.id.filter_colour_swatch_url)
    private val swatchViewHex: ImageView by bind(R.id.filter_colour_swatch_hex)

    private val wrapper: View by bind(R.id.facet_entry_wrapper)
    private val checkbox: ImageView by bind(R.id.facet_checkbox)
    private val label: TextView by bind(R.id.facet_label)
    private val count: TextView by bind(R.id.facet_count)


    /**
     * Picks one of four drawables: `single` chooses radio or checkbox, and `selected` chooses the
     * filled or empty variant.
     */
    private fun setupIcons(single: Boolean, selected: Boolean) {


        if (single) {
            if (selected) {
                checkbox.setImageResource(R.drawable.ic_radio_button_checked_black_24dp)
            } else {
                checkbox.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp)
            }
        } else {
            if (selected) {
                checkbox.setImageResource(R.drawable.ic_check_box_black_24dp)
            } else {
                checkbox.setImageResource(R.drawable.ic_check_box_outline_blank_black_24dp)
            }
        }
    }

    /**
     * Sort options always get the radio style, whatever `singleSelection` is. `selected` is
     * captured at bind time, so a click reports its negation even if the option object changes
     * later.
     */
    fun bind(sortOption: SortOption, onSelectionChanged: (Boolean) -> Unit) {
        label.text = sortOption.label
        val selected = sortOption.isSelected
        setupIcons(true, selected)
        wrapper.setOnClickListener { onSelectionChanged(!selected) }

    }

    /**
     * The count and the text direction are reset first because a recycled holder may still carry a
     * brand row's values. Only the brand branch shows the count again.
     */
    fun bind(entry: FacetEntry, locale: Locale?, onSelectionChanged: (Boolean) -> Unit) {
        setupIcons(singleSelection, entry.isSelected)
        wrapper.setOnClickListener { onSelectionChanged(!entry.isSelected) }
        count.visibility = View.GONE
        label.textDirection = View.TEXT_DIRECTION_INHERIT

        if (entry is FacetEntry.ColourFacetEntry) {
            label.text = entry.label
            val swatch = entry.swatch
            if (swatch != null) {
                facetColorWrapper.setVisibility(View.VISIBLE);
                // Hex takes priority over url when both are set. A leading "#" is added before
                // parsing, so "FF0000" becomes "#FF0000". `Color.parseColor` throws
                // IllegalArgumentException on a malformed value.
                if (swatch.hex != null) {
                    swatchViewHex.setImageDrawable(ColorDrawable(Color.parseColor("#" + swatch.hex)))
                    swatchViewHex.setVisibility(View.VISIBLE);
                    swatchViewUrl.setVisibility(View.GONE);
                } else if (swatch.url != null) {
                    swatchViewUrl.loadInto(swatch.url ?: "", ImageView.ScaleType.CENTER_CROP)
                    swatchViewHex.setVisibility(View.GONE);
                    swatchViewUrl.setVisibility(View.VISIBLE);
                } else {
                    // A swatch with neither hex nor url leaves an empty space of the swatch's size
                    // (INVISIBLE). A missing swatch removes the area entirely (GONE).
                    facetColorWrapper.setVisibility(View.INVISIBLE);
                }
            } else {
                facetColorWrapper.setVisibility(View.GONE);
            }
        } else if (entry is FacetEntry.PriceFacetEntry) {
            facetColorWrapper.setVisibility(View.GONE);
            // A "*" in `lower` wins over one in `upper`. When neither bound contains "*", the
            // range label is used.
            label.text = when {
                entry.lower?.contains("*") == true -> FacetDisplayData.getLowerLabel(entry, itemView.context, locale)
                entry.upper?.contains("*") == true -> FacetDisplayData.getUpperLabel(entry, itemView.context, locale)
                else -> FacetDisplayData.getRangeLabel(entry, locale)
            }

        } else if (entry is FacetEntry.BrandFacetEntry) {
            // Brand labels are forced left-to-right, overriding the inherited direction set above.
            label.textDirection = View.TEXT_DIRECTION_LTR
            facetColorWrapper.visibility = View.GONE
            label.text = entry.label
            // `orZero` turns a null count into 0, so null and 0 both hide the count, while 12
            // shows "12".
            if (entry.count.orZero() > 0) {
                count.text = entry.count?.toString()
                count.visibility = View.VISIBLE
            } else {
                count.visibility = View.GONE
            }
        } else {
            // Any other entry type shows only its label, with no swatch and no count.
            facetColorWrapper.visibility = View.GONE
            label.text = entry.label
        }

    }
}
