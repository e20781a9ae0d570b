package com.dranelix.android.base.ui.fragment.checkout

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.BootstrapActivity
import com.dranelix.android.base.ui.activity.CheckoutActivity
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.base.ui.livedata.bag.BagLiveData
import com.dranelix.android.base.ui.view.MenuBagActionView
import com.dranelix.android.base.utils.PriceNewFormatter
import com.dranelix.android.base.zlayer.features.bag.viewmodel.BagViewModel
import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.bag.model.Bag
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import com.obrario.sdk.bag.model.BagTransactionItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The native checkout as the bag's "Proceed to purchase" opens it: a guest with a filled bag is
 * asked to sign in, and once signed in the checkout shows the bag's items and total.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutFragmentTest {

    private val server = stubserver.StubServer.start(0)
    private lateinit var shop: ActivityController<BottomNavigationActivity>

    @Before
    fun setUp() {
        System.setProperty("stubserver.url", server.baseUrl())
        ShopScreens.presetCountry("US", "en")
    }

    @After
    fun tearDown() = server.stop()

    /** The guest bag filled as BagFragmentTest fills it, the bag opened from the toolbar and "Proceed to purchase" tapped. */
    private fun proceedToPurchase(vararg items: BagTransactionItem): Bag {
        val bootstrap = Robolectric.buildActivity(BootstrapActivity::class.java).setup().get()
        shop = Robolectric.buildActivity(BottomNavigationActivity::class.java, shadowOf(bootstrap).nextStartedActivity).setup()
        ShopScreens.idle()
        val bagRequests = BagLiveData().also { NapApplication.getComponent().inject(it) }
        val bag = bagRequests.addToBagFactory.createRequest(items.toList(), emptyMap()).execute().body()!!
        val decor = shop.get().window.decorView
        ShopScreens.find(decor) { it is MenuBagActionView }!!.performClick()
        ShopScreens.idle { ShopScreens.texts(decor).any { it.startsWith("Total (") } }
        while (shadowOf(shop.get()).nextStartedActivityForResult != null) Unit
        ShopScreens.tap(decor, "Proceed to purchase")
        return bag
    }

    /** The sign-in the bag asks for, as jane.doe, handed back to the bag; answers the checkout it starts. */
    private fun signInAndOpenCheckout(): Activity {
        val signInRequest = shadowOf(shop.get()).nextStartedActivityForResult.intent
        assertEquals(AccountActivity::class.java.name, signInRequest.component?.className)
        val account = Robolectric.buildActivity(AccountActivity::class.java, signInRequest).setup().get()
        ShopScreens.idle()
        account.requireViewById<TextView>(R.id.email).text = "jane.doe@mail.example"
        account.requireViewById<TextView>(R.id.password).text = "Secret123"
        ShopScreens.idle()
        ShopScreens.tap(account.requireViewById(R.id.registerAndLoginButton), "Sign in")
        ShopScreens.idle { account.isFinishing }
        shop.pause()
        shadowOf(shop.get()).receiveResult(signInRequest, shadowOf(account).resultCode, shadowOf(account).resultIntent)
        shop.resume()
        ShopScreens.idle { shadowOf(shop.get()).peekNextStartedActivityForResult() != null }
        val checkoutRequest: Intent = shadowOf(shop.get()).nextStartedActivityForResult.intent
        assertEquals(CheckoutActivity::class.java.name, checkoutRequest.component?.className)
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, checkoutRequest).setup().get()
        ShopScreens.idle { texts(checkout).any { it.endsWith(" items") } }
        return checkout
    }

    /** The stand-in's bag as the app's own bag use case reads it. */
    private fun standInBag(activity: Activity): Bag = runBlocking {
        val result = EntryPointAccessors.fromApplication(activity.application, BagViewModel.Dependencies::class.java).orderCalculateUseCase().invoke()
        (result as UseCaseResult.SuccessResult<Bag>).value
    }

    /** What the checkout shows, its list scrolled through row by row as a user would. */
    private fun texts(checkout: Activity): List<String> {
        val list = checkout.requireViewById<RecyclerView>(R.id.checkout_recycler_view)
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
        val bag = proceedToPurchase(BagTransactionItem("1001-BLK-S", 2), BagTransactionItem("1005-NAV-M", 1))
        val checkout = signInAndOpenCheckout()
        val shown = texts(checkout)

        // Signing in moved the guest bag's lines into the account's bag, which the checkout shows.
        val standIn = standInBag(checkout)
        assertTrue(standIn.orderItems.map { it.partNumber }.containsAll(bag.orderItems.map { it.partNumber }))
        val total = standIn.grandTotal!!
        val price = PriceNewFormatter.formatPrice(total.amount, total.divisor, PriceNewFormatter.getCurrency(total.currency))
        assertTrue(shown.toString(), shown.containsAll(listOf(checkout.getString(R.string.checkout_items_multiple, standIn.orderQuantity), price)))
    }
}
