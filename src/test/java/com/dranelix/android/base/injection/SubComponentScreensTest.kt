package com.dranelix.android.base.injection

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.activity.UserConsentActivity
import com.dranelix.android.base.ui.fragment.event.legacy.EventsLegacyFragment
import com.dranelix.android.base.ui.fragment.subcategories.legacy.SubCategoriesOldFragment
import com.dranelix.android.base.ui.fragment.webview.CustomWebViewFragment
import com.dranelix.android.base.utils.LegacyApiUtils
import com.dranelix.android.base.zlayer.features.categories.legacy.view.CategoriesLegacyFragment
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
 * The screens that take their fields from a subcomponent of the application component, as a user
 * reaches them from the launcher: the legacy home and categories pages (the legacy API setting on),
 * each showing the stand-in's content, and the consent screen's web view a statement's "Read more" opens.
 */
@RunWith(RobolectricTestRunner::class)
class SubComponentScreensTest {

    private lateinit var server: StubServer

    @Before
    fun startBackEnd() {
        server = StubServer.start(0)
        System.setProperty("stubserver.url", server.baseUrl())
        ShopScreens.presetCountry("US", "en")
    }

    /** The switches live in app-wide singletons that outlast the test's application. */
    @After
    fun stopBackEnd() {
        LegacyApiUtils.setUseLegacyApi(false)
        server.stop()
    }

    @Test
    fun legacyApiFeaturedTabShowsTheLegacyHomePage() {
        LegacyApiUtils.setUseLegacyApi(true)
        val shop = ShopScreens.openShop().get()
        ShopScreens.openLandingTab(shop, R.string.fragment_name_event)
        val page = ShopScreens.fragments(shop.supportFragmentManager).filterIsInstance<EventsLegacyFragment>().single()
        fun shown() = ShopScreens.texts(page.requireView())
        ShopScreens.idle { "The winter edit" in shown() }
        assertTrue(shown().toString(), "The winter edit" in shown())
    }

    @Test
    fun legacyApiCategoriesTabShowsTheLegacyCategories() {
        LegacyApiUtils.setUseLegacyApi(true)
        val shop = ShopScreens.openShop().get()
        ShopScreens.openLandingTab(shop, R.string.fragment_name_categories)
        val page = ShopScreens.fragments(shop.supportFragmentManager).filterIsInstance<CategoriesLegacyFragment>().single()
        fun shown() = ShopScreens.texts(page.requireView())
        // Bags comes after Clothing and Shoes: the user scrolls down to it.
        fun scrollDown() = (ShopScreens.find(page.requireView()) { it is RecyclerView } as? RecyclerView)?.let { it.scrollBy(0, it.height / 2) }
        ShopScreens.idle { "Bags" in shown() || false.also { scrollDown() } }
        assertTrue(shown().toString(), "Bags" in shown())

        // A category opens its legacy subcategories page, whose presenter comes from the component.
        ShopScreens.tap(page.requireView(), "Bags")
        fun subcategories() = ShopScreens.fragments(shop.supportFragmentManager).filterIsInstance<SubCategoriesOldFragment>().singleOrNull()
        fun subcategoryNames() = subcategories()?.view?.let { ShopScreens.texts(it) }.orEmpty()
        ShopScreens.idle { "Totes" in subcategoryNames() }
        assertTrue(subcategoryNames().toString(), "Totes" in subcategoryNames())
    }

    @Test
    fun aConsentsReadMoreOpensItsStatementInTheConsentScreensWebView() {
        val shop = ShopScreens.openShop(R.id.navigation_account)
        while (shadowOf(shop.get()).nextStartedActivityForResult != null) Unit
        ShopScreens.tap(shop.get().requireViewById(R.id.account_recycler_view), "Sign in")
        ShopScreens.signIn(shop)
        ShopScreens.idle { shadowOf(shop.get()).peekNextStartedActivityForResult() != null }
        val consent = Robolectric.buildActivity(UserConsentActivity::class.java, shadowOf(shop.get()).nextStartedActivityForResult.intent).setup().get()
        val screen = consent.window.decorView
        ShopScreens.idle { "Personalise what we show you" in ShopScreens.texts(screen) }
        // The row's "Read more" is a link span inside its text, which the user's tap reaches.
        val row = ShopScreens.find(screen) { it is ViewGroup && "Personalise what we show you" in ShopScreens.texts(it) && "Read more" in ShopScreens.texts(it) && ShopScreens.texts(it).size == 2 }!!
        val link = ShopScreens.find(row) { it is TextView && it.text.toString() == "Read more" } as TextView
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        ShopScreens.idle { ShopScreens.fragments(consent.supportFragmentManager).any { it is CustomWebViewFragment } }

        val page = ShopScreens.fragments(consent.supportFragmentManager).filterIsInstance<CustomWebViewFragment>().single()
        val webView = ShopScreens.find(page.requireView()) { it is WebView } as WebView
        // The stand-in's statement gives its page's path as its url.
        assertEquals("/legal/personalisation", shadowOf(webView).lastLoadedUrl)
    }
}
