/*
 * Tests how deep links are interpreted, without starting any screen. HandlersProvider().get turns
 * a link into an InterpreterResult, and Patterns.resolve matches a link against a given pattern
 * set (the flavour set or one built from remote settings), giving a result, its arguments, a
 * rewritten url and a sale flag. DefaultFragmentFactory.create turns such a match into an
 * InterpreterResult. Most checks cast the answer to the expected InterpreterResult subtype first,
 * so a link that takes the wrong path fails with a ClassCastException rather than an assertion
 * message.
 */
package com.dranelix.android.base.ui.deeplink

import android.content.Intent
import com.dranelix.android.base.deeplinking.FlavourPatterns
import com.dranelix.android.base.ui.deeplink.factories.DefaultFragmentFactory
import com.dranelix.android.base.ui.deeplink.factories.RemotePatternsFactory
import com.dranelix.android.base.ui.deeplink.handlers.HandlersProvider
import com.dranelix.android.base.ui.deeplink.interpreters.Patterns
import com.dranelix.android.base.ui.deeplink.interpreters.UrlPatternResult
import com.dranelix.android.base.ui.deeplink.settings.model.RemotePatterns
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult
import com.dranelix.android.base.ui.resetpassword.fragment.ResetPasswordFragment
import com.dranelix.core.utils.ApplicationUtils
import com.obrario.sdk.product.model.Catalog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeepLinkInterpretersTest {

    /**
     * Host shared by the https links below; the shopapp-scheme links use the same host, so they
     * can be compared with these.
     */
    private val site = "https://www.shop.example"

    @Before
    fun setUp() {
        // Runs before every test, so ApplicationUtils holds the current Robolectric application
        // and not one left over from an earlier test.
        ApplicationUtils.application = RuntimeEnvironment.getApplication()
    }

    /**
     * Builds a new HandlersProvider on each call, so no lookup shares a provider instance with
     * another.
     */
    private fun resolve(url: String) = HandlersProvider().get(url)

    @Test
    fun catalogueLinksOpenProductListsWithTheirKeyFiltersAndCatalogue() {
        // The numeric last segment of a product link becomes the list key, e.g. 1234567.
        val product = resolve("$site/en-gb/product/1234567") as InterpreterResult.ProductListResult
        assertEquals(UrlPatternResult.PRODUCT_DETAILS, product.urlPatternResult)
        assertEquals("1234567", product.arguments.key)

        // The query mixes a facet, a sort order and a tracking parameter, to check how each one is
        // routed.
        val list = resolve("$site/en-gb/shop/clothing/dresses?colour=black,red&orderBy=3&utm_source=mail")
            as InterpreterResult.ProductListResult
        assertEquals(UrlPatternResult.CATEGORY_LIST_BY_KEY, list.urlPatternResult)
        assertEquals("clothing/dresses", list.arguments.key)
        // "colour=black,red" is split on commas into one facet list. The map holds only colour, so
        // orderBy and utm_source are expected to stay out of the facets.
        assertEquals(mapOf("colour" to listOf("black", "red")), list.arguments.facets)
        assertEquals("3", list.arguments.orderBy)

        // new-in is written before the menswear category pattern that also matches it
        val whatsNew = resolve("$site/mens/shop/new-in") as InterpreterResult.ActionResult
        // The "mens" segment picks the men's catalogue for the action.
        assertEquals(UrlPatternResult.WHATS_NEW, whatsNew.action)
        assertEquals(Catalog.MEN, whatsNew.catalog)
    }

    @Test
    fun accountBagAndWishListLinksOpenTheirScreens() {
        // ViewFactoryResult is compared whole here, so both the pattern and the full original link
        // must match.
        assertEquals(
            InterpreterResult.ViewFactoryResult(UrlPatternResult.ADDRESS_BOOK, "$site/en-gb/account/addresses"),
            resolve("$site/en-gb/account/addresses")
        )
        // the reset link also matches the plain forgotten-password pattern written after it; with its token it opens the form
        val reset = resolve("$site/en-gb/account/forgot-password/reset") as InterpreterResult.ViewFactoryResult
        assertEquals(UrlPatternResult.RESET_FORGOTTEN_PASSWORD, reset.urlPatternResult)
        // Adding a token to the same reset path changes the answer from a ViewFactoryResult to a
        // FragmentResult holding the form itself.
        assertTrue((resolve("$site/en-gb/account/forgot-password/reset?token=x") as InterpreterResult.FragmentResult<*>).value is ResetPasswordFragment)

        assertEquals(UrlPatternResult.BAG, (resolve("$site/en-gb/checkout") as InterpreterResult.ActionResult).action)
        // the app's own scheme opens the same page as the site's address
        assertEquals(UrlPatternResult.BAG, (resolve("shopapp://www.shop.example/en-gb/checkout") as InterpreterResult.ActionResult).action)
        assertEquals(UrlPatternResult.HOME, (resolve("shopapp://www.shop.example/en-gb") as InterpreterResult.ActionResult).action)

        val wishList = resolve("$site/en-gb/wishlist/42/summer") as InterpreterResult.ActionResult
        assertEquals(UrlPatternResult.WISH_LIST_MULTIPLE, wishList.action)
        // The wish-list id is read back as a Long from the args bundle, and the name as a String.
        // The !! makes a missing bundle fail at once.
        assertEquals(42L, wishList.args!!.getLong(DefaultFragmentFactory.ARG_WISH_LIST_ID))
        assertEquals("summer", wishList.args!!.getString(DefaultFragmentFactory.ARG_WISH_LIST_KEY))
    }

    /** A wish-list link with a trailing slash opens the wish list, as the link without it does. */
    @Test
    fun aWishListLinkWithATrailingSlashOpensTheWishList() {
        // A wish-list link with a trailing slash and no id gives the DEFAULT variant, not
        // WISH_LIST_MULTIPLE.
        assertEquals(UrlPatternResult.WISH_LIST_MULTIPLE_DEFAULT, (resolve("$site/en-gb/wishlist/") as InterpreterResult.ActionResult).action)
    }

    @Test
    fun homeInternalExternalAndHelperLinks() {
        assertEquals(UrlPatternResult.HOME, (resolve("$site/en-gb") as InterpreterResult.ActionResult).action)
        // A link on the shop's host that no pattern matches gives the single
        // UnresolvedInternalResult object, not an intent to leave the app.
        assertEquals(InterpreterResult.UnresolvedInternalResult, resolve("$site/en-gb/some-unknown-page"))

        // A link on another brand's host is handed out as an ACTION_VIEW intent.
        val otherBrand = resolve("https://www.brand-one.example/shop/bags") as InterpreterResult.IntentResult
        assertEquals(Intent.ACTION_VIEW, otherBrand.action)
        // a checkout on another host leaves the app; the shop's own checkout opens the bag
        assertEquals(Intent.ACTION_VIEW, (resolve("https://pay.other.example/checkout/step1") as InterpreterResult.IntentResult).action)

        val mail = resolve("mailto:care@shop.example") as InterpreterResult.IntentResult
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // schemeSpecificPart drops "mailto:", leaving just the address.
        assertEquals("care@shop.example", mail.data!!.schemeSpecificPart)
        assertEquals(Intent.ACTION_DIAL, (resolve("tel:+441234") as InterpreterResult.IntentResult).action)
    }

    @Test
    fun flavourAndRemotePatternsMatchTheirPagesAndGroups() {
        // The flavour pattern set, used directly by Patterns.resolve below and not through
        // HandlersProvider.
        val flavour = FlavourPatterns.INSTANCE.get()
        assertEquals(
            UrlPatternResult.PORTER_CATEGORY_FINE_JEWELRY_WATCHES,
            Patterns.resolve("$site/porter/category/jewelry-watches", flavour).result
        )
        // The article id is captured from the "article-ab12" segment, so "ab12" is the last
        // argument and the title after it is not.
        val article = Patterns.resolve("$site/en-gb/porter/article-ab12/the-title", flavour)
        assertEquals(UrlPatternResult.PORTER_ARTICLE, article.result)
        assertEquals("ab12", article.arguments.last())
        assertEquals(UrlPatternResult.WEBVIEW_ADD_BAG, Patterns.resolve("link://add-to-bag?id=1", flavour).result)

        // the app's own scheme is rewritten to https in the result
        assertEquals("https://www.shop.example/porter", Patterns.resolve("shopapp://www.shop.example/porter", flavour).url)

        // A remote set built from one sale slug; only paths naming that slug should match it.
        val remote = RemotePatternsFactory.createPatterns(RemotePatterns(listOf("summer-sale")))
        val sale = Patterns.resolve("$site/en-gb/shop/summer-sale/shoes", remote)
        assertEquals(UrlPatternResult.SALE, sale.result)
        // The first argument is skipped; the captured slug and sub-category follow in order.
        assertEquals(listOf("summer-sale", "shoes"), sale.arguments.drop(1))
        assertTrue(sale.isSale)
        // A shop path without the sale slug is not flagged as a sale and gives UNKNOWN, so the
        // remote set adds only sale patterns here.
        assertFalse(Patterns.resolve("$site/en-gb/shop/bags", remote).isSale)
        assertEquals(UrlPatternResult.UNKNOWN, Patterns.resolve("$site/en-gb/shop/bags", remote).result)
    }

    /** A sale link opens its sale list through the product-list path, as the other lists do. */
    @Test
    fun aSaleLinkOpensItsSaleList() {
        val remote = RemotePatternsFactory.createPatterns(RemotePatterns(listOf("summer-sale")))
        // The match from the remote set goes through DefaultFragmentFactory, the same step that
        // builds the other list results.
        val sale = DefaultFragmentFactory.create(Patterns.resolve("$site/en-gb/shop/summer-sale/shoes", remote))
            as InterpreterResult.ProductListResult
        assertEquals(UrlPatternResult.SALE, sale.urlPatternResult)
        // The key is the sub-category after the sale slug, not the slug itself.
        assertEquals("shoes", sale.arguments.key)
    }
}
