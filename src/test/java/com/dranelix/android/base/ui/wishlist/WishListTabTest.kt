/*
 * Drives the shop's wish list tab end to end under Robolectric, against a StubServer started
 * before each test and stopped after it. Each test opens the tab with openWishListTab and signs in
 * with signInFromTheTab. It then works the list selector, the list form and the item sheets,
 * finding each by its fragment tag and waiting with ShopScreens.idle for a condition before it
 * asserts. Lists are recognised by their "name (count)" labels, so every count asserted is the two
 * seeded items plus whatever the test itself changed.
 */
package com.dranelix.android.base.ui.wishlist

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.BootstrapActivity
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.base.ui.fragment.product_details.refactor.fragment.ProductDetailsFragment
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.WishListTransactionSuccess
import android.os.Looper
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * The wish list tab as a user meets it: the sign-in prompt for a guest, the seed user's primary
 * list once signed in from it, an item taken off that list, put in the bag or moved to a named list,
 * named lists made and changed (a product added to one from its page), and the list sorted from its
 * sort sheet.
 */
@RunWith(RobolectricTestRunner::class)
class WishListTabTest {

    /**
     * Created for each test in startBackEnd and stopped in stopBackEnd, so no server is shared
     * between tests.
     */
    private lateinit var server: StubServer

    @Before
    fun startBackEnd() {
        // The URL is read back from the running server rather than built from the argument passed
        // here.
        server = StubServer.start(0)
        // Set before any activity is built in the test, so whatever reads stubserver.url finds
        // this test's server.
        System.setProperty("stubserver.url", server.baseUrl())
        // Fixes the country and language up front, so prices come out in the US form the
        // assertions use, such as "$1,639".
        ShopScreens.presetCountry("US", "en")
    }

    @After
    fun stopBackEnd() {
        // Runs in @After, which also runs when a test fails, so a failed test does not leave its
        // server running.
        server.stop()
    }

    @Test
    fun guestSeesTheSignInPromptAndTheSignedInUserTheirPrimaryList() {
        val shop = openWishListTab()
        val texts = ShopScreens.texts(shop.get().window.decorView)
        // The guest's texts are read from the whole window, and the list is the assertion message
        // so a failure shows what was on screen.
        assertTrue("$texts", "Your wish list is empty" in texts && SIGN_IN in texts)

        signInFromTheTab(shop)
        // Once signed in, texts come only from the WISH_LIST fragment: name, designer and price
        // for each of the two items, plus the title with its count.
        val list = wishListTexts(shop)
        listOf("Pleated silk midi dress", "Maison Velu", "$1,639", "Chelsea ankle boots", "Odalys", "$953", "Wish list (2)")
            .forEach { assertTrue("$it in $list", it in list) }
        // The guest prompt must be gone once the user has signed in.
        assertFalse(SIGN_IN in list)
    }

    @Test
    fun removingAnItemTakesItOffTheStandInsList() {
        val shop = openWishListTab()
        signInFromTheTab(shop)
        // The row is matched by its id and its product name rather than its position, so list
        // order does not matter; the !! fails the test if no row matches.
        val row = ShopScreens.find(shop.get().requireViewById(R.id.recycler_view)) { row ->
            row.id == R.id.wish_list_item && "Chelsea ankle boots" in ShopScreens.texts(row)
        }!!
        row.requireViewById<View>(R.id.item_remove).performClick()
        // Removal is asynchronous, so the looper keeps running until the boots are no longer among
        // the tab's texts.
        ShopScreens.idle { "Chelsea ankle boots" !in wishListTexts(shop) }

        // A fresh shop loads the list again from the server, so this checks that the server stored
        // the removal: the count drops from 2 to 1.
        val reopened = wishListTexts(openWishListTab())
        assertTrue("$reopened", "Pleated silk midi dress" in reopened && "Wish list (1)" in reopened)
        assertFalse("Chelsea ankle boots" in reopened)
    }

