/*
 * Checks convertToAnalyticsItem for product and SKU summaries. Prices in minor units are divided
 * into currency units, the currency is upper-cased, a zero-based index becomes a one-based
 * position, and a list name is set only for recommendations.
 */
package com.dranelix.android.base.utils.extensions

import com.obrario.sdk.product.model.Price
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.product.model.SkuSummary
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SummaryAnalyticsExtensionsTest {

    @Test
    fun listedProductsReportPricesInCurrencyUnitsAndTheirPlaceFromOne() {
        // 129_950 / 100 gives 1299.50 as the price. The retail price comes from wasAmount: 199_900
        // / 100 gives 1999.00.
        val product = ProductSummary(partNumber = "1647597", name = "Coat", designerName = "Designer",
            pricing = Price(currency = "gbp", divisor = 100, amount = 129_950, wasAmount = 199_900, discountPercent = 35))

        val item = product.convertToAnalyticsItem(index = 2)

        assertEquals("1647597", item.id)
        // BigDecimal equality includes scale, so the prices must carry exactly two decimals.
        assertEquals(BigDecimal("1299.50"), item.price)
        assertEquals(BigDecimal("1999.00"), item.retailPrice)
        assertEquals(BigDecimal(35), item.discount)
        assertEquals("GBP", item.currency)
        // Index 2 becomes position 3.
        assertEquals(3, item.position)
        assertNull(item.itemListName)
        // The list name is set only when isRecommendation is true.
        assertEquals("recommendation", product.convertToAnalyticsItem(0, isRecommendation = true).itemListName)
    }

    @Test
    fun aListedSizeIsReportedUnderItsProduct() {
        // With divisor 1, the amount 90 still comes out as 90.00, at two decimals.
        val sku = SkuSummary(partNumber = "1647597-3", productPartNumber = "1647597", size = "M", colour = "Black",
            price = Price(currency = "EUR", divisor = 1, amount = 90))

        val item = sku.convertToAnalyticsItem(0, true)

        // A SKU is reported under its product's part number, not its own.
        assertEquals("1647597", item.id)
        assertEquals("M", item.size)
        assertEquals("Black", item.colourVariant)
        assertEquals(BigDecimal("90.00"), item.price)
        assertEquals(1, item.position)
        // Without its product's number the size's own number is reported.
        assertEquals("1647597-3", SkuSummary(partNumber = "1647597-3").convertToAnalyticsItem(0).id)
    }
}
