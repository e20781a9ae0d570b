/*
 * Drives the shop activity under Robolectric against a stub HTTP server, whose address reaches the
 * app through a system property. Each test fills a guest bag through the app's own add-to-bag
 * request and opens the bag from the toolbar. It then compares what the screen shows with the bag
 * the app's order-calculate use case reads from the server. The helpers scroll the bag list row by
 * row, since RecyclerView binds only the rows it shows, and wait with ShopScreens.idle until a
 * condition holds. Promotion codes pass a captcha whose answer the test fetches from the server.
 */
package com.dranelix.android.base.zlayer.features.bag.view

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.base.ui.livedata.bag.BagLiveData
import com.dranelix.android.base.ui.view.NaptchaView
import com.dranelix.android.base.ui.view.MenuBagActionView
import com.dranelix.android.base.zlayer.features.bag.viewmodel.BagViewModel
import com.dranelix.domain.common.UseCaseResult
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import dagger.hilt.android.EntryPointAccessors
import com.obrario.sdk.account.order.model.Amount
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.BagTransactionItem
import java.net.URL
import java.text.NumberFormat
import java.time.Duration
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The bag as the shop's toolbar opens it, with a guest bag the app filled through its own bag
 * request: its items with their prices and the total, removing a line, and promotion codes.
 */
@RunWith(RobolectricTestRunner::class)
class BagFragmentTest {

    /**
     * One server per test, because JUnit 4 builds a new instance for each test method. It is
     * stopped in tearDown.
     */
    private val server = stubserver.StubServer.start(0)
    /**
     * Set by openBag or by the test itself. Reading shop before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shopController: ActivityController<BottomNavigationActivity>
    /**
     * A getter, so it always follows the current controller.
     */
    private val shop get() = shopController.get()

    @Before
    fun setUp() {
        // Set in @Before, so the server address is in place before any test creates the activity.
        System.setProperty("stubserver.url", server.baseUrl())
        ShopScreens.presetCountry("US", "en")
    }

    @After
    fun tearDown() = server.stop()

    /** The shop as the launcher opens it, the items put in the guest bag, then the toolbar's bag tapped. */
    private fun openBag(vararg items: BagTransactionItem): Bag {
        // The order matters: the shop opens first, the items are added, and only then is the
        // toolbar bag tapped.
        shopController = ShopScreens.openShop()
        // BagLiveData is injected by the app component so the test gets the same add-to-bag
        // factory the app uses.
        val bagRequests = BagLiveData().also { NapApplication.getComponent().inject(it) }
        // execute() runs synchronously. The returned bag is the reference for the prices and
        // totals asserted later.
        val bag = bagRequests.addToBagFactory.createRequest(items.toList(), emptyMap()).execute().body()!!
        ShopScreens.find(shop.window.decorView) { it is MenuBagActionView }!!.performClick()
        // The bag is taken as loaded once a "Total (" text shows.
        ShopScreens.idle { texts().any { it.startsWith("Total (") } }
        return bag
    }

    /** What the screen shows, the bag list scrolled through row by row as a user would. */
    private fun texts(): List<String> {
        val list = shop.requireViewById<RecyclerView>(R.id.bag_drawer_list)
        // A list without an adapter counts as empty.
        val rows = (0 until (list.adapter?.itemCount ?: 0)).flatMap {
            list.scrollToPosition(it)
            // Idling the main looper lets the scrolled-to row bind before its texts are read. Rows
            // may repeat in the result, which does not matter for the containment checks.
            shadowOf(Looper.getMainLooper()).idle()
            ShopScreens.texts(list)
        }
        // Scrolling back to the top leaves the list as a later row lookup or tap expects it.
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        // The texts outside the list, read from the whole window, come before the row texts.
        return ShopScreens.texts(shop.window.decorView) + rows
    }

    /** The stand-in's bag as the app's own bag use case reads it. */
    private fun standInBag(): Bag = runBlocking {
        // Reads the bag through the Hilt entry point's use case. The cast throws
        // ClassCastException if the result is not a success.
        val result = EntryPointAccessors.fromApplication(shop.application, BagViewModel.Dependencies::class.java).orderCalculateUseCase().invoke()
        (result as UseCaseResult.SuccessResult<Bag>).value
    }

