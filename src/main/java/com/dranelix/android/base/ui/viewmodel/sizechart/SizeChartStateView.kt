package com.dranelix.android.base.ui.viewmodel.sizechart

import com.obrario.sdk.coremedia.model.ContentItem

/** What the size chart screen shows, one entry per block. */
sealed class SizeChartStateView {

    /** The product whose sizes are shown. */
    data class ProductSummary(val id: String, val name: String, val designerName: String) : SizeChartStateView()

    sealed class SimpleSizes : SizeChartStateView() {

        /** The chart's rows: one card per size with its measurements. */
        data class Measurements(val items: List<Item>) : SimpleSizes() {
            /** [schemaReference]: the index of the same size among the schemas' items, if the product has it. */
            data class Item(
                val measurement: SizeMeasurement,
                val isSelected: Boolean,
                val isAvailable: Boolean,
                val dimensionUnit: String,
                val schemaReference: Long?
            )
        }

        /** The product's sizes: one card per size with its equivalents in the chart's size schemes. */
        data class Schemas(val items: List<Item>) : SimpleSizes() {
            /** [productMeasurementReference]: the index of the same size among the measurements' items. */
            data class Item(
                val size: SchemaSize,
                val isSelected: Boolean,
                val productMeasurementReference: Long?
            )
        }
    }

    sealed class WatchesSizes : SizeChartStateView() {
        /** The watches' size guide, as the CMS gives it. */
        data class Items(val items: List<ContentItem>) : WatchesSizes()
    }
}

/** One size of the chart and its measurements. */
data class SizeMeasurement(val skuLabelSize: String, val skuDimensions: List<SizeDimension>)

/** One measurement (its name and value) of a size. */
data class SizeDimension(val name: String, val value: String)

/** A size of the product ([mainSize]) and the same size in each scheme of the chart ([size]). */
data class SchemaSize(val mainSize: MainSize, val size: SchemaSkuSize)

data class MainSize(val equivalentSize: String?, val isAvailable: Boolean)

data class SchemaSkuSize(val labelSize: String, val schemas: List<SizeSchema>)

/** The size in one scheme; [selected] marks the product's own scheme. */
data class SizeSchema(val name: String, val value: String, val selected: Boolean)
