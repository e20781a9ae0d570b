package com.dranelix.android.base.ui.orders

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.BootstrapActivity
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.utils.CountryUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * The order screens as a user meets them from the account tab: the signed-in user's orders and
 * an order's details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class OrdersScreensTest {

    private lateinit var server: StubServer

    @Before
    fun startBackEnd() {
        server = StubServer.start(0)
        System.setProperty("stubserver.url", server.baseUrl())
        ShopScreens.presetCountry("US", "en")
    }

    @After
    fun stopBackEnd() = server.stop()

    @Test
    fun myOrdersListsTheOrdersAndOpensTheirDetails() {
        val orders = ShopScreens.openAccountRow("My orders")
        val root = orders.window.decorView
        ShopScreens.idle { "Order 8000002" in ShopScreens.texts(root) }
        val past = orders.requireViewById<RecyclerView>(R.id.past_orders_recycler_view)
        assertTrue(ShopScreens.texts(root).toString(), "Order 8000002" in ShopScreens.texts(past))

        ShopScreens.tap(past, "Order 8000002")
        val list = orders.requireViewById<RecyclerView>(R.id.order_recycler_view)
        ShopScreens.idle { list.adapter?.itemCount ?: 0 > 0 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // The order's rows come in once it has loaded: the list is scrolled to their end again until its address shows.
        ShopScreens.idle { ShopScreens.texts(list).any { "London" in it } || false.also { list.scrollToPosition(list.adapter!!.itemCount - 1) } }
        val details = ShopScreens.texts(list)
        assertTrue(details.toString(), details.any { "London" in it })
    }

    /** The shop is on the US, the delivered order went to the UK: the return asks to change the shop's country first. */
    @Test
    fun aReturnOfAnOrderDeliveredToAnotherCountryAsksToChangeTheShopsCountry() {
        val orders = ShopScreens.openAccountRow("My orders")
        val past = orders.requireViewById<RecyclerView>(R.id.past_orders_recycler_view)
        ShopScreens.idle { past.adapter?.itemCount ?: 0 > 1 }
        past.scrollToPosition(past.adapter!!.itemCount - 1)
        ShopScreens.idle { "Order 8000001" in ShopScreens.texts(past) }
        ShopScreens.tap(past, "Order 8000001")
        val details = orders.requireViewById<RecyclerView>(R.id.order_recycler_view)
        fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
        fun createReturn() {
            ShopScreens.idle { details.adapter?.itemCount ?: 0 > 0 }
            details.scrollToPosition(details.adapter!!.itemCount - 1)
            ShopScreens.idle { "Create a return" in ShopScreens.texts(details) }
            ShopScreens.tap(details, "Create a return")
            // The dialog's buttons answer once it has read the order's country (in the background).
            ShopScreens.idle { dialog().isShowing && dialog().requireViewById<View>(R.id.view_dialog_buttons_neutral).hasOnClickListeners() }
        }

        // Cancel keeps the shop's country.
        createReturn()
        ShopScreens.tap(dialog().window!!.decorView, "Cancel")
        assertFalse(dialog().isShowing)
        assertEquals("US", CountryUtils.getInstance().getCountryIso())

        // Change makes the order's country the shop's, and the shop starts again at its launcher in it.
        createReturn()
        assertTrue(ShopScreens.texts(dialog().window!!.decorView).toString(), dialog().isShowing)
        while (shadowOf(orders).nextStartedActivity != null) Unit
        ShopScreens.tap(dialog().window!!.decorView, "Change")
        ShopScreens.idle { shadowOf(orders).peekNextStartedActivity() != null }
        assertEquals("GB", CountryUtils.getInstance().getCountryIso())
        assertEquals(BootstrapActivity::class.java.name, shadowOf(orders).nextStartedActivity.component?.className)
    }
}
