/*
 * Drives the account tab of BottomNavigationActivity under Robolectric against a StubServer that
 * each test starts and stops. openAccountTab opens the shop on the tab; openSignIn also taps Sign
 * in, and ShopScreens.signIn then takes the returned controller. signedInMenu waits for the
 * signed-in menu and returns its texts. To follow a row, a test drains Robolectric's queue of
 * started activities, taps, then reads the next started intent. Where the screen itself is
 * checked, it builds that activity with setup(). swipe feeds a RecyclerView synthetic touch events
 * to act as a finger swipe.
 */
package com.dranelix.android.base.ui.account

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.dranelix.android.apps.NewNapApp
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.SettingsActivity
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.activity.WebViewNewActivity
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.swrve.sdk.SwrveSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import java.time.Duration

/**
 * The account tab as a user meets it: the signed-out menu with its rows opening their screens (the licences too),
 * signing in and out from it, registering through the register form, the forgotten-password dialog, the
 * message centre with the campaigns Swrve downloaded (a swiped one deleted), and the language row switching
 * the shop to the language picked.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTabTest {

    /**
     * Recreated for each test in startBackEnd and stopped in stopBackEnd.
     */
    private lateinit var server: StubServer

    @Before
    fun startBackEnd() {
        server = StubServer.start(0)
        System.setProperty("stubserver.url", server.baseUrl())
        // The US shop is the default; the language test presets Italy in its place.
        ShopScreens.presetCountry("US", "en")
    }

    @After
    fun stopBackEnd() = server.stop()

    /**
     * Checks the guest rows, then that Sign in and Country are started for a result and Track your
     * order as a plain start.
     */
    @Test
    fun signedOutMenuShowsAndItsRowsOpenTheirScreens() {
        val shop = openAccountTab().get()
        val list = shop.requireViewById<View>(R.id.account_recycler_view)
        val texts = ShopScreens.texts(list)
        listOf("Sign in", "Register", "Forgotten password", "Track your order", "Create a return").forEach {
            assertTrue("$it in $texts", it in texts)
        }

        // Empties the for-result queue so the next entry read after the tap belongs to Sign in.
        while (shadowOf(shop).nextStartedActivityForResult != null) Unit
        ShopScreens.tap(list, "Sign in")
        val signIn = shadowOf(shop).nextStartedActivityForResult
        assertEquals(AccountActivity::class.java.name, signIn.intent.component?.className)

        // The guest's order tracking opens its web page under its own title.
        while (shadowOf(shop).nextStartedActivity != null) Unit
        ShopScreens.tap(list, "Track your order")
        val tracking = Robolectric.buildActivity(WebViewNewActivity::class.java, shadowOf(shop).nextStartedActivity).setup().get()
        ShopScreens.idle()
        val shown = ShopScreens.texts(tracking.window.decorView)
        assertTrue(shown.toString(), "Track your order" in shown && "Track a return" !in shown)

        // Country sits below the first screen of rows, so the list is scrolled to it before the
        // tap.
        ShopScreens.scrollTo(list, "Country")
        ShopScreens.tap(list, "Country")
        assertEquals(SettingsActivity::class.java.name, shadowOf(shop).nextStartedActivityForResult.intent.component?.className)
    }

    /**
     * Picking Italiano finishes the shop; a fresh shop then shows the country as "Italia", the
     * language as "Italiano" and an order date as "nov 18, 2024".
     */
    @Test
    fun languageRowSwitchesTheShopsRequestsAndDatesToThePickedLanguage() {
        // Overrides the US preset from startBackEnd with Italy, still starting in English.
        ShopScreens.presetCountry("IT", "en")
        val shop = openSignIn()
        ShopScreens.signIn(shop)
        val list = shop.get().requireViewById<RecyclerView>(R.id.account_recycler_view)
        ShopScreens.idle { "My orders" in ShopScreens.texts(list) }
        ShopScreens.scrollTo(list, "Language")
        ShopScreens.tap(list, "Language")
        // The dialog is a DialogFragment found by its tag; its window's decor view holds the
        // choices.
        val dialog = (shop.get().supportFragmentManager.findFragmentByTag("CHANGE_LANGUAGE_DIALOG_FRAGMENT_TAG") as DialogFragment).requireDialog().window!!.decorView
        ShopScreens.idle { "Italiano" in ShopScreens.texts(dialog) }
        // Exactly two choices, in this order.
        assertEquals(listOf("Italiano", "English"), ShopScreens.texts(dialog))
        ShopScreens.tap(dialog, "Italiano")
        // Waits until the shop finishes itself after the pick.
        ShopScreens.idle { shop.get().isFinishing }
        assertTrue("the shop starts again", shop.get().isFinishing)

        // The shop asks the stand-in in the picked language (the country's name), and its dates read in it.
        val again = openAccountTab().get()
        val menu = again.requireViewById<RecyclerView>(R.id.account_recycler_view)
        ShopScreens.scrollTo(menu, "Language")
        assertTrue(ShopScreens.texts(menu).toString(), ShopScreens.texts(menu).containsAll(listOf("Italia", "Italiano")))
        menu.scrollToPosition(0)
        ShopScreens.idle { "My orders" in ShopScreens.texts(menu) }
        // Drains earlier starts so the next started intent is the one My orders opens.
        while (shadowOf(again).nextStartedActivity != null) Unit
        ShopScreens.tap(menu, "My orders")
        val orders = Robolectric.buildActivity(AccountActivity::class.java, shadowOf(again).nextStartedActivity).setup().get()
        ShopScreens.idle { "Order 8000002" in ShopScreens.texts(orders.window.decorView) }
        assertTrue(ShopScreens.texts(orders.window.decorView).toString(), "nov 18, 2024" in ShopScreens.texts(orders.window.decorView))
    }

    /**
     * The Licences row starts the aboutlibraries LibsActivity; building that activity shows the
     * action bar title "Open-source licences".
     */
    @Test
    fun licencesRowOpensTheOpenSourceLicences() {
        val shop = openAccountTab().get()
        val list = shop.requireViewById<View>(R.id.account_recycler_view)
        while (shadowOf(shop).nextStartedActivity != null) Unit
        ShopScreens.scrollTo(list, "Licences")
        ShopScreens.tap(list, "Licences")
        val started = shadowOf(shop).nextStartedActivity
        assertEquals(com.mikepenz.aboutlibraries.ui.LibsActivity::class.java.name, started?.component?.className)
        val licences = Robolectric.buildActivity(com.mikepenz.aboutlibraries.ui.LibsActivity::class.java, started).setup().get()
        ShopScreens.idle()
        assertEquals("Open-source licences", licences.supportActionBar?.title?.toString())
    }

    /**
     * signIn returns the sign-in screen, which finishes once sign-in succeeds; the tab then shows
     * the signed-in rows and no Register.
     */
    @Test
    fun signInShowsTheSignedInMenu() {
        val shop = openSignIn()
        assertTrue(ShopScreens.signIn(shop).isFinishing)
        val texts = signedInMenu(shop)
        listOf("Welcome Jane", "My orders", "My details", "Address book", "Wallet").forEach { assertTrue("$it in $texts", it in texts) }
        assertFalse("Register" in texts)
        val list = shop.get().requireViewById<View>(R.id.account_recycler_view)
        // Sign out is at the bottom of the menu, so the list is scrolled before the row is looked
        // for.
        ShopScreens.scrollTo(list, "Sign out")
        assertTrue("Sign out" in ShopScreens.texts(list))
    }

    /**
     * The error text is matched loosely, on "attempt" or "password", and the sign-in screen stays
     * open.
     */
    @Test
    fun aWrongPasswordShowsTheError() {
        val account = ShopScreens.signIn(openSignIn(), "Wrong1234")
        assertTrue(ShopScreens.texts(account.window.decorView).any { it.contains("attempt") || it.contains("password") })
        assertFalse(account.isFinishing)
    }

    @Test
    fun signOutReturnsToTheSignedOutMenu() {
        val shop = openSignIn()
        ShopScreens.signIn(shop)
        signedInMenu(shop)
        val list = shop.get().requireViewById<RecyclerView>(R.id.account_recycler_view)
        ShopScreens.scrollTo(list, "Sign out")
        ShopScreens.tap(list, "Sign out")
        // Waits until the signed-out menu has replaced the signed-in one.
        ShopScreens.idle { "Sign out" !in ShopScreens.texts(list) }
        // Sign in and Register are at the top, so the list is brought back there before reading.
        list.scrollToPosition(0)
        ShopScreens.idle()
        val texts = ShopScreens.texts(list)
        assertTrue("Sign in" in texts && "Register" in texts)
        assertFalse("Sign out" in texts)
    }

    /**
     * Fills the register form, checks that an incomplete e-mail is refused, registers and returns
     * to a tab welcoming the new user.
     */
    @Test
    fun registerFormRefusesABadEmailThenCreatesTheAccount() {
        val shop = openAccountTab()
        val list = shop.get().requireViewById<View>(R.id.account_recycler_view)
        while (shadowOf(shop.get()).nextStartedActivity != null) Unit
        ShopScreens.tap(list, "Register")
        val request = shadowOf(shop.get()).nextStartedActivity
        val account = Robolectric.buildActivity(AccountActivity::class.java, request).setup().get()
        ShopScreens.idle()
        val button = account.requireViewById<View>(R.id.registerAndLoginButton)
        account.requireViewById<TextView>(R.id.registerName).text = "Ada"
        account.requireViewById<TextView>(R.id.registerSurname).text = "Lovelace"
        account.requireViewById<TextView>(R.id.password).text = "Secret123"
        // Every other field is filled and a consent answer given first, so the e-mail alone
        // decides whether the button is enabled.
        account.requireViewById<View>(R.id.marketing_consent_decline).performClick()
        account.requireViewById<TextView>(R.id.email).text = "ada@"
        ShopScreens.idle()
        // "ada@" puts the wrapper's "Email invalid." error on the field.
        assertEquals("Email invalid.", account.requireViewById<TextInputLayout>(R.id.emailWrapper).error?.toString())
        assertFalse(button.isEnabled)
        account.requireViewById<TextView>(R.id.email).text = "ada@mail.example"
        ShopScreens.idle()
        assertTrue(button.isEnabled)
        ShopScreens.tap(button, "Register")
        // The account screen finishes once the server accepts the registration.
        ShopScreens.idle { account.isFinishing }
        assertTrue(ShopScreens.texts(account.window.decorView).toString(), account.isFinishing)
        // Pausing and resuming the shop brings it back to the foreground, after which the tab is
        // expected to show Ada's signed-in menu.
        shop.pause().resume()
        ShopScreens.idle { "My orders" in ShopScreens.texts(list) }
        assertTrue("Welcome Ada" in ShopScreens.texts(list))
    }

    /**
     * The recovery dialog is found by its fragment tag; sending the e-mail shows a confirmation
     * naming the address and a Close button.
     */
    @Test
    fun forgottenPasswordSendsTheEmailAndConfirms() {
        val shop = openAccountTab().get()
        ShopScreens.tap(shop.requireViewById(R.id.account_recycler_view), "Forgotten password")
        val dialog = (shop.supportFragmentManager.findFragmentByTag("ACCOUNT_PASSWORD_RECOVERY_DIALOG_FRAGMENT_TAG") as DialogFragment).dialog as AlertDialog
        dialog.requireViewById<TextView>(R.id.dialog_password_recovery_email).text = "jane.doe@mail.example"
        // The positive button sends the request, and the dialog stays open to show the
        // confirmation.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val confirmation = dialog.requireViewById<TextView>(R.id.dialog_password_recovery_confirmation)
        ShopScreens.idle { confirmation.isShown }
        assertEquals("We have sent an email to jane.doe@mail.example with a link to reset your password.", confirmation.text.toString())
        assertEquals("Close", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).text.toString())
    }

    /**
     * The list shows two campaigns; tapping one dims its title from alpha 1.0 to 0.5, and a swipe
     * deletes the other.
     */
    @Test
    fun messageCentreListsTheCampaignsATapMarksOneSeenAndASwipeDeletesOne() {
        // Swrve starts as the app's next start does once the country is stored (the US is outside the consent rules).
        (RuntimeEnvironment.getApplication() as NewNapApp).swrveSdkManager.get().init()
        val shop = openAccountTab().get()
        val list = shop.requireViewById<View>(R.id.account_recycler_view)
        ShopScreens.scrollTo(list, "Messages")
        ShopScreens.tap(list, "Messages")
        val root = shop.window.decorView
        // Looked up on each call, so the checks read whatever view shows the title at that moment.
        fun title() = ShopScreens.find(root) { it is TextView && it.text.toString() == "The spring edit" }
        ShopScreens.idle { title() != null }
        assertTrue("Free express delivery" in ShopScreens.texts(root))
        assertEquals(1.0f, title()!!.alpha)
        ShopScreens.tap(root, "The spring edit")
        ShopScreens.idle { title()?.alpha == 0.5f }
        assertEquals(0.5f, title()!!.alpha)

        // A swipe across the other campaign deletes it at Swrve and takes it off the list.
        val centre = shop.requireViewById<RecyclerView>(R.id.message_centre_recycler_view)
        fun other() = ShopScreens.find(centre) { it is TextView && it.text.toString() == "Free express delivery" }
        // Climbs from the title to the list's direct child, the row view that the swipe is aimed
        // at.
        swipe(centre, generateSequence(other()) { it.parent as? View }.first { it.parent == centre })
        ShopScreens.idle { other() == null }
        // Only campaign 701, the one left, remains in Swrve's message centre list.
        assertEquals(listOf(701), SwrveSDK.messageCenterCampaigns.map { it.id })
        assertEquals(null, other())
    }

    /** Drags [row] across [list] to its right edge, as a finger swiping it away does. */
    private fun swipe(list: RecyclerView, row: View) {
        // Vertical middle of the row, kept for every event so the drag is purely horizontal.
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        // Every event shares the down time start and is stamped at start plus at milliseconds;
        // each is recycled after dispatch.
        fun send(action: Int, x: Float, at: Long) =
            MotionEvent.obtain(start, start + at, action, x, y, 0).let { list.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, 10f, 0)
        (1..10).forEach { send(MotionEvent.ACTION_MOVE, 10f + it * (list.width - 20) / 10f, it * 10L) }
        send(MotionEvent.ACTION_UP, list.width - 10f, 110)
        // Runs the main looper across one second of simulated time, letting delayed work after the
        // swipe run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Opens the shop with the account tab selected and returns its controller.
     */
    private fun openAccountTab() = ShopScreens.openShop(R.id.navigation_account)

    /** The account tab's "Sign in" row opens the sign-in form. */
    private fun openSignIn(): ActivityController<BottomNavigationActivity> {
        val shop = openAccountTab()
        // Clears earlier for-result starts before the tap, so the next one queued is the sign-in
        // screen's.
        while (shadowOf(shop.get()).nextStartedActivityForResult != null) Unit
        ShopScreens.tap(shop.get().requireViewById(R.id.account_recycler_view), "Sign in")
        return shop
    }

    /** The account tab once the signed-in menu has loaded; answers its texts. */
    private fun signedInMenu(shop: ActivityController<BottomNavigationActivity>): List<String> {
        val list = shop.get().requireViewById<View>(R.id.account_recycler_view)
        ShopScreens.idle { "My orders" in ShopScreens.texts(list) }
        // One more idle after the condition holds lets the remaining pending work settle before
        // the texts are read.
        ShopScreens.idle()
        return ShopScreens.texts(list)
    }
}
