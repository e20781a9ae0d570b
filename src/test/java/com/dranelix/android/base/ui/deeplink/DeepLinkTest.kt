package com.dranelix.android.base.ui.deeplink

import android.content.Intent
import android.net.Uri
import com.dranelix.android.base.ui.activity.BootstrapActivity
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Links as Android hands them over: an ACTION_VIEW (or a shared image) to the manifest's activity
 * that answers it, which opens the shop; each pattern ends at its screen or action.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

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
    fun everyPatternOpensItsScreen() {
        ShopScreens.presetCountry("US", "en")
        val site = "https://www.shop.example/en-us"
        val table = listOf(
            "$site/shop/designer/ardent-row" to "ProductListPagingFragment",
            "$site/shop/clothing/dresses" to "ProductListPagingFragment",
            "$site/shop/categories" to "HOME:CategoriesFragment",
            "$site/shop/new-in" to "HOME:ProductListPagingFragment",
            "$site/shop/designers-az" to "HOME:DesignerFragment",
            "https://www.shop.example" to "HOME:EventsFragment",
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
            "$site/account/create-return" to "WebViewNewActivity",
            "$site/app-settings" to "AccountActivity:ACCOUNT_NOTIFICATION_SETTINGS",
            "$site/help/customer-service/faq" to "HelpActivity",
            "$site/content/help/privacy-policy" to "WebViewFragment",
            "https://other.example/page" to Intent.ACTION_VIEW,
            "$site/size-guide.pdf" to Intent.ACTION_VIEW
        )
        val reached = table.map { (link, _) -> link to reach(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
        assertEquals(table.joinToString("\n"), reached.joinToString("\n"))
    }

    @Test
    fun sharedImageOpensVisualSearch() {
        ShopScreens.presetCountry("US", "en")
        val share = Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/1"))
        assertEquals("VisualSearchRecommendationsFragment", reach(share))
    }

    @Test
    fun linkWithoutCountryRestartsTheLauncher() {
        val shop = Robolectric.buildActivity(BottomNavigationActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/en-us/wishlist")).setClass(app, BottomNavigationActivity::class.java)).setup().get()
        assertEquals(BootstrapActivity::class.java.name, shadowOf(shop).nextStartedActivity.component?.className)
    }

    /**
     * The manifest's activity answering [intent] (the launcher) opens the shop with it; what the
     * link brought up is read, and the shop closes again.
     */
    private fun reach(intent: Intent): String {
        val answers = app.packageManager.resolveActivity(Intent(intent).setPackage(app.packageName), 0)!!.activityInfo
        val launcher = Robolectric.buildActivity(BootstrapActivity::class.java, intent.setClassName(app, answers.name)).setup()
        val shop = Robolectric.buildActivity(BottomNavigationActivity::class.java, shadowOf(launcher.get()).nextStartedActivity).setup()
        ShopScreens.idle()
        return front(shop.get()).also {
            shop.pause().stop().destroy()
            launcher.pause().stop().destroy()
        }
    }

    /** What the link brought up: the activity started, or the screen in front (a home page by its tab). */
    private fun front(shop: BottomNavigationActivity): String {
        shadowOf(shop).nextStartedActivity?.let { next ->
            val name = next.component?.className?.substringAfterLast('.') ?: return next.action!!
            return listOfNotNull(name, next.getSerializableExtra("ACCOUNT_ACTIVITY")).joinToString(":")
        }
        val top = shop.supportFragmentManager.fragments.last { it.isVisible && it.tag != "PUSH_PROMPT_BOTTOM_SHEET_FRAGMENT_TAG" }
        val page = top.childFragmentManager.fragments.firstOrNull { it.isMenuVisible }.takeIf { top.tag == "HOME" }
        return page?.let { "HOME:${it.javaClass.simpleName}" } ?: top.javaClass.simpleName
    }
}
