package com.dranelix.android.base.ui.catalogue

import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.base.ui.fragment.ViewFactory
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.product_list.ProductListPagingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * Browsing the catalogue as a guest in the shop: the categories and designers screens the landing
 * tabs build (ViewFactory), each opening a product list, and a product list narrowed by a filter.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogueBrowsingTest {

    private lateinit var server: StubServer
    private lateinit var shop: BottomNavigationActivity

    @Before
    fun openShop() {
        server = StubServer.start(0)
        System.setProperty("stubserver.url", server.baseUrl())
        ShopScreens.presetCountry("US", "en")
        shop = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        ShopScreens.idle()
    }

    @After
    fun stopBackEnd() {
        server.stop()
    }

    @Test
    fun aCategoryRowOpensItsProductList() {
        show(ViewFactory.Category.newInstance(false))
        val shown = texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("All", "Pleated silk midi dress", "$1,639", "More")))

        ShopScreens.tap(shop.window.decorView, "More")
        ShopScreens.idle()
        val list = productList()
        assertEquals(20, list.viewModel.products.value?.size)
    }

    private fun show(fragment: AbstractBaseFragment) {
        shop.newFragmentTransaction(fragment, "CATALOGUE", false, true)
        ShopScreens.idle()
        ShopScreens.idle()
    }

    private fun productList(): ProductListPagingFragment =
        shop.supportFragmentManager.fragments.filterIsInstance<ProductListPagingFragment>().single { it.isVisible }

    private fun texts() = ShopScreens.texts(shop.window.decorView)
}
