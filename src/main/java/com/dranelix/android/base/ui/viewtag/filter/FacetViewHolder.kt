/*
 * Binds one Facet to a list row made of a title, a CloseableSpinner whose entries come from a
 * FacetEntryAdapter, and a clear button. populate stores the facet, sets the title, hands the
 * facet to the adapter and passes this holder to the adapter as its listener. Each reported
 * selection change, and each clear, then rechecks the adapter so the clear button shows only while
 * some entry is selected. The spinner adapter and the clear action are wired once in init, so one
 * holder can be populated again with other facets.
 */
package com.dranelix.android.base.ui.viewtag.filter

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.apps.ui.adapter.filter.FacetEntryAdapter
import com.dranelix.android.base.ui.view.CloseableSpinner
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry

class FacetViewHolder(context: Context, itemView: View) : RecyclerView.ViewHolder(itemView),
        FacetDropdownViewTag.OnFacetSelectionChangeListener {

    private val spinner: CloseableSpinner = itemView.findViewById(R.id.filter_spinner)!!
    private val facetEntryAdapter = FacetEntryAdapter(context)
    private val title: TextView = itemView.findViewById(R.id.filter_type)!!
    private val clearButton: ImageButton = itemView.findViewById(R.id.filter_clear_button)!!
    private val itemSwitch: SwitchCompat = itemView.findViewById(R.id.filter_item_switch)!!
    private val dropDownView: View = itemView.findViewById(R.id.filter_dropdown)!!
    private var facet: Facet? = null

    init {
        spinner.adapter = facetEntryAdapter
        clearButton.setOnClickListener {
            clearSelectedFacets()
        }
    }

    /**
     * Clears the adapter first so that the button check that follows sees no selection and hides
     * the button.
     */
    private fun clearSelectedFacets() {
        facetEntryAdapter.clearSelections()
        updateClearButton()
    }

    /**
     * The four known facet kinds get fixed string resources; any other kind uses its own label,
     * which may be null.
     */
    private fun getFacetLabel(facet: Facet): String? {
        return when {
            facet is Facet.CategoryFacet -> itemView.context.getString(R.string.fab_filters_title_categories)
            facet is Facet.BrandFacet -> itemView.context.getString(R.string.fab_filters_title_designers)
            facet is Facet.SizeFacet -> itemView.context.getString(R.string.fab_filters_title_sizes)
            facet is Facet.ColourFacet -> itemView.context.getString(R.string.fab_filters_title_colours)
            else -> facet.label
        }
    }

    private fun updateClearButton() {
        if (facetEntryAdapter.isAnySelected) {
            clearButton.visibility = View.VISIBLE
            clearButton.isEnabled = true
        } else {
            clearButton.visibility = View.GONE
        }
    }

    /**
     * A category choice moves the spinner to that entry's index in the adapter, with animation,
     * and then closes the open dropdown.
     */
    override fun onCategorySelectionChanged(facetEntry: FacetEntry.CategoryFacetEntry) {
        updateClearButton()
        spinner.setSelection(facetEntryAdapter.indexOf(facetEntry), true)
        spinner.closeDropdown()
    }

    /**
     * Only the clear button depends on checkbox changes here; the entry and its checked state are
     * not used.
     */
    override fun onFacetSelectionChanged(facetEntry: FacetEntry, isChecked: Boolean) {
        updateClearButton()
    }

    fun populate(facet: Facet) {
        this.facet = facet
        title.text = getFacetLabel(facet)
        // Tapping the title opens the spinner as if the spinner itself had been tapped.
        title.setOnClickListener({ spinner.performClick() })

        dropDownView.visibility = View.VISIBLE
        itemSwitch.visibility = View.GONE
        // Hidden first, then updateClearButton decides from the adapter's new contents whether the
        // button shows again.
        clearButton.visibility = View.GONE
        facetEntryAdapter.update(facet)
        facetEntryAdapter.setListener(this)
        updateClearButton()
    }
}
