/*
 * Binds one FacetEntry into one of three row forms: a heading, a plain category text row, or a
 * checkbox row with a label and count. Colour entries also get a swatch, filled from a hex value
 * or loaded from a URL, and the checkbox padding is widened to make room for it. User actions
 * reach the listener in two ways. Checkbox toggles arrive through onCheckedChanged, which finds
 * the entry in the checkbox tag. Category row taps go through onCategorySelection. Selection state
 * that populate sets from code goes through setChecked, which detaches the listener first so the
 * change is not reported back.
 */
package com.dranelix.android.base.ui.viewtag.filter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.viewtag.base.PojoViewTag
import com.dranelix.android.base.utils.FacetUtils
import com.dranelix.android.base.utils.ImageUtils
import com.obrario.sdk.product.model.facets.entries.FacetEntry

class FacetDropdownViewTag private constructor(context: Context) : PojoViewTag<FacetEntry>(context),
    CompoundButton.OnCheckedChangeListener {

    private val filterTitleView = getView<TextView>(R.id.filter_dropdown_title)
    private val filterTextView = getView<TextView>(R.id.filter_dropdown_text)
    private val filterCheckboxView = getView<CheckBox>(R.id.filter_dropdown_checkbox)
    private val swatchViewUrl = getView<ImageView>(R.id.filter_colour_swatch_url)
    private val swatchViewHex = getView<ImageView>(R.id.filter_colour_swatch_hex)
    private val swatchViewWrapper = getView<View>(R.id.filter_colour_swatch_wrapper)

    override fun getLayoutId(): Int = R.layout.viewtag_filter_dropdown
    /**
     * Read when an event fires rather than when populate runs, so setListener may be called before
     * or after populate; with no listener set, events are dropped.
     */
    private var listener: OnFacetSelectionChangeListener? = null

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The entry comes from the checkbox tag that populate sets before attaching this listener,
        // so the cast finds the entry of the current row.
        val facet = buttonView.tag as FacetEntry
        listener?.onFacetSelectionChanged(facet, isChecked)
    }

    private fun onCategorySelection(facet: FacetEntry.CategoryFacetEntry) {
        listener?.onCategorySelectionChanged(facet)
    }

    fun setListener(listener: OnFacetSelectionChangeListener) {
        this.listener = listener
    }

    override fun populate(facet: FacetEntry) {
        val label = facet.label
        when {
            // Heading rows show only the title and clear the row click listener, so tapping them
            // does nothing.
            FacetUtils.isTitle(facet) -> {
                filterCheckboxView.visibility = View.GONE
                filterTitleView.visibility = View.VISIBLE
                filterTitleView.text = label
                filterTextView.visibility = View.GONE
                view.setOnClickListener(null)
            }
            // Category entries have no checkbox; a tap anywhere on the row reports the choice
            // through onCategorySelection.
            facet is FacetEntry.CategoryFacetEntry -> { //For Categories
                filterCheckboxView.visibility = View.GONE
                filterTitleView.visibility = View.GONE

                filterTextView.visibility = View.VISIBLE
                filterTextView.text = label

                view.setOnClickListener {
                    onCategorySelection(facet)
                }
            }
            else -> {
                filterTitleView.visibility = View.GONE
                filterCheckboxView.visibility = View.VISIBLE
                // A null count is shown as 0.
                filterCheckboxView.text = FacetUtils.formatFacetLabel(context, label, facet.count ?: 0)
                filterCheckboxView.tag = facet
                filterCheckboxView.setOnCheckedChangeListener(this)

                filterTextView.visibility = View.GONE
                // Goes through setChecked so that restoring the stored selection does not report a
                // change back to the listener.
                if (facet.isSelected) {
                    setChecked(true)
                } else {
                    setChecked(false)
                }

                // A tap anywhere on the row flips the checkbox, and because the listener is
                // attached, this fires onCheckedChanged just like a direct tap.
                view.setOnClickListener {
                    filterCheckboxView.isChecked = !filterCheckboxView.isChecked
                }
            }
        }

        if (facet is FacetEntry.ColourFacetEntry) {
            val colour = facet.swatch

            swatchViewWrapper.visibility = View.VISIBLE
            when {
                // Hex takes precedence when both hex and URL exist; the hex is stored without the
                // leading '#', which is added here for Color.parseColor.
                colour?.hex != null -> {
                    swatchViewHex.setImageDrawable(ColorDrawable(Color.parseColor("#" + colour.hex)))
                    swatchViewHex.visibility = View.VISIBLE
                    swatchViewUrl.visibility = View.GONE
                }
                colour?.url != null -> {
                    ImageUtils.loadInto(swatchViewUrl, colour?.url ?: "", ImageView.ScaleType.CENTER_CROP)
                    swatchViewHex.visibility = View.GONE
                    swatchViewUrl.visibility = View.VISIBLE
                }
                else -> {
                    // INVISIBLE rather than GONE keeps the wrapper's space, so the padding set
                    // below still lines this row up with rows that have a swatch.
                    swatchViewWrapper.visibility = View.INVISIBLE
                }
            }
            // Both specs are 0, which is MeasureSpec.UNSPECIFIED, so the wrapper reports its
            // natural width now, even before layout has run.
            swatchViewWrapper.measure(0, 0)
            val swatchParams = swatchViewWrapper.layoutParams as RelativeLayout.LayoutParams
            // The start padding clears the swatch and its margins; a 24px swatch with 8px start
            // and 4px end margins gives 36px. Top and bottom padding become 0, and the end padding
            // is kept.
            filterCheckboxView.setPaddingRelative(
                swatchParams.marginEnd + swatchParams.marginStart + swatchViewWrapper.measuredWidth,
                0,
                filterCheckboxView.paddingEnd,
                0
            )
        } else {
            // Entries that are not colours hide the swatch completely and keep no space for it.
            swatchViewWrapper.visibility = View.GONE
        }
    }

    /**
     * Detaches this listener while setting the state so the change is not reported, then
     * reattaches it for later user taps.
     */
    private fun setChecked(isChecked: Boolean) {
        filterCheckboxView.setOnCheckedChangeListener(null)
        filterCheckboxView.isChecked = isChecked
        filterCheckboxView.setOnCheckedChangeListener(this)
    }

    /**
     * Implemented by the owner of the row; facet toggles pass the new checked state, while
     * category choices pass only the entry.
     */
    interface OnFacetSelectionChangeListener {
        fun onFacetSelectionChanged(facet: FacetEntry, isChecked: Boolean)
        fun onCategorySelectionChanged(facet: FacetEntry.CategoryFacetEntry)
    }
}
