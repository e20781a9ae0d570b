/*
 * Builds ProductSummary values by hand, converts them with SummariesDataConverter.convert for a
 * fixed Locale, and checks the strings and badge a cell receives. The amounts are given in minor
 * units and the expected texts show them divided by 100, with the locale deciding the symbol's
 * position. Sale state, the was price and the discount follow from whether a was amount is given.
 */
package com.dranelix.android.base.ui.model.converter

import com.obrario.sdk.product.model.Badge
import com.obrario.sdk.product.model.Price
import com.obrario.sdk.product.model.ProductSummary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** What a product list cell shows: the sale rule, the prices in the locale's form, the first keyed badge. */
@RunWith(RobolectricTestRunner::class)
class SummariesDataConverterTest {

    /**
     * Only the pricing and the badges vary between tests. The name set here is what the converter
     * returns as shortDescription.
     */
    private fun summary(price: Price, badges: List<Badge> = emptyList()) =
        ProductSummary(partNumber = "1", name = "Silk dress", designerName = "Maker", pricing = price, badges = badges)

    @Test
    fun aLowerAmountThanTheWasAmountIsASaleWithItsDiscount() {
        // Worked example: 15000 over 100 gives "£150", 30000 gives the was price "£300", and the
        // last argument, 50, comes back as the discount text "50".
        val data = SummariesDataConverter.convert(summary(Price("GBP", 100, 15000, 0, 30000, 50)), Locale.UK)
        assertTrue(data.isOnSale)
        assertEquals("£150", data.price)
        assertEquals("£300", data.wasPrice)
        assertEquals("50", data.saleDiscount)
        assertEquals("Silk dress", data.shortDescription)
    }

    @Test
    fun aFullPriceHasNoWasPriceAndTheRoundedAmountWins() {
        val data = SummariesDataConverter.convert(summary(Price("EUR", 100, 12950, 13000, null, null)), Locale.GERMANY)
        assertFalse(data.isOnSale)
        // The German format separates amount and symbol with a no-break space. It is turned into a
        // plain space so the literal comparison holds. Here 13000 rather than 12950 decides the
        // shown "130".
        assertEquals("130 €", data.price.replace('\u00A0', ' '))
        // With no was amount, the was price is an empty string, not null.
        assertEquals("", data.wasPrice)
    }

    @Test
    fun theBadgeIsTheFirstWithAKey() {
        // The first badge has a blank key and must be skipped even though it comes first.
        val badges = listOf(Badge(key = "", label = "blank"), Badge(key = "NEW_IN", label = "New in"))
        val data = SummariesDataConverter.convert(summary(Price("GBP", 100, 100), badges), Locale.UK)
        assertEquals("New in", data.badge?.label)
    }
}
