/*
 * Checks the text and link helpers used for content pages, under Robolectric. The helpers add
 * in-app page parameters to a link, put the shop's base address in front of a path-only link, turn
 * emoji code points into characters, and strip or render HTML. Each test feeds literal input
 * straight to a helper and compares the exact result.
 */
package com.dranelix.android.base.utils

import android.net.Uri
import com.dranelix.android.base.utils.extensions.addDomainIfNull
import com.dranelix.android.base.utils.extensions.appendLegacyDefaultParams
import com.dranelix.core.utils.ApplicationUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Robolectric runner provides the android.net.Uri that these helpers parse and build.
 */
@RunWith(RobolectricTestRunner::class)
class CmsTextsTest {

    @Test
    fun theInAppPageParametersAreAddedOnceAndWhatTheUrlCarriesIsKept() {
        // The link already carries webview=false. The first assertion below shows that
        // appendLegacyDefaultParams keeps an existing value rather than overwriting it.
        val url = Uri.parse("https://cms.shop.example/article-1?webview=false")
            .appendLegacyDefaultParams()
        assertEquals("false", url.getQueryParameter("webview"))
        assertEquals("true", url.getQueryParameter("bare"))
        assertEquals("1", url.getQueryParameter("android"))
        // A second pass adds nothing.
        assertEquals(url.toString(), url.appendLegacyDefaultParams().toString())
    }

    @Test
    fun aLinkGivenAsAPathGetsTheShopsAddressAndOthersAreKept() {
        // ApplicationUtils.application is a shared settable field. It gets Robolectric's
        // application before the first addDomainIfNull call.
        ApplicationUtils.application = RuntimeEnvironment.getApplication()
        // Only the scheme-less path gains a scheme and host. Its query x=1 comes through
        // unchanged.
        assertEquals("https://www.shop.example/en-gb/shop?x=1", Uri.parse("/en-gb/shop?x=1").addDomainIfNull().toString())
        // Links that already have a scheme, here mailto and app, come back exactly as given.
        assertEquals("mailto:care@shop.example", Uri.parse("mailto:care@shop.example").addDomainIfNull().toString())
        assertEquals("app://product/1", Uri.parse("app://product/1").addDomainIfNull().toString())
    }

    @Test
    fun emojiCodesBecomeTheirCharactersAndInvalidCodesStay() {
        // U+1F45C lies above the Basic Multilingual Plane, so the expected Kotlin string holds it
        // as the surrogate pair D83D DC5C.
        assertEquals("Your bag \uD83D\uDC5C is waiting", StringUtils.replaceEmojis("Your bag U+1F45C is waiting"))
        // U+FFFFFF is above U+10FFFF, the highest Unicode code point. No character exists for it,
        // so the text is left as typed.
        assertEquals("U+FFFFFF stays", StringUtils.replaceEmojis("U+FFFFFF stays"))
    }

    @Test
    fun htmlIsRenderedToPlainTextOrOnlyItsTagsGo() {
        // With true the entity is rendered, so &amp; becomes &. Without the flag only the tags are
        // removed and the entity stays.
        assertEquals("Tom & Co", StringUtils.cleanHtml("<b>Tom &amp; Co</b>", true))
        assertEquals("Tom &amp; Co", StringUtils.cleanHtml("<b>Tom &amp; Co</b>"))
        // cleanHtml also works as an extension on a nullable receiver, and null gives an empty
        // string.
        assertEquals("", null.cleanHtml(showSpanned = true))
    }
}