    private fun total(bag: Bag) = "Total (${bag.orderQuantity} items): ${format(bag.grandTotal!!)}"

    /**
     * Formats amount / divisor in the amount's own currency under the default locale. For example,
     * amount 12500 with divisor 100 formats 125.0.
     */
    private fun format(amount: Amount) = NumberFormat.getCurrencyInstance(Locale.getDefault())
        .apply { currency = Currency.getInstance(amount.currency) }.format(amount.amount.toDouble() / amount.divisor)

    /** The bag list scrolled until the row holding [match] shows, and that view. */
    private fun row(match: (View) -> Boolean): View {
        val list = shop.requireViewById<RecyclerView>(R.id.bag_drawer_list)
        // Scans from the top. firstNotNullOf throws NoSuchElementException when no row matches.
        return (0 until list.adapter!!.itemCount).firstNotNullOf {
            list.scrollToPosition(it)
            shadowOf(Looper.getMainLooper()).idle()
            ShopScreens.find(list, match)
        }
    }

    /**
     * A getter, so the string is read only once the shop exists.
     */
    private val captchaFailed get() = shop.getString(R.string.naptcha_dialog_failed)

    /**
     * The code typed and applied. The shop asks for a captcha first: its dialog's squares are picked
     * as [pick] chooses from the ones with a dot (what /stub/captcha reads off the picture), then OK.
     */
    private fun applyCode(code: String, pick: (String) -> String = { it }) {
        // A message still showing would hold the answer's message back.
        ShopScreens.letMessageGo(shop.window.decorView)
        (row { it.id == R.id.bag_promo } as EditText).setText(code)
        // Apply opens the captcha dialog rather than sending the code at once.
        ShopScreens.tap(shop.window.decorView, "Apply")
        // A lambda, so every call sees the latest dialog still showing, or null once it has
        // closed.
        val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as AlertDialog? }
        val captcha = { dialog()?.window?.decorView?.let { ShopScreens.find(it) { v -> v is NaptchaView } as NaptchaView? } }
        // The captcha is ready once it holds a token, and the token keys the server's answer.
        ShopScreens.idle { captcha()?.captchaCurrentToken != null }
        val token = captcha()!!.captchaCurrentToken
        // The server returns the squares holding a dot as a string of digits '1' to '9'.
        val dots = URL(server.baseUrl().trimEnd('/') + "/stub/captcha/$token").readText()
            .let { JsonParser.parseString(it).asJsonObject["answer"].asString }
        // The squares are listed in order, so a digit c maps to index c - '1': '1' gives 0 and '9'
        // gives 8.
        val squares = listOf(R.id.captcha_challenge_asset_1, R.id.captcha_challenge_asset_2, R.id.captcha_challenge_asset_3,
            R.id.captcha_challenge_asset_4, R.id.captcha_challenge_asset_5, R.id.captcha_challenge_asset_6,
            R.id.captcha_challenge_asset_7, R.id.captcha_challenge_asset_8, R.id.captcha_challenge_asset_9)
        pick(dots).forEach { captcha()!!.requireViewById<View>(squares[it - '1']).performClick() }
        // The positive button submits the picked squares.
        dialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The stand-in's answer: its error's message, or the code listed as applied (the typed field's own text is not one).
        // The clock runs on, so that a message left showing gives way to the error's (see ShopScreens.awaitMessage).
        ShopScreens.idleWithClock {
            // row throws when nothing matches, hence runCatching on the middle check.
            ShopScreens.find(shop.window.decorView) { it.id == R.id.snackbar_text && (it as TextView).text.toString() == "Invalid." } != null ||
                runCatching { row { it.id == R.id.bag_promo_code && (it as TextView).text.toString() == code } }.isSuccess ||
                ShadowToast.getTextOfLatestToast() == captchaFailed
        }
    }

