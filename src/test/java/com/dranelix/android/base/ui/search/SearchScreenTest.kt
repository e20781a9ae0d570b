package com.dranelix.android.base.ui.search

import androidx.appcompat.widget.SearchView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.SearchActivity
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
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
 * Search as the shop opens it: a typed query lists the stand-in's suggestions, submitting it hands
 * the term back to the shop's results and keeps it in the search history.
 */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {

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
    fun typedQueryShowsSuggestionsAndSubmitOpensResults() {
        val shop = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        ShopScreens.idle()
        // The toolbar's search item, as a user taps it.
        ShopScreens.find(shop.window.decorView) { it.id == R.id.menu_item_search }!!.performClick()
        val started = shadowOf(shop).nextStartedActivityForResult
        val search = Robolectric.buildActivity(SearchActivity::class.java, started.intent).setup().get()
        ShopScreens.idle()
        val searchView = ShopScreens.find(search.window.decorView) { it is SearchView } as SearchView

        searchView.setQuery("dress", false)
        ShopScreens.idle { "Pleated silk midi dress" in ShopScreens.texts(search.window.decorView) }
        val suggestions = ShopScreens.texts(search.window.decorView)
        assertTrue(suggestions.toString(), suggestions.containsAll(listOf("Dresses", "Pleated silk midi dress", "Wrap jersey dress")))

        searchView.setQuery("dress", true)
        ShopScreens.idle()
        assertEquals("dress", shadowOf(search).resultIntent.getStringExtra(SearchActivity.SEARCH_TERM))
        shadowOf(shop).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        ShopScreens.idle()
        assertEquals("\"dress\"", shop.supportFragmentManager.fragments.last().tag)

        // The toolbar's search item, as a user taps it.
        ShopScreens.find(shop.window.decorView) { it.id == R.id.menu_item_search }!!.performClick()
        val again = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(shop).nextStartedActivityForResult.intent).setup().get()
        ShopScreens.idle()
        assertTrue(ShopScreens.texts(again.window.decorView).contains("dress"))
    }
}
