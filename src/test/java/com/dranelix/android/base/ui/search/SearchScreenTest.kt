/*
 * Drives the shop's search screens under Robolectric, moving between activities by hand. The
 * shop's shadow gives up each intent it started for a result, and the next activity is built from
 * that intent. That child's result code and intent are then fed back with receiveResult, which is
 * what lets the shop start the following step. ShopScreens finds views, taps by text and runs the
 * looper until a condition holds. Each test starts its own StubServer and presets the US/en
 * country before any screen opens.
 */
package com.dranelix.android.base.ui.search

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.appcompat.widget.SearchView
import com.dranelix.android.apps.ui.activity.VisualSearchOnBoardingActivity
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.SearchActivity
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.base.ui.fragment.visualsearch.VisualSearchRecommendationsFragment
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
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/**
 * Search as the shop opens it: a typed query lists the stand-in's suggestions, submitting it hands
 * the term back to the shop's results and keeps it in the search history. Its visual search row
 * sends the photo picked to the stand-in and lists the similar pieces it finds.
 */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {

    /**
     * Started in startBackEnd, before any screen can read stubserver.url.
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
    fun visualSearchSendsThePickedPhotoAndListsTheSimilarPieces() {
        // openShop returns the controller, and get() takes the shop activity.
        val shop = ShopScreens.openShop().get()
        // The !! fails the test at once if the toolbar has no search item.
        ShopScreens.find(shop.window.decorView) { it.id == R.id.menu_item_search }!!.performClick()
        // The click only records the intent, so the search activity is built from it here.
        val started = shadowOf(shop).nextStartedActivityForResult
        val search = Robolectric.buildActivity(SearchActivity::class.java, started.intent).setup().get()
        // Waits until the visual search row's label is on screen before reading or tapping it.
        ShopScreens.idle { "Upload a photo" in ShopScreens.texts(search.window.decorView) }
        assertTrue("Take a photo" in ShopScreens.texts(search.window.decorView))
        ShopScreens.tap(search.window.decorView, "Upload a photo")
        // Feeding the search screen's result to the shop is what makes the shop start the next
        // step.
        shadowOf(shop).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        ShopScreens.idle()

        // The first time, the introduction comes before the device's picture picker.
        val intro = shadowOf(shop).nextStartedActivityForResult
        // The shop's next started intent is the visual search introduction.
        val onBoarding = Robolectric.buildActivity(VisualSearchOnBoardingActivity::class.java, intro.intent).setup().get()
        ShopScreens.idle()
        ShopScreens.tap(onBoarding.window.decorView, "Continue")
        // The introduction's result goes back the same way, and only then does the picker intent
        // appear.
        shadowOf(shop).receiveResult(intro.intent, shadowOf(onBoarding).resultCode, shadowOf(onBoarding).resultIntent)
        ShopScreens.idle()
        val picker = shadowOf(shop).nextStartedActivityForResult
        // The picker is started with the system photo picker action.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.intent.action)

        // The picker (the device's) hands back the picture picked, which its media provider serves.
        val photo = ByteArrayOutputStream().also { Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val picked = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/1000")
        // Each read of the URI gets a fresh stream over the same 60×80 JPEG bytes, so the app may
        // open it more than once.
        shadowOf(shop.contentResolver).registerInputStreamSupplier(picked) { ByteArrayInputStream(photo.toByteArray()) }
        // The picked URI comes back as the result data, with RESULT_OK.
        shadowOf(shop).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        // Returns the texts of the single recommendations fragment. It gives an empty list when
        // there is no such fragment, or more than one.
        fun results() = shop.supportFragmentManager.fragments.filterIsInstance<VisualSearchRecommendationsFragment>().singleOrNull()
            ?.view?.let { ShopScreens.texts(it) }.orEmpty()
        // Waits until the result list shows the dress, which happens only once the upload has been
        // answered.
        ShopScreens.idle { "Pleated silk midi dress" in results() }
        val results = results()
        assertTrue(results.toString(), results.containsAll(listOf("Similar pieces", "Maison Velu", "Pleated silk midi dress")))
    }

    @Test
    fun typedQueryShowsSuggestionsAndSubmitOpensResults() {
        // Built directly rather than through openShop, and idled so its first load settles before
        // the tap.
        val shop = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        ShopScreens.idle()
        // The toolbar's search item, as a user taps it.
        ShopScreens.find(shop.window.decorView) { it.id == R.id.menu_item_search }!!.performClick()
        val started = shadowOf(shop).nextStartedActivityForResult
        val search = Robolectric.buildActivity(SearchActivity::class.java, started.intent).setup().get()
        ShopScreens.idle()
        // The first SearchView found is taken as the query box.
        val searchView = ShopScreens.find(search.window.decorView) { it is SearchView } as SearchView

        // Submit false only changes the text, and that alone fetches the suggestions.
        searchView.setQuery("dress", false)
        // Runs the looper until a suggestion from the server shows.
        ShopScreens.idle { "Pleated silk midi dress" in ShopScreens.texts(search.window.decorView) }
        val suggestions = ShopScreens.texts(search.window.decorView)
        assertTrue(suggestions.toString(), suggestions.containsAll(listOf("Dresses", "Pleated silk midi dress", "Wrap jersey dress")))

        // The same text with submit true sends the search.
        searchView.setQuery("dress", true)
        ShopScreens.idle()
        // The search screen puts the term in its result under SEARCH_TERM.
        assertEquals("dress", shadowOf(search).resultIntent.getStringExtra(SearchActivity.SEARCH_TERM))
        shadowOf(shop).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        ShopScreens.idle()
        // The shop tags the fragment it adds last with the quoted term, which shows the results
        // opened for "dress".
        assertEquals("\"dress\"", shop.supportFragmentManager.fragments.last().tag)

        // The toolbar's search item, as a user taps it.
        ShopScreens.find(shop.window.decorView) { it.id == R.id.menu_item_search }!!.performClick()
        // A second search screen is built from the next started intent to see what it remembers.
        val again = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(shop).nextStartedActivityForResult.intent).setup().get()
        ShopScreens.idle()
        // The submitted term now appears on the fresh screen from the search history.
        assertTrue(ShopScreens.texts(again.window.decorView).contains("dress"))
    }
}
