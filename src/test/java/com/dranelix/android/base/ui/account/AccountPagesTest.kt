/*
 * Drives the signed-in account pages under Robolectric against a StubServer that each test starts
 * on port 0 and publishes through the stubserver.url system property. On its first call, openPage
 * opens the shop on the account tab and signs in, keeping that controller in shop for later calls.
 * It then taps a row, builds AccountActivity from the intent the tap started and waits until an
 * optional loaded check holds. pageController keeps the last page's controller for lifecycle
 * calls. Most tests change something, wait for the page to show it, then open the page again so
 * the check reads the server's data rather than the first page's views.
 */
package com.dranelix.android.base.ui.account

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.database.room.entity.Language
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * The signed-in account tab's pages as a user meets them: the wallet, the
 * user's details (name and e-mail), reservations and store credit, each opened from its row and answering from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AccountPagesTest {

    /**
     * Recreated for every test in startBackEnd and stopped in stopBackEnd, so no test sees another
     * test's data changes.
     */
    private lateinit var server: StubServer

    @Before
    fun startBackEnd() {
        server = StubServer.start(0)
        // Set before any screen is built, pointing stubserver.url at this test's server address.
        System.setProperty("stubserver.url", server.baseUrl())
        // The US shop is what the "$31.75" store-credit amount and the state field in the card
        // form are checked against.
        ShopScreens.presetCountry("US", "en")
    }

    @After
    fun stopBackEnd() {
        server.stop()
    }

    /**
     * Removing the only saved card leaves the empty-wallet message; reopening Wallet builds a
     * fresh page, so the card's absence there shows the server dropped it.
     */
    @Test
    fun walletRemovesASavedCard() {
        val wallet = openPage("Wallet") { "Card ending 4242" in ShopScreens.texts(it.window.decorView) }
        // The first argument prints every text on screen when the assertion fails.
        assertTrue(ShopScreens.texts(wallet.window.decorView).toString(), "Card ending 4242" in ShopScreens.texts(wallet.window.decorView))
        ShopScreens.tap(wallet.window.decorView, "Remove")
        ShopScreens.idle { "You have no saved cards" in ShopScreens.texts(wallet.window.decorView) }
        assertTrue("You have no saved cards" in ShopScreens.texts(wallet.window.decorView))
        val again = openPage("Wallet") { "You have no saved cards" in ShopScreens.texts(it.window.decorView) }
        assertFalse("Card ending 4242" in ShopScreens.texts(again.window.decorView))
    }

    @Test
    fun walletEditsASavedCard() {
        // The saved card's billing country is the United Kingdom; the shop (US) asks the form for a state.
        val wallet = openPage("Wallet") { "Card ending 4242" in ShopScreens.texts(it.window.decorView) }
        // Tapping the card row opens the card form as a dialog, which is then taken as the latest
        // dialog.
        ShopScreens.tap(wallet.window.decorView, "Card ending 4242")
        ShopScreens.idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val form = ShadowDialog.getLatestDialog().window!!.decorView
        val country = form.findViewById<Spinner>(R.id.card_form_country_spinner)!!
        // The country spinner gets its adapter only after the countries load, so its selection is
        // read after that.
        ShopScreens.idle { country.adapter != null }
        // The card's own country is preselected; its prefilled details count as filled in, so
        // a new expiry and the missing state are all it takes.
        assertEquals("GB", (country.selectedItem as CountryEntity).countryIso)
        // Only the year is changed; "Expires 09/31" below shows the saved month 09 kept alongside
        // the new year 31.
        form.findViewById<TextView>(R.id.card_form_expiry_year_edit_text)!!.text = "31"
        form.findViewById<TextView>(R.id.card_form_province_edit_text)!!.text = "Yorkshire"
        ShopScreens.tap(form, "Add card")
        ShopScreens.idle { "Expires 09/31" in ShopScreens.texts(wallet.window.decorView) }
        val texts = ShopScreens.texts(wallet.window.decorView)
        // The billing line joins street, city, the province just typed, postcode and the country
        // ISO code GB.
        assertTrue(texts.toString(), "Expires 09/31" in texts && "12 Example Row, London, Yorkshire, N1 7AA, GB" in texts)
    }

    /**
     * Created on the first openPage call of a test and reused after that, so sign-in runs once per
     * test; JUnit builds a new instance per test, so it starts null each time.
     */
    private var shop: org.robolectric.android.controller.ActivityController<com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity>? = null
    /**
     * The controller of the page openPage built last; tests use it to pause and resume that page.
     */
    private var pageController: org.robolectric.android.controller.ActivityController<AccountActivity>? = null

    /** The signed-in account tab's [row] opens its page in AccountActivity; answers it once [loaded] holds. */
    private fun openPage(row: String, loaded: ((android.app.Activity) -> Boolean)? = null): android.app.Activity {
        // On the first call only: open the account tab, tap Sign in and complete sign-in before
        // any row is tapped.
        val shop = shop ?: ShopScreens.openShop(R.id.navigation_account).also {
            ShopScreens.tap(it.get().requireViewById(R.id.account_recycler_view), "Sign in")
            ShopScreens.signIn(it)
            shop = it
        }
        val list = shop.get().requireViewById<RecyclerView>(R.id.account_recycler_view)
        // Back to the top, then wait for "My orders", a row only the signed-in menu has, so the
        // row search starts from a loaded menu.
        list.scrollToPosition(0)
        ShopScreens.idle { "My orders" in ShopScreens.texts(list) }
        ShopScreens.scrollTo(list, row)
        // Drains activities started earlier, so the next one read after the tap is the one this
        // row started.
        while (shadowOf(shop.get()).nextStartedActivity != null) Unit
        ShopScreens.tap(list, row)
        // setup() runs the page through create, start and resume; its controller is kept in
        // pageController.
        val page = Robolectric.buildActivity(AccountActivity::class.java, shadowOf(shop.get()).nextStartedActivity).setup().also { pageController = it }.get()
        // Without a loaded check only pending work is run; with one, waiting continues until the
        // check holds.
        if (loaded == null) ShopScreens.idle() else ShopScreens.idle { loaded(page) }
        return page
    }

    /** The details page shows its form with the user's details from the stand-in. */
    private fun detailsLoaded(page: android.app.Activity) =
        page.requireViewById<View>(R.id.change_email_layout).isShown && page.requireViewById<TextView>(R.id.current_email_edit_text).text.isNotEmpty()

    /** The address book lists the seed user's default address. */
    private fun addressesLoaded(page: android.app.Activity) = ShopScreens.texts(page.window.decorView).any { "12 Example Row" in it }

    /**
     * Saves a new first name, waits for the confirmation message, then reopens My details to read
     * the stored name.
     */
    @Test
    fun myDetailsChangesTheFirstName() {
        val details = openPage("My details", ::detailsLoaded)
        val firstName = details.requireViewById<TextView>(R.id.first_name_edit_text)
        assertEquals("Jane", firstName.text.toString())
        firstName.text = "Janet"
        ShopScreens.tap(details.requireViewById(R.id.save_user_details_button), "Save")
        ShopScreens.awaitMessage("Your details have been updated") { ShopScreens.texts(details.window.decorView) }
        assertEquals("Janet", openPage("My details", ::detailsLoaded).requireViewById<TextView>(R.id.first_name_edit_text).text.toString())
    }

    @Test
    fun myDetailsKeepsTheChosenLanguageWhenTheScreenResumes() {
        val details = openPage("My details", ::detailsLoaded)
        val languages = details.requireViewById<Spinner>(R.id.preferred_language_spinner)
        ShopScreens.idle { languages.adapter != null }
        // Index of the first language whose locale starts with "fr"; first throws if the list has
        // none, failing the test.
        val french = (0 until languages.count).first { (languages.getItemAtPosition(it) as Language).locale.startsWith("fr") }
        languages.setSelection(french)
        // Pausing and resuming the page must not put the spinner back on the language loaded from
        // the server.
        pageController!!.pause().resume()
        ShopScreens.idle()
        assertEquals(french, languages.selectedItemPosition)
    }

    /**
     * The Save button follows the e-mail's validity: "jane.new@" keeps it disabled, and a full
     * address enables it.
     */
    @Test
    fun myDetailsChangesTheEmail() {
        val details = openPage("My details", ::detailsLoaded)
        val save = details.requireViewById<View>(R.id.save_email_address_button)
        assertTrue(details.requireViewById<View>(R.id.change_email_layout).isShown)
        assertEquals("jane.doe@mail.example", details.requireViewById<TextView>(R.id.current_email_edit_text).text.toString())
        val newEmail = details.requireViewById<TextView>(R.id.new_email_edit_text)
        newEmail.text = "jane.new@"
        // Runs the pending validation for the typed text before the button state is checked.
        ShopScreens.idle()
        assertFalse("a bad address is refused", save.isEnabled)
        newEmail.text = "jane.new@mail.example"
        ShopScreens.idle { save.isEnabled }
        ShopScreens.tap(save, "Save")
        ShopScreens.awaitMessage("Your details have been updated") { ShopScreens.texts(details.window.decorView) }
        assertTrue(ShopScreens.texts(details.window.decorView).toString(), "Your details have been updated" in ShopScreens.texts(details.window.decorView))
        // A fresh page reads the current e-mail from the server, showing the change was stored.
        assertEquals("jane.new@mail.example", openPage("My details", ::detailsLoaded).requireViewById<TextView>(R.id.current_email_edit_text).text.toString())
    }

    /**
     * A 1600dp-tall screen gives the list room to lay out every row, which the count of shown
     * Remove buttons below relies on.
     */
    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun addressBookAddsEditsAndRemovesAnAddress() {
        val book = openPage("Address book", ::addressesLoaded)
        fun listed(text: String) = ShopScreens.texts(book.window.decorView).any { text in it }
        fun form() = ShadowDialog.getLatestDialog().window!!.decorView
        // Finds the form field whose TextInputLayout hint matches, waiting until it exists, and
        // fails with the form's texts if it never appears.
        fun field(hint: String): TextView {
            ShopScreens.idle { ShopScreens.find(form()) { (it as? TextInputLayout)?.hint == hint } != null }
            return (ShopScreens.find(form()) { (it as? TextInputLayout)?.hint == hint } as? TextInputLayout)?.editText
                ?: error("No \"$hint\" field: ${ShopScreens.texts(form())}")
        }
        // Opens the empty form from the floating button, fills every field, saves and waits until
        // the street appears in the list.
        fun add(street: String) {
            book.requireViewById<android.view.View>(R.id.address_book_fab).performClick()
            ShopScreens.idle { ShadowDialog.getLatestDialog()?.isShowing == true }
            field("First name").text = "Ann"
            field("Last name").text = "Lee"
            field("Address").text = street
            field("City").text = "Albany"
            field("State / county").text = "NY"
            field("Postcode").text = "12207"
            ShopScreens.tap(form(), "Save address")
            ShopScreens.idle { listed(street) }
            assertTrue(ShopScreens.texts(book.window.decorView).toString(), listed(street))
        }
        // Remove is offered on every row, the default's as well as the other address's.
        add("5 Main Street")
        // Counts shown Remove buttons over the whole view tree; 2 means the seed address and the
        // one just added each offer one.
        fun removes(view: android.view.View = book.window.decorView): Int = (if (view.id == R.id.address_item_remove && view.isShown) 1 else 0) +
            ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).sumOf { removes(group.getChildAt(it)) } } ?: 0)
        assertEquals(2, removes())

        val row = ShopScreens.find(book.window.decorView) { it is TextView && "5 Main Street" in it.text }!!
        // Climbs from the row's text to its enclosing CardView so the tap hits that card's Edit
        // and not another row's.
        ShopScreens.tap(generateSequence(row) { it.parent as? android.view.View }.first { it is androidx.cardview.widget.CardView }, "Edit")
        ShopScreens.idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("5 Main Street", field("Address").text.toString())
        field("Address").text = "7 Main Street"
        // The same form, opened on an existing address, saves with "Update address".
        ShopScreens.tap(form(), "Update address")
        ShopScreens.idle { listed("7 Main Street") }
        assertTrue(listed("7 Main Street"))

        val edited = ShopScreens.find(book.window.decorView) { it is TextView && "7 Main Street" in it.text }!!
        ShopScreens.tap(generateSequence(edited) { it.parent as? android.view.View }.first { it is androidx.cardview.widget.CardView }, "Remove")
        ShopScreens.idle { !listed("7 Main Street") }
        assertFalse(listed("7 Main Street"))
        // A second page reads the list from the server; book stays the page used in the steps
        // below.
        assertFalse(openPage("Address book", ::addressesLoaded).let { page -> ShopScreens.texts(page.window.decorView).any { "7 Main Street" in it } })

        // Removing the last address leaves the empty address book.
        val last = ShopScreens.find(book.window.decorView) { it is TextView && "12 Example Row" in it.text }!!
        ShopScreens.tap(generateSequence(last) { it.parent as? android.view.View }.first { it is androidx.cardview.widget.CardView }, "Remove")
        // The text is read from the string resource, so the check follows the app's wording.
        val empty = book.getString(R.string.account_address_book_no_addresses_text_top)
        ShopScreens.idle { listed(empty) }
        assertTrue(ShopScreens.texts(book.window.decorView).toString(), listed(empty) && !listed("12 Example Row"))
    }

    /**
     * The reservation list loads after the page opens, so the product name is waited for before
     * the assertion.
     */
    @Test
    fun reservationsListTheReservedProduct() {
        val page = openPage("Reservations")
        ShopScreens.idle { ShopScreens.texts(page.window.decorView).any { "Grained leather tote" in it } }
        assertTrue(ShopScreens.texts(page.window.decorView).toString(),
                ShopScreens.texts(page.window.decorView).any { "Grained leather tote" in it })
    }

    @Test
    fun storeCreditShowsTheBalance() {
        val page = openPage("Store credit")
        // Empty text until the view exists and is filled, so the wait below can poll it.
        fun amount() = page.findViewById<TextView>(R.id.account_combined_store_credit_amount)?.text?.toString().orEmpty()
        ShopScreens.idle { amount().isNotEmpty() }
        // The stand-in's £25.00 goodwill credit, converted to the US store's dollars.
        assertEquals(ShopScreens.texts(page.window.decorView).toString(), "\$31.75", amount())
        assertTrue("Jane Doe" in ShopScreens.texts(page.window.decorView))
        // The page opens at its top, its name row first, on the default screen too.
        val rows = page.requireViewById<RecyclerView>(R.id.account_combined_recyclerview)
        // The first laid-out child is at adapter position 0, so the list has not been scrolled
        // down.
        assertEquals(0, rows.getChildAdapterPosition(rows.getChildAt(0)))
    }
}