    @Test
    fun bagShowsItsItemsWithTheirPricesAndTheTotal() {
        // Quantities 2 and 1, so the bag holds 3 items.
        val bag = openBag(BagTransactionItem("100100-BLK-S", 2), BagTransactionItem("100500-NAV-M", 1))
        val shown = texts()

        for (item in bag.orderItems) {
            // shown.toString() is the failure message, so a failing check prints everything the
            // screen showed.
            assertTrue(shown.toString(), shown.containsAll(listOf(item.productDetails!!.name, format(item.orderItemPrice!!))))
            // Each line's own colour and size.
            val colour = item.productDetails!!.colours.single()
            assertTrue(shown.toString(), shown.containsAll(listOf(colour.label, "Size: " + colour.skus.single().displaySize)))
        }
        assertTrue(shown.toString(), shown.containsAll(listOf("Quantity: 2", "3 items", total(bag))))
    }

    @Test
    fun removingALineTakesItOutOfTheStandInsBagAndTheTotal() {
        val bag = openBag(BagTransactionItem("100100-BLK-S", 2), BagTransactionItem("100500-NAV-M", 1))
        // row scans from the top, so the Remove it finds belongs to the first line, the one
        // expected to be gone.
        val removed = bag.orderItems.first()

        ShopScreens.tap(row { it.id == R.id.bag_item_remove }, "Remove")
        // The total is expected to become the remaining line's own price, for 1 item.
        ShopScreens.idle { texts().contains("Total (1 items): ${format(bag.orderItems.last().orderItemPrice!!)}") }

        // The server's bag, not only the screen, must lose the line.
        val left = standInBag()
        assertEquals(listOf(bag.orderItems.last().partNumber), left.orderItems.map { it.partNumber })
        val shown = texts()
        assertTrue(shown.toString(), shown.contains(total(left)))
        assertFalse(shown.toString(), shown.contains(removed.productDetails!!.name))
    }

    /** The shop asks for the captcha before it looks at a code; the squares with a dot pass it. */
    @Test
    fun knownPromotionCodeLowersTheTotalOnceItsCaptchaIsSolvedAndAWrongOneIsRefusedWithItsError() {
        val bag = openBag(BagTransactionItem("100100-BLK-S", 1))

        // The default pick answers with every dotted square.
        applyCode("WELCOME10")
        val discounted = standInBag()
        assertEquals(listOf("WELCOME10"), discounted.promotionCodes)
        // Amounts are compared in minor units.
        assertTrue(discounted.grandTotal!!.amount < bag.grandTotal!!.amount)
        assertTrue(texts().toString(), texts().containsAll(listOf("WELCOME10", total(discounted))))

        applyCode("NOT-A-CODE")
        assertTrue(texts().toString(), texts().contains("Invalid."))
        // The refused code leaves the earlier code as the only one applied.
        assertEquals(listOf("WELCOME10"), standInBag().promotionCodes)

        // The applied code's Remove takes it off again.
        ShopScreens.tap(row { it.id == R.id.bag_promo_remove }, "Remove")
        // Polls the server's bag until the removal has reached it.
        ShopScreens.idle { standInBag().promotionCodes.isEmpty() }
        assertEquals(emptyList<String>(), standInBag().promotionCodes)
        // The total returns to the bag's total before any code.
        ShopScreens.idle { texts().contains(total(bag)) }
        assertTrue(texts().toString(), texts().contains(total(bag)))
    }

    /** The row a removed code leaves is shown again for the next code, its Remove live again. */
    @Test
    fun aCodeAppliedAgainAfterItsRemovalCanBeRemovedAgain() {
        val bag = openBag(BagTransactionItem("100100-BLK-S", 1))

        applyCode("WELCOME10")
        ShopScreens.tap(row { it.id == R.id.bag_promo_remove }, "Remove")
        // Waits for both the server and the screen before the same code is applied again.
        ShopScreens.idle { standInBag().promotionCodes.isEmpty() && texts().contains(total(bag)) }

        applyCode("WELCOME10")
        assertEquals(listOf("WELCOME10"), standInBag().promotionCodes)
        val remove = row { it.id == R.id.bag_promo_remove }
        // This message shows if the Remove found is disabled.
        assertTrue("Remove is disabled", remove.isEnabled)
        ShopScreens.tap(remove, "Remove")
        ShopScreens.idle { standInBag().promotionCodes.isEmpty() }
        assertEquals(emptyList<String>(), standInBag().promotionCodes)
    }

