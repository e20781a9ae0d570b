package com.dranelix.android.base.ui.orders

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.ShopScreens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        val orders = openMyOrders()
        val root = orders.window.decorView
        ShopScreens.idle { "Order 8000002" in ShopScreens.texts(root) }
        val past = orders.requireViewById<RecyclerView>(R.id.past_orders_recycler_view)
        assertTrue(ShopScreens.texts(root).toString(), "Order 8000002" in ShopScreens.texts(past))

        ShopScreens.tap(past, "Order 8000002")
        repeat(4) { ShopScreens.idle { ShopScreens.texts(root).any { "London" in it } } }
        val details = ShopScreens.texts(orders.requireViewById(R.id.order_recycler_view))
        assertTrue(details.toString(), details.any { "London" in it })
    }

    /** Signs the seed user in from the account tab and taps "My orders"; answers the screen it opens. */
    private fun openMyOrders(): Activity {
        val shop = ShopScreens.openShop(R.id.navigation_account)
        val list = shop.get().requireViewById<RecyclerView>(R.id.account_recycler_view)
        while (shadowOf(shop.get()).nextStartedActivityForResult != null) Unit
        ShopScreens.tap(list, "Sign in")
        ShopScreens.signIn(shop)
        ShopScreens.idle { "My orders" in ShopScreens.texts(list) }
        while (shadowOf(shop.get()).nextStartedActivity != null) Unit
        ShopScreens.tap(list, "My orders")
        val request = shadowOf(shop.get()).nextStartedActivity
        val orders = Robolectric.buildActivity(AccountActivity::class.java, request).setup().get()
        ShopScreens.idle()
        return orders
    }
}
