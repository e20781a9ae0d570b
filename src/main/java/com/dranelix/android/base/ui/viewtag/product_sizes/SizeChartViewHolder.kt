/*
 * Binds one size chart card, either for a measured size or for a size with schema equivalents.
 * Both paths set a radio button's label and its checked and enabled state, dim it when
 * unavailable, attach the selection callback only when available, and fill a nested list through
 * an adapter that shares the caller's view pool.
 */
package com.dranelix.android.base.ui.viewtag.product_sizes

import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewSizeChartCardBinding
import com.dranelix.android.base.ui.adapter.product_sizes.SizeChartMeasurementItemAdapter
import com.dranelix.android.base.ui.adapter.product_sizes.SizeChartSchemaItemAdapter
import com.dranelix.android.base.ui.viewmodel.sizechart.SizeChartStateView
import com.dranelix.core.utils.ApplicationUtils

class SizeChartViewHolder(private val binding: ViewSizeChartCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun onBindMeasurement(
        item: SizeChartStateView.SimpleSizes.Measurements.Item,
        viewPool: RecyclerView.RecycledViewPool,
        onMeasurementSelected: (SizeChartStateView.SimpleSizes.Measurements.Item) -> Unit
    ) {
        val measurement = item.measurement

        binding.sizeHelpCardRadioBtn.apply {
            text = measurement.skuLabelSize
            isChecked = item.isSelected
            isEnabled = item.isAvailable
            // Unavailable sizes are drawn partly transparent next to the disabled radio button.
            alpha = when {
                item.isAvailable -> ApplicationUtils.getFloatFromResources(R.dimen.alpha_opaque)
                else -> ApplicationUtils.getFloatFromResources(R.dimen.alpha_partially_transparent)
            }
        }

        if (item.isAvailable) {
            binding.sizeChartMainLayout.setOnClickListener {
                onMeasurementSelected(item)
            }
        } else {
            // Holders are recycled, so without clearing, an unavailable card could keep the click
            // listener of an earlier available one.
            binding.sizeChartMainLayout.setOnClickListener(null)
        }

        val dimensions = measurement.skuDimensions

        binding.sizeHelpCardRecyclerView.apply {
            // The pool is shared across cards, and its view type 0 limit is set to this card's row
            // count, e.g. five dimensions lets five rows be kept for reuse.
            setRecycledViewPool(viewPool)
            recycledViewPool.setMaxRecycledViews(0, dimensions.size)

            adapter = SizeChartMeasurementItemAdapter(dimensions, item.dimensionUnit)
            // Suppressing layout stops the nested list from scrolling or relaying out inside the
            // card.
            suppressLayout(true)
        }
    }

    fun onBindSchema(
        item: SizeChartStateView.SimpleSizes.Schemas.Item,
        viewPool: RecyclerView.RecycledViewPool,
        onSchemaSelected: (SizeChartStateView.SimpleSizes.Schemas.Item) -> Unit
    ) {
        val size = item.size

        binding.sizeHelpCardRadioBtn.apply {
            isChecked = item.isSelected
            isEnabled = size.mainSize.isAvailable
            alpha = when {
                size.mainSize.isAvailable -> ApplicationUtils.getFloatFromResources(R.dimen.alpha_opaque)
                else -> ApplicationUtils.getFloatFromResources(R.dimen.alpha_partially_transparent)
            }
            // Shows the equivalent size unless it is null or blank, then falls back to the label
            // size.
            text = size.mainSize.equivalentSize.takeIf { it.isNullOrBlank().not() } ?: size.size.labelSize
        }

        if (size.mainSize.isAvailable) {
            binding.sizeChartMainLayout.setOnClickListener {
                onSchemaSelected(item)
            }
        } else {
            binding.sizeChartMainLayout.setOnClickListener(null)
        }

        // Sorting by the selected Boolean puts unselected schemas first and selected ones last,
        // keeping the original order within each group.
        val schemas = size.size.schemas.sortedBy { it.selected }

        binding.sizeHelpCardRecyclerView.apply {
            setRecycledViewPool(viewPool)
            recycledViewPool.setMaxRecycledViews(0, schemas.size)

            adapter = SizeChartSchemaItemAdapter(schemas)
            suppressLayout(true)
        }
    }
}