    @Test
    fun aNamedListIsCreatedRenamedAndDeletedAtTheStandIn() {
        val shop = openWishListTab()
        signInFromTheTab(shop)
        var form = openListForm(shop) { ShopScreens.tap(it, "Create a new list") }
        // The form opens with an empty name, and its positive button starts out disabled.
        assertFalse("an empty name is refused", form.getButton(Dialog.BUTTON_POSITIVE).isEnabled)
        submit(shop, form, "Holidays", "Wish list created")
        val created = selectorTexts(shop)
        // A new list shows up in the selector with a count of 0.
        assertTrue("$created", "Holidays (0)" in created)

        // The edit button is found through the row that carries the exact label, so it belongs to
        // the list just created.
        form = openListForm(shop) { editButtonOf(it, "Holidays (0)").performClick() }
        submit(shop, form, "Summer", "Wish list updated")
        val renamed = selectorTexts(shop)
        assertTrue("$renamed", "Summer (0)" in renamed && "Holidays (0)" !in renamed)

        form = openListForm(shop) { editButtonOf(it, "Summer (0)").performClick() }
        // The form's neutral button starts the deletion, which asks for confirmation in a second
        // AlertDialog; getLatestDialog returns that confirmation.
        form.getButton(Dialog.BUTTON_NEUTRAL).performClick()
        ShopScreens.idle()
        // As in submit, letMessageGo runs before the action whose own message the test then waits
        // for.
        letMessageGo(shop)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(Dialog.BUTTON_POSITIVE).performClick()
        ShopScreens.idle { "Wish list deleted" in ShopScreens.texts(shop.get().window.decorView) }
        // The deleted list, which was on screen, gives way to the primary list.
        ShopScreens.idle { "Wish list (2)" in wishListTexts(shop) && listLoaded(shop) }
        // Deleting the list leaves only the primary list, still with both items.
        assertTrue("${wishListTexts(shop)}", "Wish list (2)" in wishListTexts(shop) && "Pleated silk midi dress" in wishListTexts(shop))
        assertFalse("Summer (0)" in selectorTexts(shop))
    }

    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun anItemGoesToTheBagAndAnItemMovesToANamedList() {
        val shop = openWishListTab()
        signInFromTheTab(shop)
        // tap searches only inside this row, so the "Add to bag" of the other item is not hit.
        ShopScreens.tap(rowOf(shop, "Pleated silk midi dress"), "Add to bag")
        ShopScreens.idle { "Added to bag" in ShopScreens.texts(shop.get().window.decorView) }
        assertTrue("Added to bag" in ShopScreens.texts(shop.get().window.decorView))
        // Creating a list leaves the tab on that list (the delete test relies on the same thing),
        // so the primary list is chosen again before its rows are used.
        submit(shop, openListForm(shop) { ShopScreens.tap(it, "Create a new list") }, "Holidays", "Wish list created")
        ShopScreens.tap(openSelector(shop).requireView(), "Wish list (2)")
        ShopScreens.idle { "Chelsea ankle boots" in wishListTexts(shop) }
        rowOf(shop, "Chelsea ankle boots").performLongClick()
        // idleFor moves the looper clock on by a second, so posts delayed after the long click
        // also run; a plain idle would not run them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The item sheet sits under WISH_LIST_SELECTOR_TAG in the activity's manager. The selector
        // it opens uses the same tag but sits in the sheet's child manager, so the two lookups do
        // not collide.
        val details = shop.get().supportFragmentManager.findFragmentByTag("WISH_LIST_SELECTOR_TAG") as DialogFragment
        ShopScreens.idle { "Move to another list" in ShopScreens.texts(details.requireView()) }
        ShopScreens.tap(details.requireView(), "Move to another list")
        val selector = details.childFragmentManager.findFragmentByTag("WISH_LIST_SELECTOR_TAG") as DialogFragment
        ShopScreens.idle { "Holidays (0)" in ShopScreens.texts(selector.requireView()) }
        ShopScreens.tap(selector.requireView(), "Holidays (0)")
        // The details sheet closes once the stand-in has moved the item; the tab keeps its rows until it reloads.
        ShopScreens.idle { !details.isAdded }
        // Holidays now counts the moved item, going from 0 to 1.
        assertTrue("Holidays (1)" in selectorTexts(shop))
    }

    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun theListChosenToMoveToAfterTheScreenTurnsStillGetsTheItem() {
        val shop = openWishListTab()
        signInFromTheTab(shop)
        submit(shop, openListForm(shop) { ShopScreens.tap(it, "Create a new list") }, "Holidays", "Wish list created")
        ShopScreens.tap(openSelector(shop).requireView(), "Wish list (2)")
        ShopScreens.idle { "Chelsea ankle boots" in wishListTexts(shop) }
        rowOf(shop, "Chelsea ankle boots").performLongClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A local function rather than a value, because recreate replaces the fragment instances
        // and each call has to look them up again.
        fun details() = shop.get().supportFragmentManager.findFragmentByTag("WISH_LIST_SELECTOR_TAG") as DialogFragment
        ShopScreens.idle { "Move to another list" in ShopScreens.texts(details().requireView()) }
        ShopScreens.tap(details().requireView(), "Move to another list")
        // Waits until the selector's view exists, so it is showing before the activity is
        // recreated.
        ShopScreens.idle { details().childFragmentManager.findFragmentByTag("WISH_LIST_SELECTOR_TAG")?.view != null }
        // The screen turns while the user picks the list: both sheets come back.
        shop.recreate()
        // Both sheets are fetched again after recreate; references taken earlier belong to the
        // destroyed activity.
        val details = details()
        val selector = details.childFragmentManager.findFragmentByTag("WISH_LIST_SELECTOR_TAG") as DialogFragment
        // The restored selector may not have built its view yet, so the null view is checked
        // inside the wait instead of with requireView.
        ShopScreens.idle { selector.view?.let { "Holidays (0)" in ShopScreens.texts(it) } == true }
        ShopScreens.tap(selector.requireView(), "Holidays (0)")
        ShopScreens.idle { !details.isAdded }
        assertTrue("Holidays (1)" in selectorTexts(shop))
    }

    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun theProductPageAddsToTheNamedListChosenThere() {
        val shop = openWishListTab()
        signInFromTheTab(shop)
        submit(shop, openListForm(shop) { ShopScreens.tap(it, "Create a new list") }, "Holidays", "Wish list created")

        // An ACTION_VIEW intent with a product URL, aimed explicitly at BootstrapActivity.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/en-us/product/100400")).setClass(shop.get(), BootstrapActivity::class.java)
        val launcher = Robolectric.buildActivity(BootstrapActivity::class.java, link).setup().get()
        // Robolectric does not launch the activities that BootstrapActivity starts, so the started
        // intent is taken from its shadow and built here by hand.
        val page = Robolectric.buildActivity(BottomNavigationActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        // Each round of the wait also moves the clock on 250 ms, so delayed work on the product
        // page keeps running until "Choose a wish list" appears.
        ShopScreens.idle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); "Choose a wish list" in ShopScreens.texts(page.window.decorView) }
        ShopScreens.tap(page.window.decorView, "S")
        ShopScreens.tap(page.window.decorView, "Add to wish list")
        // The signed-in user is asked which list the product goes to.
        fun selector() = page.supportFragmentManager.findFragmentByTag("WISH_LIST_SELECTOR_TAG") as DialogFragment?
        ShopScreens.idle { selector()?.view?.let { "Holidays (0)" in ShopScreens.texts(it) } == true }
        // The wait above ensures the selector has a view, so this !! fails only if the selector
        // closed in between.
        ShopScreens.tap(selector()!!.requireView(), "Holidays (0)")
        // single() requires exactly one ProductDetailsFragment among the page's fragments.
        fun product() = ShopScreens.fragments(page.supportFragmentManager).filterIsInstance<ProductDetailsFragment>().single()
        // Success is read from the view model's LiveData, not from the screen.
        ShopScreens.idle { product().viewModel.transactionStateLiveData.value is WishListTransactionSuccess }

