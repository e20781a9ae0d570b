package com.dranelix.android.base.utils

import android.net.Uri
import com.dranelix.android.base.utils.extensions.appendLegacyDefaultParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CmsTextsTest {

    @Test
    fun theInAppPageParametersAreAddedOnceAndWhatTheUrlCarriesIsKept() {
        val url = Uri.parse("https://cms.shop.example/article-1?webview=false")
            .appendLegacyDefaultParams()
        assertEquals("false", url.getQueryParameter("webview"))
        assertEquals("true", url.getQueryParameter("bare"))
        assertEquals("1", url.getQueryParameter("android"))
        // A second pass adds nothing.
        assertEquals(url.toString(), url.appendLegacyDefaultParams().toString())
    }

    @Test
    fun emojiCodesBecomeTheirCharactersAndInvalidCodesStay() {
        assertEquals("Your bag \uD83D\uDC5C is waiting", StringUtils.replaceEmojis("Your bag U+1F45C is waiting"))
        assertEquals("U+FFFFFF stays", StringUtils.replaceEmojis("U+FFFFFF stays"))
    }
}
