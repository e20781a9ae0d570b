/*
 * Renders one filter dropdown row in one of three modes chosen by populate: a plain title, a
 * category entry whose tap reports onCategorySelectionChanged, or a checkbox facet labelled with
 * its count whose changes report onFacetSelectionChanged. Colour entries also show a swatch from a
 * hex value or an image URL and push the checkbox text past it. Both callbacks go to the single
 * listener set through setListener. The entry is kept in the checkbox tag so the shared
 * onCheckedChanged knows which facet changed.
 */
package com.dranelix.android.apps.ui.viewtag.filter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.viewtag.base.PojoViewTag
import com.dranelix.android.apps.utils.FacetUtils
import com.dranelix.android.apps.utils.ImageUtils
import com.obrario.sdk.product.model.facets.entries.FacetEntry
import com.obrario.sdk.product.model.facets.entries.FacetEntry.CategoryFacetEntry
import com.obrario.sdk.product.model.facets.entries.FacetEntry.ColourFacetEntry

/**
 * ViewTag for the filter drop down list items, including title, facet entry and categories entry.
 */
class FacetDropdownViewTag private constructor(context: Context) : PojoViewTag<FacetEntry>(context),
        CompoundButton.OnCheckedChangeListener {

    /**
     * Null until setListener is called; until then both kinds of selection are dropped.
     */
    private var listener: OnFacetSelectionChangeListener? = null

    private val filterTitleView: TextView = getView(R.id.filter_dropdown_title)
    private val filterTextView: TextView = getView(R.id.filter_dropdown_text)
    private val filterCheckboxView: CheckBox = getView(R.id.filter_dropdown_checkbox)
    private val swatchViewUrl: ImageView = getView(R.id.filter_colour_swatch_url)
    private val swatchViewHex: ImageView = getView(R.id.filter_colour_swatch_hex)
    private val swatchViewWrapper: View = getView(R.id.filter_colour_swatch_wrapper)

    override fun populate(facet: FacetEntry) {
        val facetText = facet.label

        if (FacetUtils.isTitle(facet)) {
            filterCheckboxView.visibility = View.GONE
            filterTitleView.visibility = View.VISIBLE
            filterTitleView.text = facetText
            filterTextView.visibility = View.GONE
            // Reused row views may still carry a click listener from a category or checkbox
            // binding, so it is cleared for titles.
            getView().setOnClickListener(null)
        } else if (facet is CategoryFacetEntry){
            filterCheckboxView.visibility = View.GONE
            filterTitleView.visibility = View.GONE
            filterTextView.visibility = View.VISIBLE
            filterTextView.text = facetText
            getView().setOnClickListener {
                onCategorySelection(facet)
            }
        } else {
            filterTitleView.visibility = View.GONE
            filterCheckboxView.visibility = View.VISIBLE
            // A missing count is formatted as 0.
            filterCheckboxView.text = FacetUtils.formatFacetLabel(context, facetText, facet.count ?: 0)
            filterCheckboxView.tag = facet
            filterCheckboxView.setOnCheckedChangeListener(this)
            filterTextView.visibility = View.GONE

            // setChecked is used so that showing the entry's stored selection is not reported back
            // to the listener as a user change.
            if (facet.isSelected){
                setChecked(true)
            } else {
                setChecked(false)
            }

            // Tapping anywhere on the row flips the checkbox, which then reports through
            // onCheckedChanged.
            getView().setOnClickListener { filterCheckboxView.isChecked = !filterCheckboxView.isChecked }
        }

        if (facet is ColourFacetEntry){
            val colourSwatch = facet.swatch
            swatchViewWrapper.visibility = View.VISIBLE

            if (colourSwatch?.hex != null) {
                // '#' is prepended for Color.parseColor, which throws IllegalArgumentException for
                // a colour string it cannot parse.
                swatchViewHex.setImageDrawable(ColorDrawable(Color.parseColor("#" + colourSwatch?.hex)))
                swatchViewHex.visibility = View.VISIBLE
                swatchViewUrl.visibility = View.GONE
            } else if (colourSwatch?.url != null) {
                ImageUtils.loadInto(swatchViewUrl, colourSwatch?.url, ImageView.ScaleType.CENTER_CROP)
                swatchViewHex.visibility = View.GONE
                swatchViewUrl.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the wrapper's space, so the padding computed
                // below still lines text up with rows that have swatches.
                swatchViewWrapper.visibility = View.INVISIBLE
            }

            // measure(0, 0) passes unspecified specs and yields the wrapper's natural width before
            // layout; for example, a 24px swatch with 8px start and end margins gives 40px of
            // start padding.
            swatchViewWrapper.measure(0, 0)
            // The cast requires the wrapper's parent to be a RelativeLayout, or it throws
            // ClassCastException.
            val lp = swatchViewWrapper.layoutParams as RelativeLayout.LayoutParams
            val swatchWidth = swatchViewWrapper.measuredWidth + lp.marginEnd + lp.marginStart
            filterCheckboxView.setPaddingRelative(swatchWidth, 0, filterCheckboxView.paddingEnd, 0)

        } else {
            swatchViewWrapper.visibility = View.GONE
        }
    }

    /**
     * Detaches the listener around the change so that setting the state programmatically triggers
     * no callback.
     */
    private fun setChecked(value: Boolean) {
        filterCheckboxView.setOnCheckedChangeListener(null)
        filterCheckboxView.isChecked = value
        filterCheckboxView.setOnCheckedChangeListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.viewtag_filter_dropdown
    }

    fun setListener(listener: OnFacetSelectionChangeListener) {
        this.listener = listener
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The tag was set to this entry in populate before the listener was attached.
        val facetEntry = buttonView.tag as FacetEntry
        listener?.onFacetSelectionChanged(facetEntry, isChecked)
    }

    fun onCategorySelection(facetEntry: CategoryFacetEntry) {
        listener?.onCategorySelectionChanged(facetEntry)
    }

    /**
     * Callback definition for when a facet has been selected.
     */
    interface OnFacetSelectionChangeListener {

        fun onFacetSelectionChanged(facetEntry: FacetEntry, isSelected: Boolean)
        fun onCategorySelectionChanged(facetEntry: CategoryFacetEntry)
    }
}
