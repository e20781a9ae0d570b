package com.dranelix.android.base.ui.catalogue

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.base.ui.fragment.ViewFactory
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.product_list.ProductListPagingFragment
import com.dranelix.android.base.ui.fragment.product_list.legacy.ProductListOldFragment
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState
import com.dranelix.android.base.utils.ViewType
import com.google.android.material.slider.RangeSlider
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
import java.time.Duration

/**
 * Browsing the catalogue as a guest in the shop: the categories and designers screens the landing
 * tabs build (ViewFactory), each opening a product list, and a product list narrowed by a filter
 * or reordered by a sort order chosen in its filters.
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
    fun aCategoryRowOpensItsProductListWhichLoadsItsNextPageAsTheUserScrolls() {
        val row = categoryRow("All")
        val shown = ShopScreens.texts(row)
        assertTrue(shown.toString(), shown.containsAll(listOf("All", "Pleated silk midi dress", "$1,639", "More")))

        ShopScreens.tap(row, "More")
        awaitProducts()
        val list = productList()
        assertEquals(60, list.viewModel.products.value?.size)

        // The stand-in's 75 products: scrolling down the first page's 60 brings in the second page's 15.
        ShopScreens.idle { list.productList.scrollBy(0, list.productList.height); list.viewModel.products.value?.size == 75 }
        ShopScreens.idle { list.productList.scrollBy(0, list.productList.height); "Studio beaded evening pouch" in texts() }
        assertEquals(75, list.viewModel.products.value?.size)
        assertTrue(texts().toString(), "Studio beaded evening pouch" in texts())
    }

    @Test
    fun theCategoriesScreenShowsEveryCategoryWithEnoughProducts() {
        val screen = ViewFactory.Category.newInstance(false)
        show(screen)
        val rows = ShopScreens.find(screen.requireView()) { it is RecyclerView } as RecyclerView
        val titles = mutableListOf<String>()
        // The user scrolls down the screen, reading each row's title.
        ShopScreens.idle {
            (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(R.id.viewtag_module_title)?.text?.toString() }
                .forEach { if (it.isNotBlank() && it !in titles) titles += it }
            titles.isNotEmpty() && !rows.canScrollVertically(1).also { rows.scrollBy(0, rows.height / 2) }
        }
        assertEquals(listOf("Just In", "Clothing", "Shoes", "Bags", "Accessories", "All", "Sale"), titles)
    }

    @Test
    fun aDesignerOnTheDesignersTabOpensItsProductList() {
        ShopScreens.openLandingTab(shop, R.string.fragment_name_designers)
        ShopScreens.tap(shop.requireViewById(R.id.fragment_designer_list_recycle_view), "Kestrel & Finch")
        awaitProducts()
        val list = productList()
        val names = list.viewModel.products.value.orEmpty().map { it.name }
        assertEquals(listOf("Cashmere crew sweater", "Suede runner sneakers", "Mini saddle bag", "Linen wide-leg trousers",
                "Archive cashmere crew sweater", "Archive suede runner sneakers", "Archive mini saddle bag", "Archive linen wide-leg trousers",
                "Studio cashmere crew sweater", "Studio suede runner sneakers", "Studio mini saddle bag", "Studio linen wide-leg trousers"), names)
    }

    @Test
    fun aDesignerChosenInTheFiltersNarrowsTheListUntilNothingMatches() {
        allProducts()
        chooseInFilters("Designer", "Maison Velu")
        assertEquals(listOf("Pleated silk midi dress", "Double-faced wool coat", "Knee-high leather boots", "Chain-strap camera bag", "Printed silk scarf",
                "Archive pleated silk midi dress", "Archive double-faced wool coat", "Archive knee-high leather boots", "Archive chain-strap camera bag",
                "Archive printed silk scarf", "Studio pleated silk midi dress", "Studio double-faced wool coat", "Studio knee-high leather boots",
                "Studio chain-strap camera bag", "Studio printed silk scarf"), names())

        // No Maison Velu piece is green: the code's empty list view.
        chooseInFilters("Colour", "Forest")
        assertEquals(emptyList<String>(), names())
        assertTrue(texts().contains(shop.getString(R.string.product_list_error_empty_list_top)))
    }

    @Test
    fun aCategoryChosenInTheFiltersWithADesignerThatHasNoneShowsTheEmptyListAndKeepsTheFilters() {
        ShopScreens.tap(categoryRow("Bags"), "More")
        awaitProducts()
        // The open designer section is closed again (its header) to reach the category row.
        chooseInFilters("Designer", "Kestrel & Finch", "Designer", "Category", "Totes")
        // Kestrel & Finch makes no totes: the code's empty list view, with the filters' button to change them.
        assertEquals(emptyList<String>(), names())
        assertTrue(texts().toString(), texts().containsAll(listOf(shop.getString(R.string.product_list_error_empty_list_top),
                shop.getString(R.string.product_list_error_empty_list_bottom))))
        assertEquals(View.VISIBLE, productList().fab.visibility)
    }

    @Test
    fun aSortOrderChosenInTheFiltersReordersTheList() {
        allProducts()
        chooseInFilters("Sort by", "Price: low to high")
        assertEquals(listOf("Archive ribbed wool beanie and scarf set", "Archive signet ring", "Ribbed wool beanie and scarf set"), names().take(3))
        assertEquals(60, names().size)
    }

    @Test
    fun aPriceRangeChosenInTheFiltersNarrowsTheList() {
        allProducts()
        val dialog = openFilters()
        ShopScreens.tap(dialog, "Price")
        // The user taps the slider's track left of its middle and right of its lower thumb: the upper thumb comes to it.
        val slider = ShopScreens.find(dialog) { it is RangeSlider } as RangeSlider
        val time = SystemClock.uptimeMillis()
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, slider.width * 0.6f, slider.height / 2f, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, slider.width * 0.6f, slider.height / 2f, 0))
        ShopScreens.idle()
        closeFilters(dialog)

        val maxPrice = productList().viewModel.request.value?.maxPrice
        assertTrue("max price $maxPrice", maxPrice != null && maxPrice < slider.valueTo)
        val prices = productList().viewModel.products.value.orEmpty().map { it.pricing!!.amount / it.pricing!!.divisor }
        assertTrue(prices.toString(), prices.isNotEmpty() && prices.all { it <= maxPrice!! })
    }

    @Test
    fun whatsNewTabListsTheNewProductsWithPricesAndOneOpensItsPage() {
        val shop = ShopScreens.openShop().get()
        ShopScreens.openLandingTab(shop, R.string.fragment_name_whats_new)
        val whatsNew = ShopScreens.fragments(shop.supportFragmentManager).filterIsInstance<ProductListPagingFragment>().single { it.getViewType() == ViewType.WHATS_NEW }
        ShopScreens.idle { whatsNew.viewModel.products.value?.size == 18 }
        assertEquals(listOf("Pleated silk midi dress", "Cashmere crew sweater", "Leather court sneakers", "Canvas logo tote",
                "Gold-plated hoop earrings", "Ribbed wool beanie and scarf set", "Archive pleated silk midi dress", "Archive cashmere crew sweater",
                "Archive leather court sneakers", "Archive canvas logo tote", "Archive gold-plated hoop earrings",
                "Archive ribbed wool beanie and scarf set", "Studio pleated silk midi dress", "Studio cashmere crew sweater",
                "Studio leather court sneakers", "Studio canvas logo tote", "Studio gold-plated hoop earrings",
                "Studio ribbed wool beanie and scarf set"), whatsNew.viewModel.products.value.orEmpty().map { it.name })
        val rows = ShopScreens.texts(whatsNew.productList)
        assertTrue(rows.toString(), rows.containsAll(listOf("Kestrel & Finch", "Cashmere crew sweater", "$750")))

        ShopScreens.tap(whatsNew.productList, "Cashmere crew sweater")
        ShopScreens.idle()
        val page = shop.currentFragment!!
        assertTrue(page.javaClass.name, page.javaClass.simpleName.startsWith("ProductDetails"))
        // As a product link leaves it: the sections come 200 ms after they load; the user scrolls past the gallery.
        fun gallery() = ShopScreens.find(shop.window.decorView) { it.id == R.id.gallery_view }
        ShopScreens.idle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); (gallery()?.height ?: 0) > 0 }
        val sections = ShopScreens.find(shop.window.decorView) { it.id == R.id.product_details } as RecyclerView
        sections.scrollBy(0, gallery()!!.height)
        // What the page shows as the user reads on down (the sizes, once bound, can push the button below the screen).
        val seen = mutableSetOf<String>()
        ShopScreens.idle {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            seen += ShopScreens.texts(shop.window.decorView)
            ("Add to bag" in seen).also { if (!it) sections.scrollBy(0, 100) }
        }
        assertTrue(seen.toString(), seen.containsAll(listOf("Kestrel & Finch", "Cashmere crew sweater", "$750", "Add to bag")))
    }

    @Test
    fun saleTabShowsTheStandInsSaleBags() {
        val shop = ShopScreens.openShop().get()
        val sale = ShopScreens.openSaleTab(shop)
        ShopScreens.idle { ShopScreens.texts(sale.requireView()).contains("Bags") }
        // Only Bags has the eight sale pieces a module needs; its cells show designers, prices and discounts.
        val shown = ShopScreens.texts(sale.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Bags", "More")) && "Clothing" !in shown && shown.any { it.contains("% off") })

        // The module's More opens the legacy list of the sale bags, without the full-price tote.
        ShopScreens.tap(sale.requireView(), "More")
        val list = ShopScreens.fragments(shop.supportFragmentManager).filterIsInstance<ProductListOldFragment>().single()
        fun listed() = ShopScreens.texts(list.requireView())
        ShopScreens.idle { listed().contains("Grained leather tote") }
        assertTrue(listed().toString(), listed().containsAll(listOf("Grained leather tote", "Mini saddle bag")) && "Canvas logo tote" !in listed())

        // A long press on a piece (the shell is the bottom-navigation activity) shows its other shot and stays on the list.
        val bag = ShopScreens.find(list.requireView()) { it is TextView && it.text.toString() == "Mini saddle bag" }!!
        assertTrue(generateSequence(bag) { it.parent as? View }.first { it.isLongClickable }.performLongClick())
        ShopScreens.idle()
        assertTrue(list.isVisible)
    }

    private fun allProducts() {
        ShopScreens.tap(categoryRow("All"), "More")
        awaitProducts()
    }

    /** The categories screen's row of this category, picked by its title as a user would (scrolling down to it). */
    private fun categoryRow(title: String): View {
        val screen = ViewFactory.Category.newInstance(false)
        show(screen)
        val rows = ShopScreens.find(screen.requireView()) { it is RecyclerView } as RecyclerView
        fun row() = (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { title in ShopScreens.texts(it) }
        ShopScreens.idle { row() != null || false.also { rows.scrollBy(0, rows.height / 2) } }
        return row() ?: error("No $title row: ${texts()}")
    }

    /** Opens the list's filters from its button, taps the rows starting with [rows], and closes them. */
    private fun chooseInFilters(vararg rows: String) {
        val dialog = openFilters()
        rows.forEach { row ->
            fun shown() = ShopScreens.find(dialog) { it is TextView && it.text.startsWith(row) }
            ShopScreens.idle { shown() != null }
            val view = shown() ?: error("No \"$row\" in ${ShopScreens.texts(dialog)}")
            generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            ShopScreens.idle()
        }
        closeFilters(dialog)
    }

    /** Taps the list's filters button until the filters open (it answers once the list shows its products, not their placeholders); answers them. */
    private fun openFilters(): View {
        fun filters() = shop.supportFragmentManager.findFragmentByTag("FACETS_DIALOG") as DialogFragment?
        ShopScreens.idle { filters() != null || false.also { productList().fab.performClick() } }
        return filters()!!.requireDialog().window!!.decorView
    }

    /** Closes the filters and waits for the list they asked for to replace the one shown and finish loading its first page. */
    private fun closeFilters(dialog: View) {
        val shown = productList().viewModel.products.value
        val close = shop.getString(R.string.facet_filter_exit_icon_content_description)
        ShopScreens.find(dialog) { it.contentDescription == close }!!.performClick()
        // An empty list counts only once its load has said it is empty (a list replaced before its load is empty too).
        ShopScreens.idle {
            productList().viewModel.let { val state = it.loadingState.value?.state
                it.products.value !== shown && (!it.products.value.isNullOrEmpty() && state != PagedLoadingState.LoadingState.LOADING || state == PagedLoadingState.LoadingState.EMPTY_LIST) }
        }
    }

    /** Waits for the product list on screen to have loaded its first page. */
    private fun awaitProducts() = ShopScreens.idle { !productList().viewModel.products.value.isNullOrEmpty() }

    private fun names() = productList().viewModel.products.value.orEmpty().map { it.name }

    private fun show(fragment: AbstractBaseFragment) {
        shop.newFragmentTransaction(fragment, "CATALOGUE", false, true)
        ShopScreens.idle()
        ShopScreens.idle()
    }

    private fun productList(): ProductListPagingFragment =
        shop.supportFragmentManager.fragments.filterIsInstance<ProductListPagingFragment>().singleOrNull { it.isVisible }
            ?: error("No product list on screen: ${texts()}")

    private fun texts() = ShopScreens.texts(shop.window.decorView)
}
