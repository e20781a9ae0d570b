package com.dranelix.android.base.ui.wishlist

import android.view.View
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/**
 * The wish list tab as a user meets it: the sign-in prompt for a guest, the seed user's primary
 * list once signed in from it, and an item taken off that list.
 */
@RunWith(RobolectricTestRunner::class)
class WishListTabTest {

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
    fun guestSeesTheSignInPromptAndTheSignedInUserTheirPrimaryList() {
        val shop = openWishListTab()
        val texts = ShopScreens.texts(shop.get().window.decorView)
        assertTrue("$texts", "Your wish list is empty" in texts && SIGN_IN in texts)

        signInFromTheTab(shop)
        val list = wishListTexts(shop)
        listOf("Pleated silk midi dress", "Maison Velu", "$1,639", "Chelsea ankle boots", "Odalys", "$953", "Wish list (2)")
            .forEach { assertTrue("$it in $list", it in list) }
        assertFalse(SIGN_IN in list)
    }

    @Test
    fun removingAnItemTakesItOffTheStandInsList() {
        val shop = openWishListTab()
        signInFromTheTab(shop)
        val row = ShopScreens.find(shop.get().requireViewById(R.id.recycler_view)) { row ->
            row.id == R.id.wish_list_item && "Chelsea ankle boots" in ShopScreens.texts(row)
        }!!
        row.requireViewById<View>(R.id.item_remove).performClick()
        ShopScreens.idle { "Chelsea ankle boots" !in wishListTexts(shop) }

        val reopened = wishListTexts(openWishListTab())
        assertTrue("$reopened", "Pleated silk midi dress" in reopened && "Wish list (1)" in reopened)
        assertFalse("Chelsea ankle boots" in reopened)
    }

    /** The launcher (country stored) opens the shop, where the user picks the wish list tab. */
    private fun openWishListTab(): ActivityController<BottomNavigationActivity> {
        val shop = ShopScreens.openShop(R.id.navigation_wish_list)
        ShopScreens.idle { "Wish list" in wishListTexts(shop).joinToString() }
        return shop
    }

    /** The tab's sign-in prompt opens the sign-in form; the seed user signs in and the shop resumes. */
    private fun signInFromTheTab(shop: ActivityController<BottomNavigationActivity>) {
        while (shadowOf(shop.get()).nextStartedActivity != null) Unit
        ShopScreens.tap(shop.get().window.decorView, SIGN_IN)
        ShopScreens.signIn(shop)
        ShopScreens.idle { "Wish list (2)" in wishListTexts(shop) }
    }

    private fun wishListTexts(shop: ActivityController<BottomNavigationActivity>): List<String> =
        ShopScreens.texts(shop.get().supportFragmentManager.findFragmentByTag("WISH_LIST")!!.requireView())

    private companion object {
        const val SIGN_IN = "Sign in to keep your wish list on all devices"
    }
}
