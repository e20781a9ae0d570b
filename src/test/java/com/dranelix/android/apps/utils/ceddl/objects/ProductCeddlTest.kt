package com.dranelix.android.apps.utils.ceddl.objects

import com.dranelix.api.client.lad.client.Badge
import org.junit.Assert.assertEquals
import org.junit.Test

/** The analytics (CEDDL) product: flattened into dotted keys without its empty fields; the stock level from the badges. */
class ProductCeddlTest {

    @Test
    fun formatValuesFlattensSetFieldsOnly() {
        val product = Product()
        product.quantity = "2"
        product.productInfo.sku = "1234"
        product.price.currency = "GBP"

        assertEquals(
            mapOf("product.quantity" to "2", "product.productInfo.sku" to "1234", "product.price.currency" to "GBP"),
            product.formatValues("")
        )
    }

    @Test
    fun lastBadgeDecidesStockLevel() {
        val price = Product().price

        assertEquals("low_stock", price.getCeddlStockLevel(listOf(Badge.IN_STOCK, Badge.LOW_STOCK)))
        assertEquals("out_of_stock", price.getCeddlStockLevel(listOf(Badge.LOW_STOCK, Badge.BACK_IN_STOCK)))
        assertEquals("", price.getCeddlStockLevel(emptyList()))
    }
}
