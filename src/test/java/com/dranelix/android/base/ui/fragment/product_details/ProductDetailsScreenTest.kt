package com.dranelix.android.base.ui.fragment.product_details

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.BootstrapActivity
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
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
import stubserver.StubServer
import java.time.Duration

/**
 * The product page as a shop link opens it: the launcher hands the link to the shop, which shows
 * the stand-in's product (1001: Maison Velu's pleated silk midi dress).
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsScreenTest {

    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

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
    fun productLinkShowsNameDesignerAndPrice() {
        val shop = openProduct("1001")
        val texts = ShopScreens.texts(shop.window.decorView)

        assertTrue(texts.toString(), texts.containsAll(listOf("Maison Velu", "Pleated silk midi dress", "$1,639")))
    }

    @Test
    fun choosingASizeMarksIt() {
        val shop = openProduct("1001")

        shop.tapAndSettle("S")

        // The row is bound again with the choice: the sizes are read from the row on screen then.
        fun sizesShown() = ShopScreens.find(shop.window.decorView) { it.id == R.id.sizes } as RecyclerView
        ShopScreens.idle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); sizesShown().getChildAt(1)?.isSelected == true }
        val sizes = sizesShown()
        assertEquals(listOf("XS", "S", "M", "L"), ShopScreens.texts(sizes))
        assertEquals(listOf(false, true, false, false), (0 until sizes.childCount).map { sizes.getChildAt(it).isSelected })
    }

    @Test
    fun addToBagWithASizePutsItInTheBag() {
        val shop = openProduct("1001")
        shop.tapAndSettle("S")

        shop.tapAndSettle("Add to bag")

        // The button tells of the bag the stand-in answered the add with, holding the chosen SKU.
        ShopScreens.idle { ShopScreens.texts(shop.window.decorView).contains("Added to bag") }
        assertTrue(ShopScreens.texts(shop.window.decorView).contains("Added to bag"))
    }

    @Test
    fun addToWishListAsGuestAsksToSignIn() {
        val shop = openProduct("1001")
        shop.tapAndSettle("S")

        shop.tapAndSettle("Add to wish list")

        assertEquals(AccountActivity::class.java.name, shadowOf(shop).nextStartedActivity.component?.className)
    }

    /** Taps [text] and lets the 200 ms pass after which the page applies the changed sections. */
    private fun BottomNavigationActivity.tapAndSettle(text: String) {
        ShopScreens.tap(window.decorView, text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }

    /** The shop as the product link leaves it, with the product page in front. */
    private fun openProduct(partNumber: String): BottomNavigationActivity {
        ShopScreens.presetCountry("US", "en")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/en-us/product/$partNumber")).setClass(app, BootstrapActivity::class.java)
        val launcher = Robolectric.buildActivity(BootstrapActivity::class.java, link).setup()
        val shop = Robolectric.buildActivity(BottomNavigationActivity::class.java, shadowOf(launcher.get()).nextStartedActivity).setup().get()
        // The sections are applied 200 ms after they load, so the clock is moved on while waiting.
        ShopScreens.idle {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            ShopScreens.texts(shop.window.decorView).any { it.startsWith("Product code") }
        }
        return shop
    }
}