        val lists = selectorTexts(openWishListTab())
        // In a new shop, Holidays counts the product added from the page, and the primary list
        // still holds its 2 items.
        assertTrue("$lists", "Holidays (1)" in lists && "Wish list (2)" in lists)
    }

    @Test
    fun theSortSheetListsItsOptionsAndAPickReordersTheList() {
        val shop = openWishListTab()
        signInFromTheTab(shop)
        shop.get().requireViewById<View>(R.id.filter_fab).performClick()
        // Waits until the sort sheet has text, since the fragment can be found before its rows are
        // bound.
        ShopScreens.idle { shop.get().supportFragmentManager.findFragmentByTag("WISH_LIST_SORT_BY_SELECTOR_TAG")?.view?.let { ShopScreens.texts(it).isNotEmpty() } == true }
        val sheet = shop.get().supportFragmentManager.findFragmentByTag("WISH_LIST_SORT_BY_SELECTOR_TAG") as DialogFragment
        val options = ShopScreens.texts(sheet.requireView())
        assertTrue("$options", options.containsAll(listOf("Availability", "Recently added", "Price high to low", "Price low to high")))
        // True when the boots row comes before the dress row in the tab's texts.
        fun bootsFirst() = wishListTexts(shop).let { it.indexOf("Chelsea ankle boots") < it.indexOf("Pleated silk midi dress") }
        // In the default order the $1,639 dress comes before the $953 boots, so sorting from low
        // to high has to swap them.
        assertFalse("newest first: ${wishListTexts(shop)}", bootsFirst())
        ShopScreens.tap(sheet.requireView(), "Price low to high")
        sheet.dialog!!.cancel() // closing the sheet applies the pick
        ShopScreens.idle { bootsFirst() }
        assertTrue("${wishListTexts(shop)}", bootsFirst())
    }

    private fun rowOf(shop: ActivityController<BottomNavigationActivity>, name: String): View =
        ShopScreens.find(shop.get().requireViewById(R.id.recycler_view)) { it.id == R.id.wish_list_item && name in ShopScreens.texts(it) }!!

    /** The launcher (country stored) opens the shop, where the user picks the wish list tab: a guest's sign-in prompt, else the list. */
    private fun openWishListTab(): ActivityController<BottomNavigationActivity> {
        // The tab is chosen through its bottom navigation id.
        val shop = ShopScreens.openShop(R.id.navigation_wish_list)
        // Either state ends the wait: a guest sees the sign-in prompt, and a signed-in user sees a
        // loaded list.
        ShopScreens.idle { SIGN_IN in wishListTexts(shop) || listLoaded(shop) }
        return shop
    }

    /** The tab shows its list's title with the count and rows with their products, not the grey rows shown while it loads. */
    private fun listLoaded(shop: ActivityController<BottomNavigationActivity>): Boolean =
        Regex(""".+ \(\d+\)""").matches(shop.get().requireViewById<TextView>(R.id.wish_list_total_count).text) &&
            ShopScreens.find(shop.get().requireViewById(R.id.recycler_view)) { it.id == R.id.item_designer && (it as TextView).text.isNotEmpty() } != null

    /** The tab's sign-in prompt opens the sign-in form; the seed user signs in and the shop resumes. */
    private fun signInFromTheTab(shop: ActivityController<BottomNavigationActivity>) {
        // Drains the activities started so far, so the queue holds only those started from the
        // sign-in tap onward.
        while (shadowOf(shop.get()).nextStartedActivity != null) Unit
        ShopScreens.tap(shop.get().window.decorView, SIGN_IN)
        ShopScreens.signIn(shop)
        // Sign-in is done only once the primary list shows both seeded items.
        ShopScreens.idle { "Wish list (2)" in wishListTexts(shop) && listLoaded(shop) }
    }

    /** The list selector the tab's title opens, loaded from the stand-in; it is closed again. */
    private fun selectorTexts(shop: ActivityController<BottomNavigationActivity>): List<String> {
        val selector = openSelector(shop)
        val texts = ShopScreens.texts(selector.requireView())
        // The selector is closed after reading, and the idle lets the dismissal finish before the
        // next openSelector clicks the title again.
        selector.dismiss()
        ShopScreens.idle()
        return texts
    }

    private fun openSelector(shop: ActivityController<BottomNavigationActivity>): DialogFragment {
        // The title area opens the list selector.
        shop.get().requireViewById<View>(R.id.wish_list_total_count_wrapper).performClick()
        // Waits until the selector shows the primary list's label, so its lists have loaded and
        // not just its frame.
        ShopScreens.idle { shop.get().supportFragmentManager.findFragmentByTag("WISH_LIST_SELECTOR_TAG")?.view?.let { view -> ShopScreens.texts(view).any { it.startsWith("Wish list (") } } == true }
        return shop.get().supportFragmentManager.findFragmentByTag("WISH_LIST_SELECTOR_TAG") as DialogFragment
    }

    /** Opens the selector, where [action] opens the list form. */
    private fun openListForm(shop: ActivityController<BottomNavigationActivity>, action: (View) -> Unit): AlertDialog {
        action(openSelector(shop).requireView())
        ShopScreens.idle()
        // The form is a DialogFragment under WISH_LIST_FORM_FRAGMENT_TAG; its dialog is cast to
        // AlertDialog so its buttons can be reached.
        return (shop.get().supportFragmentManager.findFragmentByTag("WISH_LIST_FORM_FRAGMENT_TAG") as DialogFragment).dialog as AlertDialog
    }

    /**
     * Finds the name view whose text equals the label, then the edit button in the same row
     * through that view's parent.
     */
    private fun editButtonOf(selector: View, label: String): View =
        ShopScreens.find(selector) { it.id == R.id.wish_list_name && (it as TextView).text == label }!!
            .let { (it.parent as View).requireViewById(R.id.wish_list_edit) }

    private fun submit(shop: ActivityController<BottomNavigationActivity>, form: AlertDialog, name: String, done: String) {
        // Setting the name text and idling lets the form react to the text before the positive
        // button is pressed.
        form.requireViewById<TextView>(R.id.name_text).text = name
        ShopScreens.idle()
        letMessageGo(shop)
        form.getButton(Dialog.BUTTON_POSITIVE).performClick()
        // Waits for the message the action shows, such as "Wish list created", then asserts it is
        // on screen.
        ShopScreens.idle { done in ShopScreens.texts(shop.get().window.decorView) }
        assertTrue(done in ShopScreens.texts(shop.get().window.decorView))
    }

    private fun letMessageGo(shop: ActivityController<BottomNavigationActivity>) = ShopScreens.letMessageGo(shop.get().window.decorView)

    /**
     * The !! fails the test if the tab's fragment is not attached.
     */
    private fun wishListTexts(shop: ActivityController<BottomNavigationActivity>): List<String> =
        ShopScreens.texts(shop.get().supportFragmentManager.findFragmentByTag("WISH_LIST")!!.requireView())

    private companion object {
        // The guest prompt's text, used both to find the sign-in tap target and to tell a guest
        // from a signed-in user.
        const val SIGN_IN = "Sign in to keep your wish list on all devices"
    }
}
