/*
 * Builds ApproxPriceAdapter from three currencies and the saved currency's name. It checks
 * populate's label for each kind of entry. It then creates and binds a holder for every position
 * in a plain FrameLayout to see which rows come out selected.
 */
package com.dranelix.android.base.ui.adapter.approx_price

import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.dranelix.api.client.country.pojo.ExchangeCurrency
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The approximate-price currency list: how each choice is labelled and which one is marked. */
@RunWith(RobolectricTestRunner::class)
class ApproxPriceAdapterTest {

    /**
     * The off entry is recognised by this iso, and populate shows only its name; other entries
     * show "name (iso)".
     */
    private val off = ExchangeCurrency("APPROX_CURRENCY_OFF", "Off")
    private val euro = ExchangeCurrency("EUR", "Euro")
    private val pound = ExchangeCurrency("GBP", "Pound")

    @Test
    fun currenciesShowTheirCodeAndTheOffChoiceShowsItsNameAlone() {
        val adapter = ApproxPriceAdapter(listOf(off, euro, pound), "Off")

        assertEquals("Off", adapter.populate(off))
        assertEquals("Euro (EUR)", adapter.populate(euro))
    }

    @Test
    fun theSavedCurrencyIsMarkedByItsNameIgnoringCase() {
        // "EURO" matches the euro's name "Euro" only when case is ignored; the iso EUR plays no
        // part in the mark.
        val adapter = ApproxPriceAdapter(listOf(off, euro, pound), "EURO")
        val parent = FrameLayout(RuntimeEnvironment.getApplication())

        // A new holder is created for each position, so each isSelected value comes from that
        // position's own bind.
        val marked = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }.itemView.isSelected
        }

        assertFalse(marked[0])
        assertTrue(marked[1])
        assertFalse(marked[2])
    }
}
