/*
 * Drives the native checkout end to end against a StubServer. Each test fills a guest bag through
 * the app's own add-to-bag request, opens the bag from the toolbar, taps "Proceed to purchase",
 * signs in, and builds the CheckoutActivity the shop asked to start. Robolectric does not start
 * activities itself, so each started intent is taken from the shadow and built by hand.
 * ShopScreens reads screens as texts and taps views by their text. standInBag reads the server's
 * bag through the app's own use case, so what the checkout shows can be compared with what the
 * server holds.
 */
package com.dranelix.android.base.ui.fragment.checkout

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dranelix.android.base.ui.adapter.bag.PaymentMethodsAdapter
import com.google.android.material.textfield.TextInputLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.ui.adapter.checkout.CheckoutAdapter
import android.widget.TextView
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.CheckoutActivity
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.base.ui.livedata.bag.BagLiveData
import com.dranelix.android.base.ui.view.GiftMessageView
import com.dranelix.android.base.ui.view.MenuBagActionView
import com.dranelix.android.base.utils.PriceNewFormatter
import com.dranelix.android.base.zlayer.features.bag.viewmodel.BagViewModel
import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.bag.model.Bag
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import com.obrario.sdk.bag.model.BagTransactionItem
import com.obrario.sdk.bag.model.OrderMessage
import com.obrario.sdk.bag.model.PackagingOptionType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The native checkout as the bag's "Proceed to purchase" opens it: a guest with a filled bag is
 * asked to sign in, and once signed in the checkout shows the bag's items and total.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutFragmentTest {

    /**
     * A new server for each test, since JUnit creates a new instance per test. setUp publishes its
     * baseUrl as the stubserver.url property, and tearDown stops it.
     */
    private val server = stubserver.StubServer.start(0)
    /**
     * Set by proceedToPurchase. Every helper that reads it needs proceedToPurchase to have run
     * first.
     */
    private lateinit var shop: ActivityController<BottomNavigationActivity>

    @Before
    fun setUp() {
        System.setProperty("stubserver.url", server.baseUrl())
        // The shop is preset to GB in English. The card form test relies on this when it expects
        // United Kingdom to be preselected as the billing country.
        ShopScreens.presetCountry("GB", "en")
    }

    @After
    fun tearDown() = server.stop()

    /** The guest bag filled as BagFragmentTest fills it, the bag opened from the toolbar and "Proceed to purchase" tapped. */
    private fun proceedToPurchase(vararg items: BagTransactionItem): Bag {
        shop = ShopScreens.openShop()
        // The bag is filled without the product screens. The app's own add-to-bag request is run
        // synchronously through a BagLiveData injected from the app component. The response body
        // is the bag the server then holds, which is returned to the caller.
        val bagRequests = BagLiveData().also { NapApplication.getComponent().inject(it) }
        val bag = bagRequests.addToBagFactory.createRequest(items.toList(), emptyMap()).execute().body()!!
        val decor = shop.get().window.decorView
        // The toolbar's bag action has no text to tap, so it is found by its view type.
        ShopScreens.find(decor) { it is MenuBagActionView }!!.performClick()
        // The bag's total shows in its bottom bar, by the purchase button, once the bag has loaded.
        ShopScreens.idle { ShopScreens.texts(decor).let { "Proceed to purchase" in it && it.any { text -> text.startsWith("Total ") } } }
        // Drains every start-for-result intent queued so far. The next one peeked after the tap is
        // then the one that tap caused.
        while (shadowOf(shop.get()).nextStartedActivityForResult != null) Unit
        ShopScreens.tap(decor, "Proceed to purchase")
        return bag
    }

    /** The sign-in the bag asks for, as jane.doe, handed back to the bag; answers the checkout it starts. */
    private fun signInAndOpenCheckout(): Activity {
        // As a guest, the tap must first start AccountActivity for a result. The checkout request
        // is queued only after signIn, and is then read and built by hand.
        assertEquals(AccountActivity::class.java.name, shadowOf(shop.get()).peekNextStartedActivityForResult().intent.component?.className)
        ShopScreens.signIn(shop)
        ShopScreens.idle { shadowOf(shop.get()).peekNextStartedActivityForResult() != null }
        val checkoutRequest: Intent = shadowOf(shop.get()).nextStartedActivityForResult.intent
        assertEquals(CheckoutActivity::class.java.name, checkoutRequest.component?.className)
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, checkoutRequest).setup().get()
        // The order summary shows only once the checkout's own load of the bag is done.
        ShopScreens.idle { checkout.getString(R.string.checkout_order_summary_title) in texts(checkout) }
        return checkout
    }

    /** The stand-in's bag as the app's own bag use case reads it. */
    private fun standInBag(activity: Activity): Bag = runBlocking {
        // Reads the bag through the Hilt entry point for BagViewModel's dependencies, the
        // order-calculate use case the app itself uses. Any answer other than success fails the
        // cast.
        val result = EntryPointAccessors.fromApplication(activity.application, BagViewModel.Dependencies::class.java).orderCalculateUseCase().invoke()
        (result as UseCaseResult.SuccessResult<Bag>).value
    }

    /** What the checkout shows, its list scrolled through row by row as a user would. */
    private fun texts(checkout: Activity): List<String> {
        val list = checkout.requireViewById<RecyclerView>(R.id.checkout_recycler_view)
        // A RecyclerView binds only rows near its visible area. Each position is therefore
        // scrolled to and the looper idled before its texts are gathered, and distinct drops texts
        // seen from several scroll positions. The list goes back to the top afterwards, so later
        // taps by text find the first rows. The window's texts come first, so some entries can
        // appear twice in the result.
        val rows = (0 until (list.adapter?.itemCount ?: 0)).flatMap {
            list.scrollToPosition(it)
            shadowOf(Looper.getMainLooper()).idle()
            ShopScreens.texts(list)
        }.distinct()
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        return ShopScreens.texts(checkout.window.decorView) + rows
    }

    @Test
    fun proceedToPurchaseOpensTheCheckoutWithTheBagsItemsAndTotal() {
        val bag = proceedToPurchase(BagTransactionItem("100100-BLK-S", 2), BagTransactionItem("100500-NAV-M", 1))
        val checkout = signInAndOpenCheckout()
        val shown = texts(checkout)

        // Signing in moved the guest bag's lines into the account's bag, which the checkout shows.
        val standIn = standInBag(checkout)
        assertTrue(standIn.orderItems.map { it.partNumber }.containsAll(bag.orderItems.map { it.partNumber }))
        val total = standIn.grandTotal!!
        // The expected total is formatted the way the app formats prices, from the server's
        // amount, divisor and currency, so no currency or decimal places are hard-coded.
        val price = PriceNewFormatter.formatPrice(total.amount, total.divisor, PriceNewFormatter.getCurrency(total.currency))
        assertTrue(shown.toString(), shown.containsAll(listOf(checkout.getString(R.string.checkout_items_multiple, standIn.orderQuantity), price)))
        // The summary's subtotal is the products' price.
        val products = standIn.totalProductsPrice!!
        val list = checkout.requireViewById<RecyclerView>(R.id.checkout_recycler_view)
        // The list is scrolled to the first order-summary row so its subtotal view is bound before
        // it is looked up by id among the list's children.
        list.scrollToPosition((0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == CheckoutAdapter.CHECKOUT_ORDER_SUMMARY })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PriceNewFormatter.formatPrice(products.amount, products.divisor, PriceNewFormatter.getCurrency(products.currency)),
            list.requireViewById<TextView>(R.id.order_summary_sub_total_value).text.toString())
    }
    @Test
    fun aCheckoutTurnedBeforeItsBagHasLoadedOpensAgainWithTheBag() {
        proceedToPurchase(BagTransactionItem("100100-BLK-S", 1))
        ShopScreens.signIn(shop)
        ShopScreens.idle { shadowOf(shop.get()).peekNextStartedActivityForResult() != null }
        val request: Intent = shadowOf(shop.get()).nextStartedActivityForResult.intent
        // Turned at once, before the checkout's own load of the bag has come back.
        val controller = Robolectric.buildActivity(CheckoutActivity::class.java, request).setup().recreate()
        val checkout = controller.get()
        ShopScreens.idle { checkout.getString(R.string.checkout_order_summary_title) in texts(checkout) }
        assertTrue(texts(checkout).contains(checkout.getString(R.string.checkout_order_summary_title)))
    }

    @Test
    fun aNewBagWithAnOrderMessageReportsItsAddedRows() {
        // Built directly with an empty Bag, no-op lambdas and GB; no screen or server is involved.
        val adapter = CheckoutAdapter(Bag(), { _, _ -> }, {}, { false }, {}, {}, "GB", false, false, context = RuntimeEnvironment.getApplication())
        // A ConcatAdapter counts the rows only from what the adapter reports, as a RecyclerView keeps track of them.
        val list = ConcatAdapter(adapter)
        // Going from an empty bag to one carrying a sold-out order message adds rows. If the
        // adapter changed its rows without notifying, the ConcatAdapter's count would lag behind
        // the adapter's own.
        adapter.updateAdapter(Bag(orderMessages = listOf(OrderMessage("ERROR", code = "ITEM_STOCK_SOLDOUT"))), CheckoutAdapter.Companion.Status.PageLoadSuccess)
        assertEquals(adapter.itemCount, list.itemCount)
    }

    /** Taps the checkout row of [viewType] as a user's tap reaches it: the row scrolled into view and clicked. */
    private fun tapRow(checkout: Activity, viewType: Int) {
        val list = checkout.requireViewById<RecyclerView>(R.id.checkout_recycler_view)
        // The first position of that view type is used. The helper fails with
        // NoSuchElementException if the checkout shows no such row.
        val position = (0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == viewType }
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, which
        // is why the scroll and idle come first.
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        row.performClick()
        ShopScreens.idle()
    }

    /** Taps the first row of the list [listId] on the screen the checkout now shows. */
    private fun tapFirst(checkout: Activity, listId: Int) {
        val list = checkout.requireViewById<RecyclerView>(listId)
        // The sheet's rows arrive after its own load, so the first child is waited for before it
        // is clicked.
        ShopScreens.idle { list.childCount > 0 }
        list.getChildAt(0).performClick()
        ShopScreens.idle()
    }

    /** The stand-in's own address for jane.doe, chosen from the addresses the row opens, then a shipping method. */
    private fun chooseAddressAndMethod(checkout: Activity) {
        // Each step waits for what the next one needs. The first saved address is picked, then the
        // checkout must show "Example Row" again, then a shipping method is confirmed. The helper
        // returns only once the server's first order item has a shipping method, so later steps
        // start from the server's updated bag.
        tapRow(checkout, CheckoutAdapter.CHECKOUT_SHIPPING_ADDRESS)
        tapFirst(checkout, R.id.shipping_address_recycler_view)
        ShopScreens.idle { texts(checkout).any { it.contains("Example Row") } }
        tapRow(checkout, CheckoutAdapter.CHECKOUT_SHIPPING_METHOD)
        ShopScreens.tap(checkout.window.decorView, "Standard")
        ShopScreens.tap(checkout.window.decorView, "Confirm")
        ShopScreens.idle { checkout.findViewById<View>(R.id.checkout_recycler_view) != null }
        ShopScreens.idle { standInBag(checkout).orderItems.first().shippingMethodId != null }
    }

    @Test
    fun theUsersAddressAndAShippingMethodAreChosenFromTheirRows() {
        proceedToPurchase(BagTransactionItem("100100-BLK-S", 1))
        val checkout = signInAndOpenCheckout()
        chooseAddressAndMethod(checkout)
        val shown = texts(checkout)
        val standIn = standInBag(checkout)
        // The server's bag is checked as well as the screen, so the choices must have been sent,
        // not only shown.
        assertEquals("A1", standIn.orderItems.first().shippingAddress?.id)
        assertEquals("STANDARD", standIn.orderItems.first().shippingMethodId)
        assertTrue(shown.toString(), shown.any { it.contains("12 Example Row") } && shown.any { it.contains("Standard") })
    }

    /** Taps the first row of [viewType] in the payment methods list. */
    private fun tapPaymentRow(checkout: Activity, viewType: Int) {
        val list = checkout.requireViewById<RecyclerView>(R.id.payment_methods_recycler_view)
        ShopScreens.idle { list.adapter != null }
        // Waits for the adapter because the payment methods screen sets it only after loading. The
        // first row of the requested type is then scrolled into view before it is clicked.
        val position = (0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == viewType }
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShopScreens.idle()
    }

    /** On the payment methods the payment row opened: the saved card picked and confirmed, as the checkout then shows it. */
    private fun confirmSavedCard(checkout: Activity) {
        tapPaymentRow(checkout, PaymentMethodsAdapter.PAYMENT_METHODS_CARD_ITEM)
        ShopScreens.tap(checkout.window.decorView, "Use this payment method")
        // Waits until the server's bag has a payment instruction, then idles once more so the
        // checkout's redraw after the confirmation has run.
        ShopScreens.idle { standInBag(checkout).paymentInstruction.isNotEmpty() }
        ShopScreens.idle()
    }

    @Test
    fun theCardFormRefusesABadNumberAndExpiryAndTheSavedCardIsSelected() {
        proceedToPurchase(BagTransactionItem("100100-BLK-S", 1))
        val checkout = signInAndOpenCheckout()
        chooseAddressAndMethod(checkout)
        tapRow(checkout, CheckoutAdapter.CHECKOUT_PAYMENT_METHOD)
        tapPaymentRow(checkout, PaymentMethodsAdapter.PAYMENT_METHODS_ADD_CARD_ITEM)
        // The add-card form is a dialog fragment, found by the tag PaymentMethodsFragment shows it
        // under.
        val form = (checkout as FragmentActivity).supportFragmentManager.findFragmentByTag(PaymentMethodsFragment.ADD_CARD_TAG) as DialogFragment
        val formView = form.requireView()
        // An eight-digit number, which the form must mark as an error.
        formView.requireViewById<TextView>(R.id.card_form_card_number_edit_text).text = "1234 5678"
        // The expiry is only checked for presence: a month typed, then cleared.
        formView.requireViewById<TextView>(R.id.card_form_expiry_month_edit_text).apply { text = "1"; text = "" }
        // Waits for the expiry error to appear after the text changes. Both wrappers must then
        // carry an error and the submit button must be disabled.
        ShopScreens.idle { formView.requireViewById<TextInputLayout>(R.id.card_form_expiry_month_wrapper).error != null }
        val errors = listOf(R.id.card_form_card_number_wrapper, R.id.card_form_expiry_month_wrapper).map { formView.requireViewById<TextInputLayout>(it).error }
        assertTrue(errors.toString(), errors.none { it.isNullOrEmpty() })
        assertTrue(!formView.requireViewById<View>(R.id.card_form_submit_button).isEnabled)
        // The form closed by its toolbar's close button, back on the payment methods.
        ShopScreens.find(formView.requireViewById(R.id.card_form_toolbar)) { it is ImageButton }!!.performClick()
        ShopScreens.idle()

        confirmSavedCard(checkout)
        assertEquals("tok_jane_visa", standInBag(checkout).paymentInstruction.first().creditCardDetails?.cardToken)
        // Back on the payment methods, the card now paying is listed once, as the saved card it is.
        tapRow(checkout, CheckoutAdapter.CHECKOUT_PAYMENT_METHOD)
        val methods = checkout.requireViewById<RecyclerView>(R.id.payment_methods_recycler_view)
        ShopScreens.idle { methods.adapter != null }
        // Counted by view type over every adapter position, bound or not, so a second entry for
        // the same card further down would also be caught.
        assertEquals(1, (0 until methods.adapter!!.itemCount).count { methods.adapter!!.getItemViewType(it) == PaymentMethodsAdapter.PAYMENT_METHODS_CARD_ITEM })
        ShopScreens.tap(checkout.window.decorView, "Use this payment method")
        // The payment row's line breaks are HTML, shown as breaks rather than as markup.
        val shown = texts(checkout)
        assertTrue(shown.toString(), shown.any { it.startsWith("Expires ") } && shown.none { it.contains("<br>") })
    }

    @Test
    fun aNewCardWithAnOptionalCountyLeftEmptyIsAddedAsTheOrdersCardAndThePaymentIsDeclined() {
        proceedToPurchase(BagTransactionItem(ShopScreens.firstSku(), 1))
        val checkout = signInAndOpenCheckout()
        chooseAddressAndMethod(checkout)
        tapRow(checkout, CheckoutAdapter.CHECKOUT_PAYMENT_METHOD)
        tapPaymentRow(checkout, PaymentMethodsAdapter.PAYMENT_METHODS_ADD_CARD_ITEM)
        val form = (checkout as FragmentActivity).supportFragmentManager.findFragmentByTag(PaymentMethodsFragment.ADD_CARD_TAG) as DialogFragment
        val formView = form.requireView()
        // The form shows a loading view while it loads. Fields are filled only once that view is
        // gone.
        ShopScreens.idle { !formView.requireViewById<View>(R.id.card_form_loading_view).isShown }
        // The billing country is chosen by name, the shop's own preselected, whose rules make the county optional.
        val country = formView.requireViewById<Spinner>(R.id.card_form_country_spinner).selectedView
        assertEquals(listOf("United Kingdom"), ShopScreens.texts(country))
        val fields = mapOf(R.id.card_form_card_number_edit_text to "4111111111111111", R.id.card_form_first_name_edit_text to "Ann",
            R.id.card_form_last_name_edit_text to "Lee", R.id.card_form_expiry_month_edit_text to "12", R.id.card_form_expiry_year_edit_text to "30",
            R.id.card_form_address_edit_text to "9 Bill Street", R.id.card_form_city_edit_text to "London", R.id.card_form_zip_code_edit_text to "N1 9GU")
        // setText runs the form's text watchers as typing would. The county is left empty, and the
        // submit button must still be enabled and visible.
        fields.forEach { (id, text) -> formView.requireViewById<EditText>(id).setText(text) }
        ShopScreens.idle()
        val submit = formView.requireViewById<View>(R.id.card_form_submit_button)
        assertTrue(submit.isEnabled && submit.height > 0)
        ShopScreens.tap(submit, "Add card")
        // The form removes itself once the card is added. Until then the payment methods may not
        // list the new card.
        ShopScreens.idle { !form.isAdded }

        // The card the vault took (its brand read off the number) is the one chosen, and the order is refused as unpaid.
        ShopScreens.tap(checkout.window.decorView, "Use this payment method")
        fun card() = standInBag(checkout).paymentInstruction.firstOrNull()?.creditCardDetails?.card
        // Waits until the server reports the card ending in 1111, since the tap can return before
        // the server's bag changes.
        ShopScreens.idle { card()?.lastFourDigits == "1111" }
        val card = card()
        assertEquals("VISA" to "1111", card?.type to card?.lastFourDigits)
        // Passing false keeps the card just added, and the order is placed with it.
        placeOrder(checkout, withSavedCard = false)
        assertTrue(texts(checkout).contains(checkout.getString(R.string.checkout_error_payment_failed)))
    }

    /** Places the order with the saved card (or the card already chosen): the purchase button, then the CVV the dialog asks for. */
    private fun placeOrder(checkout: Activity, withSavedCard: Boolean = true) {
        // Only the default path chooses an address, a method and the saved card. A caller that has
        // already chosen them passes false.
        if (withSavedCard) {
            chooseAddressAndMethod(checkout)
            tapRow(checkout, CheckoutAdapter.CHECKOUT_PAYMENT_METHOD)
            confirmSavedCard(checkout)
        }
        val list = checkout.requireViewById<RecyclerView>(R.id.checkout_recycler_view)
        // "Place order" sits at the end of the list, so the last row is scrolled into view before
        // the tap.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        ShopScreens.idle()
        ShopScreens.tap(checkout.window.decorView, "Place order")
        ShopScreens.idle()
        // The CVV dialog is found by tag. It is answered by setting the field and clicking the
        // positive button, as a user would after typing.
        val cvv = (checkout as FragmentActivity).supportFragmentManager.findFragmentByTag("CVV_DIALOG_FRAGMENT_TAG") as DialogFragment
        val dialog = cvv.dialog as AlertDialog
        dialog.requireViewById<TextView>(R.id.cvv).text = "123"
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The stand-in's answer to the order: the checkout's refusal, or its confirmation in the checkout's place.
        ShopScreens.idle { checkout.supportFragmentManager.findFragmentByTag("CHECKOUT_CONFIRMATION_TAG") != null ||
            checkout.getString(R.string.checkout_error_payment_failed) in texts(checkout) }
    }

    @Test
    fun anUnpaidOrderShowsTheCheckoutsRefusal() {
        proceedToPurchase(BagTransactionItem("100100-BLK-S", 1))
        val checkout = signInAndOpenCheckout()
        placeOrder(checkout)
        val shown = texts(checkout)
        assertTrue(shown.toString(), shown.contains(checkout.getString(R.string.checkout_error_payment_failed)))
        // A refused payment must leave the server's bag untouched.
        assertTrue(standInBag(checkout).orderItems.isNotEmpty())
    }

    @Test
    fun aPaidOrderShowsTheConfirmationWithTheOrderNumber() {
        // Billing is reached statically, so the paid switch outlasts this test. The finally block
        // turns it off again even when an assertion fails.
        stubserver.Billing.setPaidForTests(true)
        try {
            proceedToPurchase(BagTransactionItem("100100-BLK-S", 1))
            val checkout = signInAndOpenCheckout()
            // Read before the order is placed, because the confirmation must show this id and a
            // paid order empties the bag.
            val orderId = standInBag(checkout).orderId
            placeOrder(checkout)
            val fragments = (checkout as FragmentActivity).supportFragmentManager
            ShopScreens.idle { fragments.findFragmentByTag("CHECKOUT_CONFIRMATION_TAG") != null }
            val confirmation = fragments.findFragmentByTag("CHECKOUT_CONFIRMATION_TAG")!!
            val list = confirmation.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
            ShopScreens.idle { list.childCount > 0 }
            val shown = ShopScreens.texts(list)
            assertTrue(shown.toString(), shown.contains(checkout.getString(R.string.checkout_order_info, orderId)))
            assertTrue(standInBag(checkout).orderItems.isEmpty())
        } finally {
            stubserver.Billing.setPaidForTests(false)
        }
    }

    @Test
    fun theItemsRowOpensTheOrdersItems() {
        proceedToPurchase(BagTransactionItem("100100-BLK-S", 1), BagTransactionItem("100500-NAV-M", 1))
        val checkout = signInAndOpenCheckout()
        tapRow(checkout, CheckoutAdapter.CHECKOUT_ORDER_ITEMS)

        val items = (checkout as FragmentActivity).supportFragmentManager.findFragmentByTag("CHECKOUT_ITEMS_FRAGMENT_TAG") as DialogFragment
        // The sheet lists the order's lines, one row each.
        assertTrue(items.dialog!!.isShowing)
        // Two bag lines, so the sheet's adapter must report exactly two rows.
        assertEquals(2, items.requireView().requireViewById<RecyclerView>(R.id.checkout_items_recycler_view).adapter?.itemCount)
    }

    @Test
    fun theOrdersItemsKeepTheirDutiesNoteWhenTheScreenTurns() {
        proceedToPurchase(BagTransactionItem("100100-BLK-S", 1))
        ShopScreens.signIn(shop)
        ShopScreens.idle { shadowOf(shop.get()).peekNextStartedActivityForResult() != null }
        val controller = Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(shop.get()).nextStartedActivityForResult.intent).setup()
        ShopScreens.idle { controller.get().getString(R.string.checkout_order_summary_title) in texts(controller.get()) }
        tapRow(controller.get(), CheckoutAdapter.CHECKOUT_ORDER_ITEMS)

        // recreate destroys and rebuilds the checkout with the items sheet open. The fragment
        // manager must restore the sheet under the same tag.
        val turned = controller.recreate().get()
        ShopScreens.idle()
        val items = turned.supportFragmentManager.findFragmentByTag("CHECKOUT_ITEMS_FRAGMENT_TAG") as DialogFragment
        // The sheet's first row as its adapter binds it: the stand-in's bag has duties and taxes included.
        val adapter = items.requireView().requireViewById<RecyclerView>(R.id.checkout_items_recycler_view).adapter!!
        // The row is created and bound through the adapter itself, so it need not be laid out on
        // screen.
        val row = adapter.createViewHolder(FrameLayout(turned), adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        assertEquals(turned.getString(R.string.bag_local_ddp_tax_info), row.itemView.requireViewById<TextView>(R.id.product_tax).text.toString())
    }

    @Test
    fun signaturePackagingChosenFromItsRowIsTheOrders() {
        proceedToPurchase(BagTransactionItem("100100-BLK-S", 1))
        val checkout = signInAndOpenCheckout()
        tapRow(checkout, CheckoutAdapter.CHECKOUT_PACKAGING_AND_GIFT_ITEM)

        ShopScreens.tap(checkout.window.decorView, "Signature packaging")
        ShopScreens.tap(checkout.window.decorView, "Confirm")
        // Waits on the server's bag, so the packaging must have been sent, not only selected.
        ShopScreens.idle { standInBag(checkout).packagingOptionType == PackagingOptionType.SIGNATURE }

        assertEquals(PackagingOptionType.SIGNATURE, standInBag(checkout).packagingOptionType)
    }

    @Test
    fun aGiftMessageTypedUnderTheGiftingHeaderIsTheOrders() {
        proceedToPurchase(BagTransactionItem("100100-BLK-S", 1))
        val checkout = signInAndOpenCheckout()
        tapRow(checkout, CheckoutAdapter.CHECKOUT_PACKAGING_AND_GIFT_ITEM)
        val list = checkout.requireViewById<RecyclerView>(R.id.packaging_and_gifting_recycler_view)
        // The gift rows sit at the end of the list. Scrolling there binds them, so their texts and
        // views can be found.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        ShopScreens.idle()

        // The gift rows' header reads as text for the user, not as the string's name.
        val shown = ShopScreens.texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("Gifting", checkout.getString(R.string.checkout_packaging_gift_description))) && shown.none { it.startsWith("Checkout packaging") })
        // The checkbox is clicked, not set, so its click listener runs as it would on a tap.
        list.requireViewById<CheckBox>(R.id.checkout_gift_message_checkbox).performClick()
        list.requireViewById<GiftMessageView>(R.id.checkout_gift_message_edit_text).setText("Happy birthday, Ann")
        ShopScreens.tap(checkout.window.decorView, "Confirm")
        ShopScreens.idle { standInBag(checkout).giftMessage != null }

        val standIn = standInBag(checkout)
        assertEquals("Happy birthday, Ann", standIn.giftMessage)
        assertTrue(standIn.isGift)
    }

    @Test
    fun anAddressAddedAtCheckoutBecomesTheOrdersShippingAddress() {
        proceedToPurchase(BagTransactionItem("100100-BLK-S", 1))
        val checkout = signInAndOpenCheckout()
        tapRow(checkout, CheckoutAdapter.CHECKOUT_SHIPPING_ADDRESS)
        ShopScreens.tap(checkout.requireViewById(R.id.shipping_address_button), "Add a new address")

        saveAddressForm(checkout, "CHECKOUT_ADDRESS_FORM", "7 New Lane")
        ShopScreens.idle { standInBag(checkout).orderItems.first().shippingAddress?.addressLine?.contains("7 New Lane") == true }

        // addressLine is a list, and its first entry must be the line typed.
        assertEquals(listOf("7 New Lane"), standInBag(checkout).orderItems.first().shippingAddress?.addressLine?.take(1))
        // Saving closes the addresses list, as picking one does, back on the checkout.
        ShopScreens.idle { checkout.findViewById<View>(R.id.checkout_recycler_view) != null }
        ShopScreens.idle { texts(checkout).any { it.contains("7 New Lane") } }
        assertTrue(texts(checkout).toString(), texts(checkout).any { it.contains("7 New Lane") })
    }

    /** Fills the address form shown under [tag] as a user types it, with [line] as its address line, and saves it. */
    private fun saveAddressForm(checkout: Activity, tag: String, line: String) {
        val form = (checkout as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        val fields = form.requireView().requireViewById<RecyclerView>(R.id.address_form_recycler_view)
        val values = mapOf("First name" to "Ann", "Last name" to "Lee", "Address" to line, "City" to "London",
            "Postcode" to "N1 9GU", "Phone number" to "07700900123")
        // Waits until at least one field exists. Rows are bound only when near the visible area,
        // so every position is scrolled into view before it is read. Each row's TextInputLayout
        // hint selects its value from the map, and rows without a listed hint are left as they
        // are.
        ShopScreens.idle { ShopScreens.find(fields) { it is EditText } != null }
        for (position in 0 until fields.adapter!!.itemCount) {
            fields.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            fields.findViewHolderForAdapterPosition(position)?.itemView?.let { row ->
                val field = ShopScreens.find(row) { it is TextInputLayout } as TextInputLayout?
                values[field?.hint?.toString()]?.let { field!!.editText!!.setText(it) }
            }
        }
        // "Save address" sits after the fields, so the list goes back to its end before the tap.
        fields.scrollToPosition(fields.adapter!!.itemCount - 1)
        ShopScreens.tap(fields, "Save address")
    }

    @Test
    fun aBillingAddressAddedWithTheCardBecomesTheOrdersBillingAddress() {
        proceedToPurchase(BagTransactionItem("100100-BLK-S", 1))
        val checkout = signInAndOpenCheckout()
        chooseAddressAndMethod(checkout)
        tapRow(checkout, CheckoutAdapter.CHECKOUT_PAYMENT_METHOD)
        tapPaymentRow(checkout, PaymentMethodsAdapter.PAYMENT_METHODS_CARD_ITEM)
        val list = checkout.requireViewById<RecyclerView>(R.id.payment_methods_recycler_view)
        // The billing address title row holds the add-billing-address link. It is found by view
        // type and its wrapper is clicked.
        val title = (0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == PaymentMethodsAdapter.BILLING_ADDRESS_TITLE }
        list.scrollToPosition(title)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(title)!!.itemView.requireViewById<View>(R.id.payment_methods_add_billing_address_wrapper).performClick()
        ShopScreens.idle()

        saveAddressForm(checkout, PaymentMethodsFragment.ADD_BILLING_ADDRESS_TAG, "9 Bill Street")
        ShopScreens.idle { standInBag(checkout).paymentInstruction.firstOrNull()?.billingAddress?.addressLine?.contains("9 Bill Street") == true }

        val instruction = standInBag(checkout).paymentInstruction.first()
        assertEquals(listOf("9 Bill Street"), instruction.billingAddress?.addressLine?.take(1))
        // The saved card must remain the payment's card after the billing address is added.
        assertEquals("tok_jane_visa", instruction.creditCardDetails?.cardToken)
        // Saving closes the payment methods too, back on the checkout.
        ShopScreens.idle { checkout.findViewById<View>(R.id.checkout_recycler_view) != null }
        assertTrue(checkout.findViewById<View>(R.id.checkout_recycler_view) != null)
    }
}
