/*
 * Each subclass is one state or update: loading, error, the full chart, or replacement lists of
 * measurement or schema items.
 */
package com.dranelix.android.base.ui.viewmodel.sizechart

/** What the size chart's view model tells its screen. */
sealed class SizeChartEvents {
    object Loading : SizeChartEvents()
    object Error : SizeChartEvents()
    data class SizeChart(val views: List<SizeChartStateView>) : SizeChartEvents()
    data class RefreshMeasurements(val items: List<SizeChartStateView.SimpleSizes.Measurements.Item>) : SizeChartEvents()
    data class RefreshSchemas(val items: List<SizeChartStateView.SimpleSizes.Schemas.Item>) : SizeChartEvents()
}
