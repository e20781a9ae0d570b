/*
 * Binds one filter facet to a row that holds a title, a dropdown spinner and a clear button, and
 * keeps the clear button in step with the facet's selections. populate stores the facet, sets the
 * title and hands the facet to a FacetEntryAdapter, which reports back through the
 * selection-change listener that this holder implements. Each selection callback and each clear
 * tap re-reads isAnySelected on the adapter to show or hide the clear button, so the adapter
 * remains the single holder of selection state.
 */
package com.dranelix.android.apps.ui.viewtag.filter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SwitchCompat
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.adapter.filter.FacetEntryAdapter
import com.dranelix.android.apps.ui.view.CloseableSpinner
import com.dranelix.android.apps.utils.AnalyticsUtils
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry

/**
 * The RecyclerView reuses instances, so populate must run on every bind, while the spinner adapter
 * and the clear-button listener are wired only once, in init.
 */
class FacetViewHolder(context: Context, itemView: View) : RecyclerView.ViewHolder(itemView), FacetDropdownViewTag.OnFacetSelectionChangeListener  {

    private val spinner = itemView.findViewById(R.id.filter_spinner) as CloseableSpinner
    private val facetEntryAdapter = FacetEntryAdapter(context)
    private val title = itemView.findViewById(R.id.filter_type) as TextView
    private val clearButton = itemView.findViewById(R.id.filter_clear_button) as ImageButton
    private val itemSwitch = itemView.findViewById(R.id.filter_item_switch) as SwitchCompat
    private val dropDownView = itemView.findViewById<View>(R.id.filter_dropdown)
    /**
     * Null until the first populate, and read only for the analytics label when the selections are
     * cleared.
     */
    private var facet: Facet? = null

    init {
        spinner.adapter = facetEntryAdapter

        clearButton.setOnClickListener { clearSelectedFacets() }
    }

    fun populate(facet: Facet) {
        this.facet = facet

        title.text = getFacetLabel(facet)
        // Tapping the title opens the same dropdown as tapping the spinner itself.
        title.setOnClickListener { spinner.performClick() }

        // Visibilities are reset on every bind because a recycled row may still show another
        // facet's state; the clear button starts hidden and updateClearButton shows it again if
        // the new facet already has selections.
        dropDownView.visibility = View.VISIBLE
        itemSwitch.visibility = View.GONE
        clearButton.visibility = View.GONE

        facetEntryAdapter.update(facet)
        facetEntryAdapter.setListener(this)
        updateClearButton()
    }

    /**
     * The four known facet types get fixed localized titles from the application's resources, and
     * any other facet falls back to its own label.
     */
    private fun getFacetLabel(facet: Facet): String {
        val title: String

        when (facet) {
            is Facet.CategoryFacet -> title = NapApplication.getInstance().getString(R.string.fab_filters_title_categories)
            is Facet.BrandFacet -> title = NapApplication.getInstance().getString(R.string.fab_filters_title_designers)
            is Facet.SizeFacet -> title = NapApplication.getInstance().getString(R.string.fab_filters_title_sizes)
            is Facet.ColourFacet -> title = NapApplication.getInstance().getString(R.string.fab_filters_title_colours)
            else -> title = facet.label
        }
        return title
    }

    override fun onFacetSelectionChanged(facetEntry: FacetEntry, isSelected: Boolean) {
        updateClearButton()
    }

    /**
     * For a category choice, the spinner moves to that entry's index in the adapter and the
     * dropdown is closed at once, so picking a single category ends the interaction.
     */
    override fun onCategorySelectionChanged(facetEntry: FacetEntry.CategoryFacetEntry) {
        updateClearButton()
        spinner.setSelection(facetEntryAdapter.indexOf(facetEntry), true)
        spinner.closeDropdown()
    }

    /**
     * The button is shown and enabled only while the adapter reports a selection; otherwise it is
     * GONE and takes no space in the row.
     */
    private fun updateClearButton() {
        if (facetEntryAdapter.isAnySelected) {
            clearButton.visibility = View.VISIBLE
            clearButton.isEnabled = true
        } else {
            clearButton.visibility = View.GONE
        }
    }

    /**
     * Clears every selection in the adapter, hides the button, then logs an analytics event whose
     * Type is the facet label, or an empty string if no facet has been bound.
     */
    private fun clearSelectedFacets() {
        facetEntryAdapter.clearSelections()
        updateClearButton()

        AnalyticsUtils.getInstance().trackEvent(this,
                "Fab product list - clear filters button selected",
                "Type", if (facet != null) facet?.label else "")
    }
}
