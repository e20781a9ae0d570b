/*
 * Runs links end to end as Android would deliver them. Each test builds an Intent, asks the
 * package manager which of the app's activities answers it, runs BootstrapActivity with it, then
 * builds BottomNavigationActivity from the intent the launcher started, idles the main looper and
 * reads what is in front. A StubServer is started on a free port before each test, its address is
 * put in the stubserver.url system property, and it is stopped after. Most tests preset a country
 * first; the ones that don't go through the setup path or the relaunch path instead.
 */
package com.dranelix.android.base.ui.deeplink

import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.BootstrapActivity
import com.dranelix.android.base.ui.activity.HelpActivity
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.base.ui.fragment.product_list.ProductListPagingFragment
import com.dranelix.android.base.ui.fragment.webview.WebViewFragment
import com.dranelix.android.base.ui.resetpassword.fragment.ResetPasswordFragment
import com.dranelix.android.blocking.BlockingActivity
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Links as Android hands them over: an ACTION_VIEW (or a shared image) to the manifest's activity
 * that answers it, which opens the shop; each pattern ends at its screen or action.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    /**
     * Set in startBackEnd before each test and stopped in stopBackEnd after it.
     */
    private lateinit var server: StubServer
    /**
     * Re-read on each use, so it always gives the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackEnd() {
        // Port 0 lets the system pick a free port; baseUrl() reports the one it chose.
        server = StubServer.start(0)
        // Set before any activity is built, so the address is in place for the whole test.
        System.setProperty("stubserver.url", server.baseUrl())
    }

    @After
    fun stopBackEnd() {
        server.stop()
    }

    @Test
    fun everyPatternOpensItsScreen() {
        // Presetting the country lets the launcher go straight to the shop; without it, the setup
        // or relaunch paths tested further down are taken.
        ShopScreens.presetCountry("US", "en")
        val site = "https://www.shop.example/en-us"
        // Each link is paired with the label front() is expected to give. An activity is named by
        // its simple class name, plus ":" and its ACCOUNT_ACTIVITY extra when it has one. A
        // home-tab page is written "HOME:" plus the page's class. An intent with no component is
        // named by its action.
        val table = listOf(
            "$site/shop/designer/ardent-row" to "ProductListPagingFragment",
            "$site/shop/clothing/dresses" to "ProductListPagingFragment",
            "$site/shop/product/maison-velu/pleated-silk-midi-dress/100100" to "ProductDetailsFragment",
            "$site/shop/categories" to "HOME:CategoriesFragment",
            "$site/shop/new-in" to "HOME:ProductListPagingFragment",
            "$site/shop/designers-az" to "HOME:DesignerFragment",
            "https://www.shop.example" to "HOME:EventsFragment",
            "$site/porter/category/jewelry-watches" to "HOME:PorterLandingFragment",
            "$site/search" to "SearchActivity",
            "$site/search/dress" to "ProductListPagingFragment",
            "$site/search-camera" to "android.content.pm.action.REQUEST_PERMISSIONS",
            "$site/search-gallery" to "VisualSearchOnBoardingActivity",
            "$site/wishlist" to "WishListFragment",
            "$site/shoppingbag" to "BagFragment",
            "$site/checkout" to "BagFragment",
            "$site/account" to "AccountFragment",
            "$site/account/details" to "AccountActivity:LOGIN",
            "$site/account/addresses" to "AccountActivity:LOGIN",
            "$site/account/orders" to "AccountActivity:LOGIN",
            "$site/account/saved-cards" to "AccountActivity:LOGIN",
            "$site/account/marketing-preferences" to "AccountActivity:ACCOUNT_EMAIL_PREFERENCES",
            "$site/account/login" to "AccountActivity:LOGIN",
            "$site/account/register" to "AccountActivity:REGISTER",
            "$site/account/forgot-password" to "AccountActivity:ACCOUNT_FORGOTTEN_PASSWORD",
            "$site/account/track-order" to "WebViewNewActivity",
            "$site/account/create-return" to "ReturnOrderDialogFragment",
            "$site/app-settings" to "android.settings.APP_NOTIFICATION_SETTINGS",
            "$site/help/customer-service/faq" to "HelpActivity",
            "$site/content/help/privacy-policy" to "WebViewFragment",
            "$site/size-guide.pdf" to Intent.ACTION_VIEW
        )
        // Each link gets its own launch and teardown through reach, so no screen carries over from
        // one row to the next.
        val reached = table.map { (link, _) -> link to reach(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
        // The table is compared as one joined string, so a failure shows every row's expected and
        // actual label together, not just the first mismatch.
        assertEquals(table.joinToString("\n"), reached.joinToString("\n"))
    }

    @Test
    fun designerLinkListsThatDesignersProducts() {
        ShopScreens.presetCountry("US", "en")
        val shop = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/en-us/shop/designer/ardent-row"))).get()
        // single() fails if the link opened no product list or opened more than one.
        val list = shop.supportFragmentManager.fragments.filterIsInstance<ProductListPagingFragment>().single().requireView()
        // Waits until the products from the stub have been drawn before reading the texts.
        ShopScreens.idle { "Wrap jersey dress" in ShopScreens.texts(list) }
        val shown = ShopScreens.texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("Wrap jersey dress", "Leather court sneakers")))
        // Products by other designers must be absent, so the list is filtered to the linked
        // designer.
        assertTrue(shown.toString(), listOf("Maison Velu", "Kestrel & Finch", "Odalys", "Northbay Studio").none { it in shown })
    }

    /** A list a link opens is named in the toolbar as its link names it: by its category, or by its designer. */
    @Test
    fun listLinksNameTheirList() {
        ShopScreens.presetCountry("US", "en")
        // Each path is launched, its toolbar title is read, and the shop is torn down before the
        // next one. The title comes from the last segment, e.g. "clothing/dresses" gives "Dresses"
        // and "designer/ardent-row" gives "Ardent Row".
        val titles = listOf("bags", "clothing/dresses", "designer/ardent-row").map { path ->
            val shop = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/en-us/shop/$path")))
            shop.get().requireViewById<TextView>(R.id.toolbar_title).text.toString().also { shop.pause().stop().destroy() }
        }
        assertEquals(listOf("Bags", "Dresses", "Ardent Row"), titles)
    }

    /** The launcher answers links to the shop's own site and its app schemes; another site's link stays with the browser. */
    @Test
    fun launcherAnswersOnlyTheShopsOwnLinks() {
        // Asks only this package, with CATEGORY_BROWSABLE as a browser would add it; the result is
        // null when none of the app's intent filters match.
        fun answers(link: String) = app.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName), 0)?.activityInfo?.name
        assertEquals(BootstrapActivity::class.java.name, answers("https://www.shop.example/en-us/shop/clothing"))
        assertEquals(BootstrapActivity::class.java.name, answers("shopapp://www.shop.example/en-us/wishlist"))
        // Null here means no activity in the app claims another site's link.
        assertEquals(null, answers("https://other.example/page"))
    }

    /** A content page's shop links open in the app, as the interpreters answer them: a list on the shop's stack, the help page as its screen. */
    @Test
    fun contentPagesShopLinksOpenInTheApp() {
        ShopScreens.presetCountry("US", "en")
        val site = "https://www.shop.example/en-us"
        val shop = launch(Intent(Intent.ACTION_VIEW, Uri.parse("$site/content/help/privacy-policy"))).get()
        val page = shop.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
        val webView = page.requireView() as WebView
        // The client the page installed on its WebView, taken from the shadow so taps can be fed
        // to it directly.
        val client = shadowOf(webView).webViewClient

        // true means the app takes the link itself instead of loading it in the page.
        assertTrue(client.shouldOverrideUrlLoading(webView, tap("$site/shop/clothing/dresses")))
        ShopScreens.idle()
        val list = shop.supportFragmentManager.fragments.filterIsInstance<ProductListPagingFragment>().single()
        assertTrue(list.isVisible)
        assertTrue(client.shouldOverrideUrlLoading(webView, tap("$site/help/customer-service/faq")))
        ShopScreens.idle()
        // nextStartedActivity takes the started intent off the shadow's queue, so it can be read
        // only once.
        assertEquals(HelpActivity::class.java.name, shadowOf(shop).nextStartedActivity?.component?.className)
    }

    @Test
    fun sharedImageOpensVisualSearch() {
        ShopScreens.presetCountry("US", "en")
        // A share of one image: ACTION_SEND with a JPEG type and a content Uri as the stream.
        val share = Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/1"))
        assertEquals("VisualSearchRecommendationsFragment", reach(share))
    }

    @Test
    fun linkWithoutCountryRestartsTheLauncher() {
        // Builds the shop directly, with no preset country and without going through the launcher.
        val shop = Robolectric.buildActivity(BottomNavigationActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/en-us/wishlist")).setClass(app, BottomNavigationActivity::class.java)).setup().get()
        // With no country set, the shop is expected to start the launcher again.
        assertEquals(BootstrapActivity::class.java.name, shadowOf(shop).nextStartedActivity.component?.className)
    }

    @Test
    fun linkOpenedBeforeTheSetupOpensOnceSetUp() {
        // The link is aimed at the launcher by class, with no country preset.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/en-us/wishlist")).setClass(app, BootstrapActivity::class.java)
        val launcher = Robolectric.buildActivity(BootstrapActivity::class.java, link).setup().get()
        // The intent the launcher started is used to build the setup screen.
        val setup = Robolectric.buildActivity(BlockingActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        // Continue answers once the countries have loaded; each next step shows once the one before is done.
        ShopScreens.idle { setup.requireViewById<AdapterView<*>>(R.id.blocking_countries).adapter != null }
        // The three setup buttons are pressed in order. Each one is waited for until it shows,
        // then the click goes to its action_button_wrapper child.
        listOf(R.id.blocking_continue_button, R.id.skip_on_boarding_button, R.id.blockingOnBoardingGuest).forEach {
            val button = setup.requireViewById<View>(it)
            ShopScreens.idle { button.isShown }
            button.requireViewById<View>(R.id.action_button_wrapper).performClick()
        }
        // Waits until setup has started its next activity; that intent is then run through the
        // full launch path to check the link survived the setup.
        ShopScreens.idle { shadowOf(setup).peekNextStartedActivity() != null }
        assertEquals("WishListFragment", reach(shadowOf(setup).nextStartedActivity))
    }

    @Test
    fun dynamicShortcutsOpenTheirScreens() {
        ShopScreens.presetCountry("US", "en")
        ShopScreens.openShop()
        val shortcuts = app.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts
        assertEquals(
            listOf("SHORTCUT_SEARCH" to "SearchActivity", "SHORTCUT_VISUAL_SEARCH_CAMERA" to "android.content.pm.action.REQUEST_PERMISSIONS",
                "SHORTCUT_VISUAL_SEARCH_IMAGE" to "VisualSearchOnBoardingActivity"),
            shortcuts.sortedBy { it.id }.map { it.id to reach(Intent(it.intent)) })
    }

    @Test
    fun emailedResetLinkSetsANewPassword() {
        ShopScreens.presetCountry("US", "en")
        // Asks the stub to send a reset mail for the account.
        stand("POST", "wcs/resources/store/nap_US/person/password/recover", """{"logonId":"jane.doe@mail.example"}""")
        // Reads the stub's outbox and takes the newest mail's emailToken to build the link.
        val mail = JsonParser.parseString(stand("GET", "stub/outbox?email=jane.doe@mail.example")).asJsonArray.last().asJsonObject
        val link = "https://www.shop.example/en-us/account/forgot-password/reset?token=${mail["emailToken"].asString}"
        // Built by hand rather than with launch, because the shop must stay open after the form is
        // submitted.
        val launcher = Robolectric.buildActivity(BootstrapActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        val shop = Robolectric.buildActivity(BottomNavigationActivity::class.java, shadowOf(launcher.get()).nextStartedActivity).setup().get()
        ShopScreens.idle()
        val form = shop.supportFragmentManager.fragments.filterIsInstance<ResetPasswordFragment>().single().requireView()
        val button = form.requireViewById<View>(R.id.button)
        form.requireViewById<TextView>(R.id.email).text = "jane.doe@mail.example"
        form.requireViewById<TextView>(R.id.password).text = "abc"
        ShopScreens.idle()
        // "abc" fails the password rules, so the button stays off and a rule message is shown.
        assertFalse(button.isEnabled)
        assertTrue(ShopScreens.texts(form).toString(), ShopScreens.texts(form).any { it.startsWith("Your password must") })
        form.requireViewById<TextView>(R.id.password).text = "NewSecret456"
        ShopScreens.idle()
        button.requireViewById<View>(R.id.action_button_wrapper).performClick()
        // Waits until the shop starts finishing after the form is sent.
        ShopScreens.idle { shop.isFinishing }
        assertTrue(ShopScreens.texts(form).toString(), shop.isFinishing)
        // A login with the new password answering 200 shows the stub accepted the reset.
        assertEquals(200, status("POST", "wcs/resources/store/nap_US/loginidentity", """{"logonId":"jane.doe@mail.example","logonPassword":"NewSecret456"}"""))
    }

    /** A call to the stand-in as the shop's e-mail or another device would make it; answers the body. */
    private fun stand(method: String, path: String, body: String? = null): String =
        open(method, path, body).inputStream.bufferedReader().readText()

    /**
     * Returns just the status code, so an error status is returned rather than thrown.
     */
    private fun status(method: String, path: String, body: String? = null): Int = open(method, path, body).responseCode

    /**
     * The connection is set up here but only sent when the caller reads the stream or the status
     * code.
     */
    private fun open(method: String, path: String, body: String?) = (URL("${server.baseUrl()}/$path").openConnection() as HttpURLConnection).apply {
        requestMethod = method
        // A body is written only when one is given; doOutput must be set before the output stream
        // is opened.
        body?.let {
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            // use closes the stream once the bytes are written.
            outputStream.use { out -> out.write(it.toByteArray()) }
        }
    }

    /**
     * The manifest's activity answering [intent] (the launcher) opens the shop with it; what the
     * link brought up is read, and the shop closes again.
     */
    private fun reach(intent: Intent): String {
        // reach differs from launch only in reading the front screen and then tearing the shop
        // down.
        val shop = launch(intent)
        return front(shop.get()).also { shop.pause().stop().destroy() }
    }

    /** The manifest's activity answering [intent] (the launcher) opens the shop with it; the launcher closes. */
    private fun launch(intent: Intent): ActivityController<BottomNavigationActivity> {
        // The !! fails the test when no activity in the app answers the intent.
        val answers = app.packageManager.resolveActivity(Intent(intent).setPackage(app.packageName), 0)!!.activityInfo
        // setClassName changes the caller's intent in place, so callers pass a fresh intent or a
        // copy.
        val launcher = Robolectric.buildActivity(BootstrapActivity::class.java, intent.setClassName(app, answers.name)).setup()
        // The shop is built from what the launcher started; nextStartedActivity takes that intent
        // off the queue.
        val shop = Robolectric.buildActivity(BottomNavigationActivity::class.java, shadowOf(launcher.get()).nextStartedActivity).setup()
        ShopScreens.idle()
        // An extra 300 ms on the main looper lets delayed posts run before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Only the launcher is torn down; the shop is returned still running.
        launcher.pause().stop().destroy()
        return shop
    }

    /**
     * A request as a user tap would send it: a main-frame GET with a gesture, no headers and no
     * redirect.
     */
    private fun tap(link: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(link)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** What the link brought up: the activity started, or the screen or dialog in front (a home page by its tab), the start's prompts aside. */
    private fun front(shop: BottomNavigationActivity): String {
        // A started activity wins over any fragment. One with no component is named by its action,
        // e.g. a permission request or a settings screen.
        shadowOf(shop).nextStartedActivity?.let { next ->
            val name = next.component?.className?.substringAfterLast('.') ?: return next.action!!
            // listOfNotNull leaves out a missing ACCOUNT_ACTIVITY extra, so the name is either
            // "AccountActivity:LOGIN" or just the class name.
            return listOfNotNull(name, next.getSerializableExtra("ACCOUNT_ACTIVITY")).joinToString(":")
        }
        // The last fragment that is visible, or is a dialog that is showing, skipping the push and
        // tracking prompts. last() throws if there is none.
        val top = shop.supportFragmentManager.fragments.last { (it.isVisible || (it as? DialogFragment)?.dialog?.isShowing == true) && it.tag != "PUSH_PROMPT_BOTTOM_SHEET_FRAGMENT_TAG" && it.tag != "TRACKING_PROMPT_FRAGMENT_TAG" }
        // Only under the HOME tab, the first child with its menu visible is the page on that tab.
        val page = top.childFragmentManager.fragments.firstOrNull { it.isMenuVisible }.takeIf { top.tag == "HOME" }
        // For example "HOME:EventsFragment" for the home tab, else the top fragment's simple name,
        // e.g. "BagFragment".
        return page?.let { "HOME:${it.javaClass.simpleName}" } ?: top.javaClass.simpleName
    }
}
