/*
 * Checks OmnibusPriceUtils, which compares a lowest earlier price with the selling price. It
 * returns a state and a formatted amount, or null when there is no history price. Amounts are
 * given in GBP under the UK locale.
 */
package com.dranelix.android.base.utils

import com.dranelix.android.base.ui.fragment.product_details.refactor.model.OmnibusState
import java.util.Currency
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The lowest earlier price against the selling price: its state, its formatted amount, its discount. */
class OmnibusPriceUtilsTest {

    private val gbp = Currency.getInstance("GBP")

    /**
     * Fixes every argument except the two prices, so each case below varies only the selling price
     * and the history price.
     */
    private fun omnibus(price: Int, historyPrice: Int?) =
        OmnibusPriceUtils.getOmnibusPriceInformation(price, historyPrice, 20, 100, gbp, Locale.UK)

    @Test
    fun historyPriceIsComparedFormattedAndCarriesTheDiscount() {
        val higher = omnibus(price = 10000, historyPrice = 12000)!!
        assertEquals(OmnibusState.GREATER_THAN_SELLING_PRICE, higher.state)
        // 12000 is shown as £120, so the amounts are in hundredths and a whole-pound price is
        // shown without decimals.
        assertEquals("£120", higher.price)
        assertEquals(20, higher.discount)

        assertEquals(OmnibusState.LESS_THAN_SELLING_PRICE, omnibus(price = 10000, historyPrice = 9000)!!.state)
        assertEquals(OmnibusState.EQUAL_TO_SELLING_PRICE, omnibus(price = 10000, historyPrice = 10000)!!.state)
        // A missing history price gives no result at all, not a state.
        assertNull(omnibus(price = 10000, historyPrice = null))
    }
}
