/*
 * Builds the size-chart views from a request and a catalog, and returns updated copies of item
 * lists when the unit or the selection changes. A SKU and a catalog row are linked when the SKU's
 * label size equals the row's size. The other methods return new lists instead of changing the
 * ones passed in.
 */
package com.dranelix.android.base.ui.viewmodel.sizechart

import com.dranelix.android.base.ui.fragment.product_details.refactor.model.SizeScreensRequest
import com.dranelix.android.base.ui.viewmodel.sizechart.SizeChartStateView.SimpleSizes.Measurements
import com.dranelix.android.base.ui.viewmodel.sizechart.SizeChartStateView.SimpleSizes.Schemas
import com.obrario.sdk.coremedia.model.ComponentByKey
import com.obrario.sdk.product.model.Sku
import com.obrario.wcs.product.sizechart.SizeChart
import javax.inject.Inject

/**
 * Builds the size chart's blocks: the product, its sizes (the chosen colour's SKUs, with the
 * chart's row of each) and the chart's rows; the two lists point at each other by index.
 */
class SizeChartFactory @Inject constructor() {

    fun createSimpleSizesView(request: SizeScreensRequest, sizesCatalog: SizeChart, dimensionUnit: String): List<SizeChartStateView> {
        val details = request.productDetails
        // With no selected colour there are no SKUs, so schemas is empty and every measurement is
        // unavailable.
        val skus = request.selectedColour?.skus.orEmpty()
        // This is null when the selected position is out of range, and then no measurement is
        // selected.
        val selectedLabel = skus.getOrNull(request.selectedSkuPosition)?.size?.labelSize
        val rows = sizesCatalog.rows

        val schemas = skus.mapIndexed { index, sku ->
            val rowIndex = rows.indexOfFirst { it.size == sku.size.labelSize }
            // rowIndex is -1 when no row matches; the schema then has no columns and no
            // measurement reference.
            val row = rows.getOrNull(rowIndex)
            // zip stops at the shorter of columns and values, and only the column named like
            // sizeScheme is flagged.
            Schemas.Item(
                size = SchemaSize(
                    mainSize = MainSize(sku.displaySize, sku.isAvailable()),
                    size = SchemaSkuSize(
                        labelSize = sku.size.labelSize,
                        schemas = row?.let { sizesCatalog.columns.zip(it.values) { name, value -> SizeSchema(name, value, name == sizesCatalog.sizeScheme) } }.orEmpty()
                    )
                ),
                isSelected = index == request.selectedSkuPosition,
                productMeasurementReference = rowIndex.takeIf { it >= 0 }?.toLong()
            )
        }
        val measurements = rows.map { row ->
            val skuIndex = skus.indexOfFirst { it.size.labelSize == row.size }
            // skuIndex is -1 when no SKU has this size, so the row is unavailable with no schema
            // reference. If labels repeat, the first SKU wins.
            Measurements.Item(
                measurement = SizeMeasurement(row.size, sizesCatalog.columns.zip(row.values) { name, value -> SizeDimension(name, value) }),
                isSelected = row.size == selectedLabel,
                isAvailable = skus.getOrNull(skuIndex)?.isAvailable() ?: false,
                dimensionUnit = dimensionUnit,
                schemaReference = skuIndex.takeIf { it >= 0 }?.toLong()
            )
        }
        return listOf(
            SizeChartStateView.ProductSummary(details.partNumber, details.name, details.designerName),
            Schemas(schemas),
            Measurements(measurements)
        )
    }

    /**
     * request is not read here; the component's items become a single watches view.
     */
    fun createLuxuryWatchesView(request: SizeScreensRequest, component: ComponentByKey): List<SizeChartStateView> =
        listOf(SizeChartStateView.WatchesSizes.Items(component.items))

    fun changeDimensionUnit(items: List<Measurements.Item>, dimensionUnit: String): List<Measurements.Item> =
        items.map { it.copy(dimensionUnit = dimensionUnit) }

    /**
     * Items are compared with data-class equality, so every item equal to selected is marked and
     * all others are cleared.
     */
    fun selectSchema(items: List<Schemas.Item>, selected: Schemas.Item): List<Schemas.Item> =
        items.map { it.copy(isSelected = it == selected) }

    fun selectMeasurement(items: List<Measurements.Item>, selected: Measurements.Item): List<Measurements.Item> =
        items.map { it.copy(isSelected = it == selected) }

    /**
     * An SKU counts as available only when it is buyable and not sold out online.
     */
    private fun Sku.isAvailable() = isBuyable && !soldOutOnline
}
