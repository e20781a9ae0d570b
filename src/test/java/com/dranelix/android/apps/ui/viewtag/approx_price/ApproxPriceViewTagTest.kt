/*
 * Populates one ApproxPriceViewTag three times and reads the label back from its currency_name
 * TextView after each call. This checks the plain, symbol and off cases on the same view in turn.
 */
package com.dranelix.android.apps.ui.viewtag.approx_price

import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.dranelix.android.apps.R
import com.dranelix.api.client.country.pojo.ExchangeCurrency
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A row of the approximate-price currencies: the name with its code, except for the "off" row. */
@RunWith(RobolectricTestRunner::class)
class ApproxPriceViewTagTest {

    private val viewTag = ApproxPriceViewTag(RuntimeEnvironment.getApplication())
    private val label get() = viewTag.view.findViewById<TextView>(R.id.currency_name)!!.text.toString()

    @Test
    fun namesTheCurrencyWithItsCodeAndTheOffRowWithout() {
        viewTag.populate(ExchangeCurrency("EUR", "Euro"))
        assertEquals("Euro (EUR)", label)

        // The optional second argument is appended after the bracketed code, separated by a space.
        viewTag.populate(ExchangeCurrency("EUR", "Euro"), "€")
        assertEquals("Euro (EUR) €", label)

        // The code APPROX_CURRENCY_OFF marks the off row, which shows only its name.
        viewTag.populate(ExchangeCurrency("APPROX_CURRENCY_OFF", "Off"))
        assertEquals("Off", label)
    }
}
