package com.dranelix.android.base.injection

import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.fragment.product_details.refactor.fragment.ProductDetailsRefactorFragment
import com.dranelix.android.base.zlayer.features.categories.list.view.CategoriesListFragment
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * The screens whose subcomponent the launcher's navigation never reaches (the refactored product
 * page opens only from LandingActivity with PDP v2 on, the categories list only from the debug tab):
 * each is built by its own newInstance, pushed into the shop, and injects itself through the
 * application's component in its own lifecycle.
 */
@RunWith(RobolectricTestRunner::class)
class SubComponentInjectionTest {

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
    fun refactoredProductPageGetsItsFieldsAndShowsTheProduct() {
        val shop = ShopScreens.openShop().get()
        val page = ProductDetailsRefactorFragment.newInstance("100100", "Maison Velu")
        shop.newTransaction(page, "100100", true, false)
        ShopScreens.idle()

        assertNotNull(page.fragmentTransactionFactory)
        assertNotNull(page.productDetailsViewModelFactory)
        // The gallery fills the screen: the user scrolls down to the name below it.
        val list = page.requireView().requireViewById<RecyclerView>(R.id.product_details)
        fun shown() = ShopScreens.texts(page.requireView())
        ShopScreens.idle { "Pleated silk midi dress" in shown() || false.also { list.scrollBy(0, list.height / 2) } }
        assertTrue(shown().toString(), "Pleated silk midi dress" in shown())
    }

    @Test
    fun categoriesListGetsItsAdapterAndShowsTheTopLevelCategories() {
        val shop = ShopScreens.openShop().get()
        shop.debugNavigateToCategoriesList()
        ShopScreens.idle()

        val page = ShopScreens.fragments(shop.supportFragmentManager).filterIsInstance<CategoriesListFragment>().single()
        assertNotNull(page.categoriesListAdapter)
        fun shown() = ShopScreens.texts(page.requireView())
        ShopScreens.idle { "Bags" in shown() }
        assertTrue(shown().toString(), shown().containsAll(listOf("Clothing", "Shoes", "Bags", "Accessories")))

        // A category opens its product list in the shop (the tap cast the shop to the older shell's class).
        ShopScreens.tap(page.requireView(), "Bags")
        fun listed() = ShopScreens.texts(shop.window.decorView)
        ShopScreens.idle { listed().containsAll(listOf("Canvas logo tote", "Grained leather tote")) }
        assertTrue(listed().toString(), listed().containsAll(listOf("Canvas logo tote", "Grained leather tote")))
    }
}