    @Test
    fun aCaptchaAnsweredWithTheWrongSquaresLeavesTheCodeOff() {
        openBag(BagTransactionItem("100100-BLK-S", 1))

        // The pick always differs from the answer: "135" becomes "13", "1" becomes "2", and any
        // other single digit becomes "1".
        applyCode("WELCOME10") { dots -> if (dots.length > 1) dots.dropLast(1) else if (dots == "1") "2" else "1" }

        assertEquals(captchaFailed, ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), standInBag().promotionCodes)
    }

    /** The shell's toolbar bag count once the user has gone back from the bag. */
    private fun badgeAfterBack(): String {
        // Back closes the bag, so the toolbar's bag view is visible again.
        shop.onBackPressed()
        ShopScreens.idle()
        return ShopScreens.find(shop.window.decorView) { it is MenuBagActionView }!!
            .requireViewById<TextView>(R.id.menu_item_bag_count).text.toString()
    }

    @Test
    fun theToolbarBagCountFollowsTheBag() {
        val bag = openBag(BagTransactionItem("100100-BLK-S", 2), BagTransactionItem("100500-NAV-M", 1))
        // 2 + 1 items give a count of 3.
        assertEquals("3", badgeAfterBack())

        // Reopens the bag to remove the first line.
        ShopScreens.find(shop.window.decorView) { it is MenuBagActionView }!!.performClick()
        ShopScreens.idle { texts().any { it.startsWith("Total (") } }
        ShopScreens.tap(row { it.id == R.id.bag_item_remove }, "Remove")
        ShopScreens.idle { texts().contains("Total (1 items): ${format(bag.orderItems.last().orderItemPrice!!)}") }
        // Only the 1 remaining item is counted.
        assertEquals("1", badgeAfterBack())
    }

    @Test
    fun movingALineToTheWishListSignsTheGuestInThenPutsItThereAndTakesItOutOfTheBag() {
        val moved = openBag(BagTransactionItem("100500-NAV-M", 1)).orderItems.single()

        ShopScreens.tap(row { it.id == R.id.bag_item_add_to_wish_list }, "Move to wish list")
        // Moving a line needs an account, so the guest signs in part-way through the move.
        ShopScreens.signIn(shopController)
        ShopScreens.idle { !texts().contains(moved.productDetails!!.name) }

        assertFalse(standInBag().orderItems.any { it.partNumber == moved.partNumber })
        assertFalse(texts().toString(), texts().contains(moved.productDetails!!.name))
        shop.requireViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_wish_list
        // Waits for the wish list tab to show the count the signed-in account then holds.
        ShopScreens.idle { "Wish list (3)" in ShopScreens.texts(shop.window.decorView) }
        val list = shop.supportFragmentManager.findFragmentByTag("WISH_LIST")!!.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        // The moved item is expected at the end of the list, so the list is scrolled to its last
        // row.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        ShopScreens.idle()
        assertTrue(ShopScreens.texts(list).toString(), moved.productDetails!!.name in ShopScreens.texts(list))
    }

    /** The guest bag is the session's at the back end: signing in from the account tab keeps its line. */
    @Test
    fun aGuestsBagLineIsStillInTheBagAfterSigningIn() {
        val line = openBag(BagTransactionItem("100500-NAV-M", 1)).orderItems.single()
        // Leaves the bag before switching to the account tab.
        shop.onBackPressed()
        shop.requireViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_account
        ShopScreens.idle { "Sign in" in ShopScreens.texts(shop.window.decorView) }
        // Sign in is tapped inside the account list.
        ShopScreens.tap(shop.requireViewById(R.id.account_recycler_view), "Sign in")
        ShopScreens.signIn(shopController)

        ShopScreens.find(shop.window.decorView) { it is MenuBagActionView }!!.performClick()
        ShopScreens.idle { texts().any { it.startsWith("Total (") } }
        // The line added as a guest is still the bag's only line.
        assertEquals(listOf(line.partNumber), standInBag().orderItems.map { it.partNumber })
        assertTrue(texts().toString(), texts().containsAll(listOf(line.productDetails!!.name, total(standInBag()))))
    }

    /** An empty bag shows its empty text; the counter's app bar collapses, taking "Updating bag" out of sight. */
    @Test
    fun anEmptyBagShowsItsEmptyTextWithTheUpdatingCounterCollapsed() {
        // Opens the shop without adding anything, so the bag is empty.
        shopController = ShopScreens.openShop()
        ShopScreens.find(shop.window.decorView) { it is MenuBagActionView }!!.performClick()
        ShopScreens.idle { "Your bag is empty" in texts() }
        // Lets two seconds of clock pass, so delayed layout changes run before the visibility
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertTrue(texts().toString(), texts().containsAll(listOf("Your bag is empty", "Sign in")))
        val counter = shop.requireViewById<TextView>(R.id.bag_total_count)
        // getGlobalVisibleRect returns false when no part of the view is on screen.
        assertFalse(counter.text.toString(), counter.getGlobalVisibleRect(Rect()))
    }

    @Test
    fun movingAllLinesToTheWishListSignsTheGuestInThenTakesThemOutOfTheBag() {
        val lines = openBag(BagTransactionItem("100200-GRN-M", 1), BagTransactionItem("100500-NAV-M", 1)).orderItems

        // The move-all button is a row in the bag list, so row scrolls to find it.
        ShopScreens.tap(row { it.id == R.id.bag_move_all_to_wish_list_button }, "Move all to wish list")
        ShopScreens.signIn(shopController)
        ShopScreens.idle { standInBag().orderItems.isEmpty() }

        assertEquals(emptyList<String>(), standInBag().orderItems.map { it.partNumber })
        shop.requireViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_wish_list
        ShopScreens.idle { "Wish list (4)" in ShopScreens.texts(shop.window.decorView) }
        val list = shop.supportFragmentManager.findFragmentByTag("WISH_LIST")!!.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        // Reads every row of the wish list, since only the visible rows are bound.
        val names = (0 until list.adapter!!.itemCount).flatMap {
            list.scrollToPosition(it)
            ShopScreens.idle()
            ShopScreens.texts(list)
        }
        assertTrue(names.toString(), names.containsAll(lines.map { it.productDetails!!.name }))
    }

    @Test
    fun tappingALineOpensItsProductOnTheLinesColour() {
        openBag(BagTransactionItem("100100-IVR-M", 1))

        // Tapping the line's product name opens its product page.
        ShopScreens.tap(row { it is TextView && it.text == "Pleated silk midi dress" }, "Pleated silk midi dress")
        ShopScreens.idle()

        // The product page's fragment is tagged with the line's part number. The message lists
        // every tag found.
        assertTrue(shop.supportFragmentManager.fragments.map { it.tag }.toString(), shop.supportFragmentManager.findFragmentByTag("100100-IVR-M") != null)
    }

    /** Proceeding to purchase signed out, the guest answers the emails' consent under the email and goes on as a guest. */
    @Test
    fun aGuestProceedsToPurchaseWithTheEmailAndTheConsentAnswered() {
        openBag(BagTransactionItem("100500-NAV-M", 1))
        ShopScreens.tap(shop.requireViewById(R.id.proceed_to_purchase_button), "Proceed to purchase")
        // Robolectric records started activities instead of launching them, so AccountActivity is
        // built from the recorded intent.
        val account = Robolectric.buildActivity(AccountActivity::class.java, shadowOf(shop).nextStartedActivityForResult.intent).setup().get()
        ShopScreens.idle()
        account.requireViewById<View>(R.id.guestCheckoutRadioButton).performClick()
        account.requireViewById<TextView>(R.id.email).text = "guest.buyer@mail.example"
        ShopScreens.idle()
        // The decline button must exist once the email is typed. The message lists the account
        // screen's texts if it does not.
        val decline = ShopScreens.find(account.window.decorView) { it.id == R.id.marketing_consent_decline }
        assertTrue(ShopScreens.texts(account.window.decorView).toString(), decline != null)
        decline!!.performClick()
        // This button is labelled "Proceed to purchase" on the guest path.
        ShopScreens.tap(account.requireViewById(R.id.registerAndLoginButton), "Proceed to purchase")
        ShopScreens.idle { account.isFinishing }
        // The activity's result carries the guest's email under GUEST_EMAIL.
        assertEquals("guest.buyer@mail.example", shadowOf(account).resultIntent?.getStringExtra("GUEST_EMAIL"))
    }
}
