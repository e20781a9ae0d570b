/*
 * Shows a price facet as an expandable section containing a range slider. The slider's step and
 * upper limit are derived from the facet's entries. populatePrice must run before anything that
 * reads the facet, because the facet field is lateinit. Range changes reach the caller only when a
 * touch ends or when the contents are shown. An upper value at the maximum is passed on as null,
 * meaning no upper limit.
 */
package com.dranelix.android.base.ui.viewtag.filter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.RangeSlider
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagPriceSliderFacetBinding
import com.dranelix.android.base.utils.findMaximumPrice
import com.dranelix.android.base.utils.findMinimumPrice
import com.obrario.sdk.product.model.facets.Facet

class PriceSliderFacetViewHolder(private val binding: ViewtagPriceSliderFacetBinding) :
        BaseExpandingViewHolder(binding.root) {
    /**
     * This section has no dropdown arrow; only the header wrapper is provided.
     */
    override val dropdownArrow = null
    override val headerWrapper: ConstraintLayout = binding.facetHeader
    private lateinit var facet: Facet.PriceFacet
    private var onPriceRangeSelected: ((Int?, Int?) -> Unit)? = null

    init {
        setupExpandableHeader()
    }

    /**
     * Thumb values are truncated to Int. For example, thumbs at 100 and 1000 with a maximum of
     * 1000 show "100"–"1000+" and report (100, null).
     */
    internal fun computeNewRange() {
        val rangeValues: List<Float> = binding.priceSlider.values
        val min: Int = rangeValues[0].toInt()
        val max: Int = rangeValues[1].toInt()
        val totalMax = findMaximum(binding.priceSlider.stepSize.toInt())
        displayCurrentRange(min, max, totalMax)
        onPriceRangeSelected?.invoke(min, if (totalMax == max) null else max)
    }

    private fun displayCurrentRange(min: Int, max: Int, totalMax: Int) {
        // A range covering 0 up to the maximum counts as no filter and shows the "all" text.
        if (max == totalMax && min == 0) {
            binding.facetHeaderSubtitle.text = itemView.context.getString(R.string.facet_filter_selected_all)
        } else {
            val minValue = min.toString()
            val maxValue = if (max == totalMax) "$max+" else max.toString()
            binding.facetHeaderSubtitle.text = itemView.context.getString(R.string.price_range, minValue, maxValue)
        }

    }

    override fun hideContents() {
        (itemView.parent as? RecyclerView)?.let { TransitionManager.beginDelayedTransition(it) }
        binding.priceSlider.isVisible = false
    }

    fun populatePrice(facet: Facet.PriceFacet,
                      onPriceRangeSelected: (Int?, Int?) -> Unit,
                      lowerValue: Int?,
                      upperValue: Int?) {
        this.facet = facet
        this.onPriceRangeSelected = null
        binding.facetLabel.text = facet.label
        this.onPriceRangeSelected = onPriceRangeSelected
        binding.priceSlider.apply {
            // The minimum price found in the entries becomes the step size, and the maximum is
            // computed from that step. The slider always starts at 0.
            val step = findMinimum()
            valueFrom = 0f
            valueTo = findMaximum(step).toFloat()
            stepSize = step.toFloat()
            // A missing lower or upper value falls back to the slider's own start or end, so the
            // range is unfiltered by default.
            values = listOf(lowerValue?.toFloat() ?: valueFrom, upperValue?.toFloat() ?: valueTo)
            addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: RangeSlider) {
                    // not used
                }

                // The range is reported only when the thumb is released, so dragging alone never
                // calls the callback.
                override fun onStopTrackingTouch(slider: RangeSlider) {
                    labelBehavior = LabelFormatter.LABEL_WITHIN_BOUNDS
                    computeNewRange()
                }
            })
        }
    }

    /**
     * Showing the contents recomputes the range, which updates the subtitle and fires the callback
     * even without any touch.
     */
    override fun showContents() {
        binding.priceSlider.isVisible = true
        computeNewRange()
    }

    private fun findMaximum(step: Int): Int = findMaximumPrice(facet.entries, step)

    private fun findMinimum(): Int = findMinimumPrice(facet.entries)
}
