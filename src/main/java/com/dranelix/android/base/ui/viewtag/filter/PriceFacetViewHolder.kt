/*
 * Shows a price facet as an expandable header with a two-thumb slider that runs from zero to a
 * maximum taken from the facet entries, stepping by their minimum price. populatePrice must run
 * before showContents or any thumb move, because both read the lateinit facet. While populatePrice
 * rebuilds the thumbs, the callback is detached, so the first range calculation only refreshes the
 * subtitle. After that, each thumb move updates the subtitle and reports the bounds, where a null
 * upper bound means no limit.
 */
package com.dranelix.android.base.ui.viewtag.filter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.utils.FacetUtils
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry
import io.apptik.widget.MultiSlider

class PriceFacetViewHolder(itemView: View) : BaseExpandingViewHolder(itemView) {
    override val headerWrapper: View by bind(R.id.facet_header)
    override val dropdownArrow = null
    private val facetTitle: TextView by bind(R.id.facet_label)
    private val facetSubTitle: TextView by bind(R.id.facet_header_subtitle)
    private val priceSlider: MultiSlider by bind(R.id.price_slider)

    private lateinit var facet: Facet.PriceFacet
    private var onPriceRangeSelected: ((Int?, Int?) -> Unit)? = null

    init {
        setupExpandableHeader()
    }

    fun populatePrice(facet: Facet.PriceFacet, onPriceRangeSelected: (Int?, Int?) -> Unit, lowerValue: Int?, upperValue: Int?) {
        this.facet = facet
        // Clearing the callback first stops the computeNewRange call inside setupSliderThumbs from
        // reporting the restored range back to the caller as a new choice.
        this.onPriceRangeSelected = null

        facetTitle.text = facet.label
        priceSlider.min = 0
        // The step must be set before max, because findMaximum passes priceSlider.step on to
        // FacetUtils.findMaximumPrice.
        priceSlider.step = findMinimum()
        priceSlider.max = findMaximum()
        // The listener is removed so that clearing and re-adding the thumbs does not trigger it.
        priceSlider.setOnThumbValueChangeListener(null)
        setupSliderThumbs(lowerValue, upperValue)
        priceSlider.setOnThumbValueChangeListener(object : MultiSlider.OnThumbValueChangeListener {
            override fun onValueChanged(multiSlider: MultiSlider, thumb: MultiSlider.Thumb, thumbIndex: Int, value: Int) {
                computeNewRange()
            }
        })

        this.onPriceRangeSelected = onPriceRangeSelected
    }

    private fun computeNewRange() {
        val lowerLimit = priceSlider.getThumb(0).value
        val upperLimit = priceSlider.getThumb(1).value
        val maximum = findMaximum()
        displayCurrentRange(lowerLimit, upperLimit, maximum)
        // An upper limit at the maximum is reported as no upper bound
        onPriceRangeSelected?.invoke(lowerLimit, if (upperLimit != maximum) upperLimit else null)
    }

    private fun displayCurrentRange(lowerLimit: Int, upperLimit: Int, maximum: Int) {
        // With maximum 500, thumbs at 0 and 500 show the "all" string, 100 and 500 show "100" and
        // "500+", and 100 and 300 show "100" and "300".
        if (upperLimit == maximum && lowerLimit == 0) {
            facetSubTitle.text = itemView.context.getString(R.string.facet_filter_selected_all)
        } else {
            val lower = lowerLimit.toString()
            val upper = if (upperLimit == maximum) "$upperLimit+" else "$upperLimit"
            facetSubTitle.text = itemView.context.getString(R.string.price_range, lower, upper)
        }
    }

    private fun findMaximum(entries: List<FacetEntry.PriceFacetEntry> = facet.entries) = FacetUtils.findMaximumPrice(entries, priceSlider.step)

    private fun findMinimum(entries: List<FacetEntry.PriceFacetEntry> = facet.entries) = FacetUtils.findMinimumPrice(entries)

    private fun setupSliderThumbs(lowerValue: Int?, upperValue: Int?) {
        priceSlider.clearThumbs()
        // A null bound puts its thumb at that end of the slider, so two nulls show the full range.
        priceSlider.addThumb(lowerValue ?: priceSlider.min)
        priceSlider.addThumb(upperValue ?: priceSlider.max)
        computeNewRange()
    }

    override fun hideContents() {
        (itemView.parent as? RecyclerView)?.let { recyclerView -> TransitionManager.beginDelayedTransition(recyclerView) }
        priceSlider.visibility = View.GONE
    }

    override fun showContents() {
        priceSlider.visibility = View.VISIBLE
        // This refreshes the subtitle and reports the current bounds again, so it needs
        // populatePrice to have set the facet.
        computeNewRange()
    }
}
