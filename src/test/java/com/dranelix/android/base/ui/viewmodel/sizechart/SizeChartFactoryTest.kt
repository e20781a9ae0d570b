/*
 * Checks createSimpleSizesView, which turns a colour's SKUs and a size chart into two linked
 * lists: Schemas items for the product's sizes and Measurements items for the chart's rows. Each
 * item holds the index of its partner on the other side, or null when there is none. Availability
 * and selection come from the SKUs, and selectSchema must leave exactly one schema selected.
 */
package com.dranelix.android.base.ui.viewmodel.sizechart

import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsUserType
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.SizeScreensRequest
import com.dranelix.android.base.ui.viewmodel.sizechart.SizeChartStateView.SimpleSizes.Measurements
import com.dranelix.android.base.ui.viewmodel.sizechart.SizeChartStateView.SimpleSizes.Schemas
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.model.Size
import com.obrario.sdk.product.model.Sku
import com.obrario.wcs.product.sizechart.SizeChart
import com.obrario.wcs.product.sizechart.SizeChartRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SizeChartFactoryTest {

    /**
     * M is buyable but sold out online, so the views below treat it as unavailable.
     */
    private val colour = Colour(
        partNumber = "c1",
        skus = listOf(
            Sku(partNumber = "s", size = Size("S"), isBuyable = true),
            Sku(partNumber = "m", size = Size("M"), isBuyable = true, soldOutOnline = true)
        )
    )
    private val product = ProductDetails(partNumber = "p1", name = "Shirt", colours = listOf(colour))
    /**
     * The chart rows run M, S, L while the SKUs run S, M, and L has no SKU, so the
     * cross-references differ from position to position.
     */
    private val chart = SizeChart(
        sizeScheme = "UK",
        columns = listOf("UK", "IT"),
        rows = listOf(SizeChartRow("M", listOf("10", "42")), SizeChartRow("S", listOf("8", "40")), SizeChartRow("L", listOf("12", "44")))
    )
    private val request = SizeScreensRequest(product, false, ProductDetailsUserType.USER_TYPE_NORMAL, "", "", "", colour, 0)

    private fun build(): Pair<List<Schemas.Item>, List<Measurements.Item>> {
        val views = SizeChartFactory().createSimpleSizesView(request, chart, "cm")
        return views.filterIsInstance<Schemas>().single().items to views.filterIsInstance<Measurements>().single().items
    }

    @Test
    fun `the product's sizes and the chart's rows point at each other by index`() {
        val (schemas, measurements) = build()

        // Schema 0 is S, found at chart row 1, and schema 1 is M at row 0. Measurement 1 (S)
        // points back to schema 0, and measurement 2 (L) has no schema.
        assertEquals(1L, schemas[0].productMeasurementReference)
        assertEquals(0L, schemas[1].productMeasurementReference)
        assertEquals(0L, measurements[1].schemaReference)
        assertNull(measurements[2].schemaReference)
        // S's schema values come from its chart row, 8 in the UK column and 40 in the IT column,
        // and UK is selected because it is the chart's sizeScheme.
        assertEquals(listOf("8", "40"), schemas[0].size.size.schemas.map { it.value })
        assertTrue(schemas[0].size.size.schemas.single { it.selected }.name == "UK")
    }

    @Test
    fun `availability and selection follow the colour's skus`() {
        val (schemas, measurements) = build()

        // S starts selected on both sides. M (row 0) is sold out online and L (row 2) has no SKU,
        // so neither is available.
        assertTrue(schemas[0].isSelected)
        assertTrue(measurements[1].isSelected)
        assertFalse(measurements[0].isAvailable)
        assertFalse(measurements[2].isAvailable)
        assertFalse(schemas[1].size.mainSize.isAvailable)
    }

    @Test
    fun `choosing a size leaves only that one selected`() {
        val (schemas, _) = build()

        // Selecting M returns a list where M is selected and S is cleared.
        val updated = SizeChartFactory().selectSchema(schemas, schemas[1])

        assertEquals(listOf(false, true), updated.map { it.isSelected })
    }
}
