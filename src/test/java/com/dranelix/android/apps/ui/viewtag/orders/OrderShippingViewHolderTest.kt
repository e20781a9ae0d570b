/*
 * Inflates the shipping item layout, wraps it in OrderShippingViewHolder and binds an order that
 * carries only a shipping address. It then reads the title and description text views. The
 * expected strings pin down how the name and address parts are joined.
 */
package com.dranelix.android.apps.ui.viewtag.orders

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.dranelix.android.apps.R
import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.account.order.model.OrderDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The order's shipping row: the name, then the address lines without the empty ones, then city, code and country. */
@RunWith(RobolectricTestRunner::class)
class OrderShippingViewHolderTest {

    private fun holder(): OrderShippingViewHolder {
        val context = RuntimeEnvironment.getApplication()
        // The FrameLayout only supplies layout params. Passing false keeps the inflated view
        // unattached, so the holder gets it alone.
        val view = LayoutInflater.from(context).inflate(R.layout.viewtag_order_shipping_item, FrameLayout(context), false)
        return OrderShippingViewHolder(view)
    }

    @Test
    fun emptyAddressLinesAreLeftOutOfTheAddress() {
        val address = Address(firstName = "Ada", lastName = "Lovelace", addressLine = listOf("1 High St", "", "Flat 2"),
            city = "London", zipCode = "N1 9GU", country = "GB")
        val view = holder().bindViewHolder(OrderDetails(shippingAddress = address))

        assertEquals("Ada Lovelace", view.findViewById<TextView>(R.id.addressTitleTextView)!!.text.toString())
        // The non-empty lines are joined with a comma and space, then a newline, then city and zip
        // code with a space between them, then a comma before the country. The empty middle line
        // leaves no doubled comma.
        assertEquals("1 High St, Flat 2\nLondon N1 9GU, GB", view.findViewById<TextView>(R.id.addressDescriptionTextView)!!.text.toString())
    }
}
