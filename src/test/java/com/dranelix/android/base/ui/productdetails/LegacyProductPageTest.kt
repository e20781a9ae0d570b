package com.dranelix.android.base.ui.productdetails

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.FullScreenGalleryActivity
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.fragment.product_details.LegacySkuSelectorFragment
import com.dranelix.android.base.ui.fragment.product_details.legacy.LegacyCustomSkuSelectorView
import com.dranelix.android.base.ui.fragment.product_details.legacy.ProductDetailsOldFragment
import com.dranelix.android.base.ui.model.pojo.DisplayDetailsPrice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The legacy product page a guest opens from a product of the Sale tab's category module: the
 * product as the stand-in serves it, then add to bag (a size picked when the page asks for one)
 * and add to wish list, each answered by the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyProductPageTest {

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
    fun aSaleProductOpensItsPageAndGoesIntoTheBagAndWishList() {
        val (shop, page, product) = openSaleProduct()
        val (designer, name, price) = product
        fun shown() = ShopScreens.texts(page.requireView())
        assertTrue(shown().toString(), shown().containsAll(listOf(name, price, designer, "Add to bag", "Add to wish list")))

        ShopScreens.tap(page.requireView(), "Add to bag")
        // A product with more than one SKU asks for one first; picking it completes the add.
        page.childFragmentManager.fragments.filterIsInstance<LegacySkuSelectorFragment>().singleOrNull()?.let { selector ->
            val sizes = ShopScreens.find(selector.requireDialog().window!!.decorView) { it is RecyclerView } as RecyclerView
            ShopScreens.idle { sizes.childCount > 0 }
            generateSequence(sizes.getChildAt(0)) { (it as? android.view.ViewGroup)?.getChildAt(0) }.first(View::hasOnClickListeners).performClick()
            ShopScreens.idle()
        }
        fun all() = ShopScreens.texts(shop.window.decorView)
        ShopScreens.awaitMessage("Added to bag", ::all)
        assertTrue(all().toString(), all().contains("Added to bag"))
        // The bag's message goes first (its time passes): one shown meanwhile waits behind it, held only weakly, and can be lost.
        ShopScreens.letMessageGo(shop.window.decorView)

        ShopScreens.tap(page.requireView(), "Add to wish list")
        ShopScreens.awaitMessage("Added to your wish list", ::all)
        assertTrue(all().toString(), all().contains("Added to your wish list"))
    }

    @Test
    fun tappingThePagesImageOpensItsFullScreenGallery() {
        val (shop, page) = openSaleProduct()
        val gallery = page.requireView().findViewById<View>(R.id.fragment_product_details_gallery_container)!!
        ShopScreens.idle { ShopScreens.find(gallery, View::hasOnClickListeners) != null }
        ShopScreens.find(gallery, View::hasOnClickListeners)!!.performClick()

        val intent = shadowOf(shop).nextStartedActivityForResult.intent
        assertEquals(FullScreenGalleryActivity::class.java.name, intent.component?.className)
        val fullScreen = Robolectric.buildActivity(FullScreenGalleryActivity::class.java, intent).setup().get()
        ShopScreens.idle()
        val pager = fullScreen.findViewById<ViewPager2>(R.id.gallery_view_pager)!!
        val images = pager.adapter!!.itemCount
        assertTrue("$images images on a ${pager.height} px pager", images > 0 && pager.height > 0)
        assertEquals(images, fullScreen.findViewById<RecyclerView>(R.id.gallery_indicator_recycler_view)!!.adapter!!.itemCount)
    }

    @Test
    fun aSizeSelectorMadeFromAOneSizeListOpens() {
        val (_, page) = openSaleProduct()
        val sizes = page.requireView().findViewById<LegacyCustomSkuSelectorView>(R.id.product_size_selector_view_old)!!
        ShopScreens.idle { sizes.skus.isNotEmpty() }
        // listOf gives a one-item list that is not a java.util.ArrayList.
        val selector = LegacySkuSelectorFragment.newInstance(listOf(sizes.skus.first()), 0)
        selector.show(page.childFragmentManager, LegacySkuSelectorFragment.SKU_SELECTOR_FRAGMENT_TAG)
        ShopScreens.idle()
        assertTrue(selector.requireDialog().isShowing)
    }

    @Test
    fun aLaterPriceWithoutASaleDropsTheSaleColour() {
        val (_, page) = openSaleProduct()
        val price = page.requireView().findViewById<View>(R.id.fragment_product_details_price_wrapper)!!.findViewById<TextView>(R.id.product_details_price)!!
        val saleRed = ContextCompat.getColor(page.requireContext(), R.color.tab_sale_red)
        assertEquals(saleRed, price.currentTextColor)
        page.setDetailsPrice(DisplayDetailsPrice().apply { setPrice("\$100.00") })
        assertEquals(ContextCompat.getColor(page.requireContext(), R.color.text_dark), price.currentTextColor)
    }

    /** The shop with a Sale product's legacy page in front, and that product's designer, name and price. */
    private fun openSaleProduct(): Triple<BottomNavigationActivity, ProductDetailsOldFragment, List<String>> {
        ShopScreens.presetCountry("US", "en")
        val shop = ShopScreens.openShop().get()
        val sale = ShopScreens.openSaleTab(shop)
        fun module() = ShopScreens.texts(sale.requireView())
        ShopScreens.idle { module().contains("More") }
        // A cell (designer, name, sale price, discount, was price) other than the stand-in's sold-out bag.
        val product = module().drop(1).chunked(5).first { it[1] != "Chain-strap camera bag" }
        ShopScreens.tap(sale.requireView(), product[1])

        val page = ShopScreens.fragments(shop.supportFragmentManager).filterIsInstance<ProductDetailsOldFragment>().single()
        ShopScreens.idle { ShopScreens.texts(page.requireView()).contains(product[2]) }
        return Triple(shop, page, product)
    }
}
