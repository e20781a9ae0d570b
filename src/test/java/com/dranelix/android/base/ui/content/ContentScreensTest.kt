/*
 * Drives the app's content screens under Robolectric against a stub HTTP server started fresh for
 * each test. It covers the home tab's landing tabs, the Porter filter screen, a Porter article in
 * a web view, and the account tab's help and feedback rows. Each test opens the shop through
 * ShopScreens, taps visible text and waits with ShopScreens.idle until the loaded content shows.
 * Activities the shop starts are not launched for real: the test reads the started intent from the
 * shadow, builds that activity itself and feeds any result back by hand.
 */
package com.dranelix.android.base.ui.content

import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.FeedbackActivity
import com.dranelix.android.base.ui.activity.PorterFilterActivity
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.activity.legacy.WebViewActivity
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.base.ui.fragment.LandingFragment
import com.dranelix.android.base.ui.fragment.porter.webview.PorterWebViewFragment
import com.dranelix.android.base.ui.fragment.product_list.ProductListPagingFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The shop's content as the program opens it: Featured teasers (a category's, a page's) and Porter
 * articles from the home tab's landing tabs (the Porter filter narrowing the stories), a shop link in a signed-in
 * user's article caught by the app, and the help page and feedback screen from the account tab's rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ContentScreensTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(0)
        // The server's base URL is published as the stubserver.url system property before any
        // screen opens, so the app's requests reach this test's server.
        System.setProperty("stubserver.url", server.baseUrl())
        // Presets US and en, which match the en-us paths in the links the tests check.
        ShopScreens.presetCountry("US", "en")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun featuredTeaserOpensTheCategoryItLinks() {
        val shop = ShopScreens.openShop().get()
        // Position 2 is the Featured tab, following the tab order given on landingTab.
        tapOnceShown(landingTab(shop, 2), "The winter edit")
        // Waits until the product list fragment is added, since single() on the next line throws
        // if there is none.
        ShopScreens.idle { shop.supportFragmentManager.fragments.any { it is ProductListPagingFragment } }

        val list = shop.supportFragmentManager.fragments.filterIsInstance<ProductListPagingFragment>().single()
        ShopScreens.idle { "Double-faced wool coat" in ShopScreens.texts(list.requireView()) }
        assertTrue(ShopScreens.texts(shop.window.decorView).containsAll(listOf("The winter edit", "Double-faced wool coat")))
    }

    @Test
    fun featuredPageTeaserOpensItsPage() {
        val shop = ShopScreens.openShop().get()
        tapOnceShown(landingTab(shop, 2), "Meet Odalys")

        val list = shop.supportFragmentManager.fragments.filterIsInstance<ProductListPagingFragment>().single()
        ShopScreens.idle { "Grained leather tote" in ShopScreens.texts(list.requireView()) }
        val shown = ShopScreens.texts(list.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Grained leather tote", "Pearl pendant necklace")))
        // The page's list holds only its own products, so a product from elsewhere must not
        // appear.
        assertFalse(shown.toString(), "Wrap jersey dress" in shown)
    }

    @Test
    fun porterArticleOpensTheStory() {
        val shop = ShopScreens.openShop().get()
        val porter = landingTab(shop, 1)
        tapOnceShown(porter, "Inside the Odalys studio")

        val article = shop.supportFragmentManager.fragments.filterIsInstance<PorterWebViewFragment>().single()
        ShopScreens.idle()
        val webView = ShopScreens.find(article.requireView()) { it is WebView } as WebView
        // Either check passes: the web view may have loaded a URL containing "502" or loaded the
        // article's HTML directly with a base URL.
        assertTrue(shadowOf(webView).lastLoadedUrl.orEmpty().contains("502") || shadowOf(webView).lastLoadDataWithBaseURL?.data.orEmpty().contains("Odalys hoop"))
    }

    @Test
    fun porterFilterNarrowsTheStoriesToTheCategory() {
        // The unfiltered list also holds the coat guide: wait for the filtered one to replace it.
        val porter = filterPorter(ShopScreens.openShop(), "Fashion") { "The coat guide" in it && "Inside the Odalys studio" !in it }
        val stories = ShopScreens.texts(porter)
        assertTrue(stories.toString(), stories.containsAll(listOf("Five ways to wear a silk dress", "The coat guide")))
        assertFalse(stories.toString(), "Inside the Odalys studio" in stories)
    }

    @Test
    fun latestPickedOnAPorterCategoryKeptThroughARotationStaysShown() {
        val controller = ShopScreens.openShop()
        filterPorter(controller, "Fashion") { "The coat guide" in it && "Inside the Odalys studio" !in it }
        // Rotated, the Porter page comes back on its Fashion stories; Latest is then picked on the filter screen.
        controller.recreate()
        ShopScreens.idle()
        // filterPorter reads landing tab 1 again, so it works on the rebuilt activity's views, not
        // the destroyed ones.
        val porter = filterPorter(controller, "Latest") { "Inside the Odalys studio" in it }
        assertTrue(ShopScreens.texts(porter).toString(), "Inside the Odalys studio" in ShopScreens.texts(porter))
    }

    @Test
    fun porterStoryOfAFilteredCategoryOpensItsArticle() {
        val controller = ShopScreens.openShop()
        val porter = filterPorter(controller, "Fine jewelry and watches") { "Inside the Odalys studio" in it && "The coat guide" !in it }
        ShopScreens.tap(porter, "Inside the Odalys studio")

        val article = controller.get().supportFragmentManager.fragments.filterIsInstance<PorterWebViewFragment>().single()
        ShopScreens.idle()
        val webView = ShopScreens.find(article.requireView()) { it is WebView } as WebView
        assertTrue(shadowOf(webView).lastLoadedUrl.orEmpty().contains("502") || shadowOf(webView).lastLoadDataWithBaseURL?.data.orEmpty().contains("Odalys hoop"))
    }

    @Test
    fun signedInArticlesProductLinkLeavesTheWebView() {
        val controller = ShopScreens.openShop(R.id.navigation_account)
        ShopScreens.tap(accountList(controller.get()), "Sign in")
        ShopScreens.signIn(controller)
        val shop = controller.get()
        // Sign-in leaves the account tab selected, and switching the bottom navigation to home
        // exposes the landing tabs again.
        shop.requireViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_home
        ShopScreens.idle()
        tapOnceShown(landingTab(shop, 1), "Inside the Odalys studio")
        val article = shop.supportFragmentManager.fragments.filterIsInstance<PorterWebViewFragment>().single()
        ShopScreens.idle()

        val webView = ShopScreens.find(article.requireView()) { it is WebView } as WebView
        // The signed-in user's article needs a ubertoken cookie with a word-character value set
        // for the shop's domain.
        assertTrue(CookieManager.getInstance().getCookie(".shop.example").orEmpty().contains(Regex("ubertoken=\\w+")))
        // Calls the web view client directly with a made-up main-frame tap. A true result means
        // the client overrides loading this shop link in the web view.
        val caught = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView,
            tap("https://www.shop.example/en-us/shop/product/odalys/grained-leather-tote/101200"))
        ShopScreens.idle()
        assertTrue(caught)
    }

    @Test
    fun helpAndFeedbackRowsOpenTheirScreens() {
        val shop = ShopScreens.openShop(R.id.navigation_account).get()
        val help = openRow(shop, "Useful information")
        assertEquals(WebViewActivity::class.java.name, help.component?.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, help).setup().get()
        ShopScreens.idle()
        val webView = ShopScreens.find(page.window.decorView) { it is WebView } as WebView
        // The help row must open the FAQ page on the en-us path preset in setUp.
        assertEquals("https://www.shop.example/en-us/content/help/faqs", shadowOf(webView).lastLoadedUrl)

        val feedback = openRow(shop, "Feedback")
        assertEquals(FeedbackActivity::class.java.name, feedback.component?.className)
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java, feedback).setup().get()
        ShopScreens.idle()
        assertTrue(ShopScreens.texts(screen.window.decorView).containsAll(listOf("Give feedback", "A problem with the app")))
    }

    /** Picks the home tab's landing tab at [position]; answers the page it shows (the stand-in's sale puts Sale first, then Porter, Featured). */
    private fun landingTab(shop: BottomNavigationActivity, position: Int): View {
        // The home tab's fragment is found by its HOME tag, and its pages live in its child
        // fragment manager.
        val home = shop.supportFragmentManager.findFragmentByTag("HOME") as LandingFragment
        ShopScreens.landingTabs(shop).getTabAt(position)!!.view.performClick()
        ShopScreens.idle()
        // Only the picked tab's page is resumed, and single() fails if none or several are.
        val page: Fragment = home.childFragmentManager.fragments.single { it.isResumed }
        return page.requireView()
    }

    /** Picks [category] on the Porter tab's filter screen; answers the Porter page once [shows] holds for its texts. */
    private fun filterPorter(controller: ActivityController<BottomNavigationActivity>, category: String, shows: (List<String>) -> Boolean): View {
        val shop = controller.get()
        val porter = landingTab(shop, 1)
        // The filter button starts the filter activity for a result, and the test builds that
        // activity from the request's intent.
        porter.requireViewById<View>(R.id.porter_fab).performClick()
        val request = shadowOf(shop).nextStartedActivityForResult
        assertEquals(PorterFilterActivity::class.java.name, request.intent.component?.className)
        val filter = Robolectric.buildActivity(PorterFilterActivity::class.java, request.intent).setup().get()
        ShopScreens.idle()
        ShopScreens.tap(filter.window.decorView, category)
        ShopScreens.idle()
        // Pausing, delivering the filter's result code and intent, then resuming follows the order
        // in which a result reaches an activity that started another.
        controller.pause()
        shadowOf(shop).receiveResult(request.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        controller.resume()
        // Each wait round also advances the main looper clock by 250 ms, so delayed main-thread
        // tasks run before shows is tested.
        ShopScreens.idle {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            shows(ShopScreens.texts(porter))
        }
        return porter
    }

    /** Taps [text] on [page] once the page's content, loaded from the stand-in, shows it. */
    private fun tapOnceShown(page: View, text: String) {
        // Waits first, because the page's content arrives from the server after the page itself is
        // shown.
        ShopScreens.idle { text in ShopScreens.texts(page) }
        ShopScreens.tap(page, text)
    }

    private fun accountList(shop: BottomNavigationActivity): View = shop.requireViewById(R.id.account_recycler_view)

    /** Scrolls the account menu to the row, taps it and answers the screen it starts. */
    private fun openRow(shop: BottomNavigationActivity, text: String): android.content.Intent {
        val list = accountList(shop) as androidx.recyclerview.widget.RecyclerView
        // Scrolls by 200 pixels at most 30 times, skipping the scroll once the row's text is
        // visible. The return@repeat only ends the current round, not the loop.
        repeat(30) {
            if (text in ShopScreens.texts(list)) return@repeat
            list.scrollBy(0, 200)
            ShopScreens.idle()
        }
        // Drains earlier started intents, so the read after the tap returns the one this tap
        // starts.
        while (shadowOf(shop).nextStartedActivity != null) Unit
        ShopScreens.tap(list, text)
        return shadowOf(shop).nextStartedActivity
    }

    /**
     * A minimal WebResourceRequest for a main-frame GET made by a user gesture, with no headers
     * and no redirect.
     */
    private fun tap(link: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(link)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
