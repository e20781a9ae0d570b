/*
 * Exercises the legacy product list that the Sale tab's Bags module opens, both through the
 * running shop and by feeding its filter adapters directly. saleBags opens the shop, waits for
 * Bags, taps More and returns the single ProductListOldFragment once a known product has loaded.
 * The UI tests then press its filter button, scroll its RecyclerView or save its state. The
 * adapter tests build FilterListAdapter and FilterAdapter on the application context without any
 * screen. Between steps, ShopScreens.idle and advancing the main looper's clock let posted and
 * delayed work run.
 */
package com.dranelix.android.base.ui.porter

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.apps.ui.adapter.filter.legacy.FilterAdapter
import com.dranelix.android.apps.ui.adapter.filter.legacy.FilterListAdapter
import com.dranelix.android.apps.ui.transaction.FilterTransaction
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.base.ui.fragment.product_list.legacy.ProductListOldFragment
import com.dranelix.api.client.lad.client.builder.filterable.filter.DesignerFilter
import com.dranelix.api.client.lad.client.builder.filterable.filter.Filter
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterList
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterMetadata
import com.dranelix.api.client.lad.client.builder.filterable.filter.SaleFilter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** The legacy product list a Sale module's More opens in the shop: its filter button and its paging. */
@RunWith(RobolectricTestRunner::class)
class LegacyProductListTest {

    /**
     * Assigned in startBackEnd, so each test gets a fresh server.
     */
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
    fun aDesignerPickedInTheFilterPanelNarrowsTheSaleList() {
        val (shop, list) = saleBags()
        // The fab opens the filter panel. Idling and then advancing the clock by a second lets its
        // opening finish before its texts are read.
        list.requireView().requireViewById<View>(R.id.fab).performClick()
        ShopScreens.idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The panel is searched in the whole window's decor view, so it is found wherever it is
        // attached.
        val panel = shop.window.decorView
        assertTrue(ShopScreens.texts(panel).toString(), ShopScreens.texts(panel).containsAll(listOf("Designers", "Reset")))

        // Picks the one spinner whose first item is a designer filter. single throws if no spinner
        // or more than one matches.
        val designers = spinners(panel).single { (it.adapter.getItem(0) as Filter).type == Filter.FilterType.DESIGNER }
        // The user ticks the designer in the row's drop-down.
        val northbay = (0 until designers.adapter.count).single { (designers.adapter.getItem(it) as Filter).name == "Northbay Studio" }
        // Clicks the drop-down row the adapter builds for that position, without opening the
        // spinner's popup.
        designers.adapter.getDropDownView(northbay, null, designers).performClick()
        ShopScreens.idle()
        panel.requireViewById<View>(R.id.view_dialog_buttons_positive).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The wait ends once a designer other than the picked one has left the list, meaning the
        // filtered results are shown.
        ShopScreens.idle { "Odalys" !in ShopScreens.texts(list.requireView()) }
        val shown = ShopScreens.texts(list.requireView())
        // Of the three designers the sale list held, only the picked one may remain.
        assertTrue(shown.toString(), "Northbay Studio" in shown && "Odalys" !in shown && "Maison Velu" !in shown)
    }

    @Test
    fun scrollingToTheEndOfTheListRepeatsNoProduct() {
        val (_, list) = saleBags()
        val products = list.requireView().requireViewById<RecyclerView>(R.id.product_list)
        // Item count after the first page has loaded.
        val first = products.adapter!!.itemCount
        // Six scrolls of one screen height each, idling after each so any page request triggered
        // at the end can run.
        repeat(6) { products.scrollBy(0, products.height); ShopScreens.idle() }
        // An unchanged count means scrolling past the end appended nothing.
        assertEquals(first, products.adapter!!.itemCount)
    }

    @Test
    fun aSelectedSaleFilterOnAListWithoutTheSaleSwitchLeavesItsRowOut() {
        val metadata = FilterMetadata()
        // Only the ON_SALE type is marked as selected, holding a single SaleFilter(true).
        metadata.selectedFilters = linkedMapOf(Filter.FilterType.ON_SALE to linkedSetOf<Filter>(SaleFilter(true)))
        // Built with both boolean arguments false and no other inputs.
        val adapter = FilterListAdapter(RuntimeEnvironment.getApplication(), null, false, false, null)
        adapter.onFiltersAvailable(FilterTransaction(metadata))
        // The selected sale filter must yield no row at all.
        assertEquals(0, adapter.count)
    }

    @Test
    fun aDesignerDropDownShowsOnlyTheDesignersOfItsLatestList() {
        val adapter = FilterAdapter(RuntimeEnvironment.getApplication())
        val odalys = DesignerFilter(1, "Odalys", "odalys", 2)
        val northbay = DesignerFilter(2, "Northbay Studio", "northbay-studio", 3)
        // Two updates in a row: the second list must replace the first, not merge with it.
        adapter.update(FilterList(Filter.FilterType.DESIGNER, listOf<Filter>(odalys)), emptySet(), false, null)
        adapter.update(FilterList(Filter.FilterType.DESIGNER, listOf<Filter>(northbay)), emptySet(), false, null)
        assertEquals(listOf<Filter>(northbay), adapter.availableFilters)
    }

    @Test
    fun aListSavedWhileNoTooltipShowsIsNotSavedAsShowingOne() {
        val (_, list) = saleBags()
        // A first-time FAB tooltip dismisses itself after 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        ShopScreens.idle()
        assertFalse("Tap here to filter and sort" in ShopScreens.texts(list.requireView()))
        list.onSaveInstanceState(Bundle())
        // BaseFragment keeps the list's own saved state inside its arguments under this key.
        val saved = list.requireArguments().getBundle("internalSavedViewState8954201239547")!!
        assertFalse(saved.getBoolean("FAB_TOOL_TIP_DISPLAYED"))
    }

    /** The Sale tab's Bags module's More, once its list has loaded. */
    private fun saleBags(): Pair<BottomNavigationActivity, ProductListOldFragment> {
        // Each call opens a new shop, so tests using this helper never share screens.
        val shop = ShopScreens.openShop().get()
        val sale = ShopScreens.openSaleTab(shop)
        ShopScreens.idle { ShopScreens.texts(sale.requireView()).contains("Bags") }
        ShopScreens.tap(sale.requireView(), "More")
        // single fails if More opened no product list or more than one.
        val list = ShopScreens.fragments(shop.supportFragmentManager).filterIsInstance<ProductListOldFragment>().single()
        // The list counts as loaded once a known bag is among its texts.
        ShopScreens.idle { ShopScreens.texts(list.requireView()).contains("Grained leather tote") }
        return shop to list
    }

    /**
     * Collects spinners depth-first, the root included if it is one. Leaves that are neither a
     * spinner nor a ViewGroup add nothing.
     */
    private fun spinners(root: View): List<Spinner> = listOfNotNull(root as? Spinner) +
        ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { spinners(group.getChildAt(it)) } } ?: emptyList())
}
