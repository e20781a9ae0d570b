package com.dranelix.android.base.ui.porter

import android.view.View
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.base.ui.fragment.porter.PorterLandingFragment
import com.dranelix.android.base.ui.fragment.product_details.legacy.ProductDetailsOldFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The home tab's Porter page as a guest: the cover story's product cards. */
@RunWith(RobolectricTestRunner::class)
class PorterTabTest {

    private lateinit var server: StubServer

    @Before
    fun startBackEnd() {
        server = StubServer.start(0)
        System.setProperty("stubserver.url", server.baseUrl())
        ShopScreens.presetCountry("US", "en")
    }

    @After
    fun stopBackEnd() {
        server.stop()
    }

    @Test
    fun aProductCardOfTheStoryOpensTheProductPage() {
        val (shop, card) = productCard()
        val cardTexts = ShopScreens.texts(card)
        // A tap on the card (the bottom-navigation shell is the activity) opens the product's legacy page.
        ShopScreens.tapProductCard(card)
        fun page() = ShopScreens.fragments(shop.supportFragmentManager).filterIsInstance<ProductDetailsOldFragment>().singleOrNull()
        fun shown() = page()?.view?.let { ShopScreens.texts(it) }.orEmpty()
        repeat(4) { ShopScreens.idle { "Add to bag" in shown() && cardTexts.any { it in shown() } } }
        assertTrue("$cardTexts / ${shown()}", "Add to bag" in shown() && cardTexts.any { it in shown() })
    }

    @Test
    fun sharingAProductWhoseImageDoesNotLoadLeavesThePageAsItIs() {
        val (shop, card) = productCard()
        ShopScreens.find(card) { it.id == R.id.pid_card_share_icon }!!.performClick()
        repeat(4) { ShopScreens.idle() }
        val porter = ShopScreens.fragments(shop.supportFragmentManager).filterIsInstance<PorterLandingFragment>().single()
        assertTrue(porter.isResumed && porter.recyclerView.isShown)
    }

    private fun productCard(): Pair<BottomNavigationActivity, View> {
        val shop = ShopScreens.openShop().get()
        return shop to ShopScreens.porterProductCard(shop)
    }
}
