/*
 * Walks a guest return from the account tab. Create a return opens a dialog asking for an order
 * number, and an unknown number shows an inline error. A known number starts ReturnOrderActivity,
 * which is built here from the recorded intent because Robolectric records started activities
 * instead of launching them. One item is then marked with a reason and confirmed. The return
 * number read from the confirmation must appear in the StubServer's outbox page for the guest's
 * email address.
 */
package com.dranelix.android.base.ui.orders

import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.ReturnOrderActivity
import com.dranelix.android.base.ui.activity.ShopScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.net.URL

/**
 * A return as a guest starts it from the account tab: the order number, the order's items, one
 * item with its reason, and the return the stand-in registers.
 */
@RunWith(RobolectricTestRunner::class)
class ReturnOrderTest {

    /**
     * Assigned in startBackEnd, so each test starts its own server.
     */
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
    fun guestReturnsAnItemOfAnOrderByItsNumber() {
        val shop = ShopScreens.openShop(R.id.navigation_account)
        ShopScreens.tap(shop.get().requireViewById<RecyclerView>(R.id.account_recycler_view), "Create a return")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val error = dialog.requireViewById<TextView>(R.id.return_order_dialog_error)
        // The wait ends on either outcome: the error becomes visible or the dialog closes.
        fun continueWith(number: String) {
            dialog.requireViewById<EditText>(R.id.return_order_dialog_order_number).setText(number)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            ShopScreens.idle { error.isShown || !dialog.isShowing }
        }
        // An order number the back end does not know keeps the dialog open with its error text.
        continueWith("9999999")
        assertEquals("Order not available", error.text.toString())

        // Drains any intents already recorded, so the next one read is the one started by the
        // valid order number.
        while (shadowOf(shop.get()).nextStartedActivity != null) Unit
        continueWith("8000001")
        // setup() takes the activity through create, start and resume with the recorded intent.
        val returns = Robolectric.buildActivity(ReturnOrderActivity::class.java, shadowOf(shop.get()).nextStartedActivity).setup().get()
        val root = returns.window.decorView
        ShopScreens.idle { "Double-faced wool coat" in ShopScreens.texts(root) }
        ShopScreens.tap(root, "Return this item")
        // Picks the reason at index 3, whichever reason the spinner lists there, before the item
        // is added.
        root.requireViewById<Spinner>(R.id.return_order_item_reason).setSelection(3)
        ShopScreens.tap(root, "Add to return")
        // "Returning" on screen marks the item as part of the return.
        assertTrue(ShopScreens.texts(root).toString(), "Returning" in ShopScreens.texts(root))

        ShopScreens.tap(root, "Confirm return")
        ShopScreens.idle { ShopScreens.texts(root).any { it.startsWith("Your return number is") } }
        val confirmation = ShopScreens.texts(root).first { it.startsWith("Your return number is") }
        // The return number is the last space-separated word of the confirmation text.
        val returnId = confirmation.substringAfterLast(' ')
        // A plain blocking GET reads the outbox. The id must appear in it for the return to count
        // as registered.
        assertTrue(URL(server.baseUrl() + "/stub/outbox?email=jane.doe@mail.example").readText().contains(returnId))
    }
}
