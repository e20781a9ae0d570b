package com.dranelix.android.base.ui.orders

import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.ShopScreens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * The order screens as a user meets them from the account tab: the signed-in user's orders and
 * an order's details.
 */
@RunWith(RobolectricTestRunner::class)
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
        repeat(4) { ShopScreens.idle { ShopScreens.texts(root).any { "London" in it } } }
        val details = ShopScreens.texts(orders.requireViewById(R.id.order_recycler_view))
        assertTrue(details.toString(), details.any { "London" in it })
    }
}
