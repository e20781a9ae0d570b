package com.dranelix.android.base.ui.productdetails

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.fragment.product_details.legacy.ProductDetailsOldFragment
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
 * The size assistant of a product sold in sizes, on the legacy page a guest opens from a card of the
 * Porter tab's story: the fit service (the stand-in) knows the product and the guest has no profile
 * yet, so the page offers the assistant; the assistant takes the guest's measurements and shows the
 * size the stand-in recommends.
 */
@RunWith(RobolectricTestRunner::class)
class FitAnalyticsTest {

    private lateinit var server: StubServer

    @Before
    fun startBackEnd() {
        server = StubServer.start(0)
        System.setProperty("stubserver.url", server.baseUrl())
    }

    @After
    fun stopBackEnd() {
        server.stop()
    }

    @Test
    fun theSizeAssistantOfAPorterStorysProductShowsTheStandInsRecommendation() {
        ShopScreens.presetCountry("US", "en")
        val shop = ShopScreens.openShop().get()
        // The Sale tab holds the one-size bags only (the one category with enough sale products), which
        // the fit service does not know; the Porter cover story's cards are dresses and knitwear.
        ShopScreens.tapProductCard(ShopScreens.porterProductCard(shop))
        ShopScreens.idle { ShopScreens.fragments(shop.supportFragmentManager).any { it is ProductDetailsOldFragment } }

        val page = ShopScreens.fragments(shop.supportFragmentManager).filterIsInstance<ProductDetailsOldFragment>().single()
        fun shown() = ShopScreens.texts(page.requireView())
        ShopScreens.idle { shown().contains("Find your size") }
        while (shadowOf(shop).nextStartedActivityForResult != null) Unit
        ShopScreens.tap(page.requireView(), "Find your size")

        val request = shadowOf(shop).nextStartedActivityForResult.intent
        val assistant = Robolectric.buildActivity(Class.forName(request.component!!.className).asSubclass(Activity::class.java), request).setup().get()
        fun screen() = ShopScreens.texts(assistant.window.decorView)
        ShopScreens.idle { screen().contains("Show my size") }
        assistant.requireViewById<View>(R.id.height_measurement_view).let { ShopScreens.find(it) { v -> v is EditText } as EditText }.setText("170")
        assistant.requireViewById<View>(R.id.weight_measurement_view).let { ShopScreens.find(it) { v -> v is EditText } as EditText }.setText("60")
        ShopScreens.tap(assistant.window.decorView, "Show my size")

        // The stand-in scores each size from the measurements: 170 cm and 60 kg fit best in its second size.
        ShopScreens.idle { screen().any { it.startsWith("We recommend size") } }
        assertTrue(screen().toString(), screen().contains("We recommend size S"))
    }
}
