/*
 * Checks two PorterUtils link helpers. The first reads an add-to-bag link into exactly one of
 * three callbacks. The second encodes share text so that & and # no longer appear, and must decode
 * it back unchanged.
 */
package com.dranelix.android.base.utils

import android.net.Uri
import com.dranelix.android.base.utils.PorterUtils.decodeShareUrl
import com.dranelix.android.base.utils.PorterUtils.encodeShareUrl
import com.dranelix.android.base.utils.PorterUtils.onAddToIntercept
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PorterUtilsTest {

    /**
     * runBlocking lets the test call onAddToIntercept synchronously. The result records the last
     * callback that fired as text, and an empty string means none fired.
     */
    private fun outcome(link: String): String = runBlocking {
        var result = ""
        Uri.parse(link).onAddToIntercept(
            onSuccess = { id -> result = "add $id" },
            onSelectSize = { result = "select size" },
            onFailed = { result = "failed" }
        )
        result
    }

    @Test
    fun addToBagLinksAreReadForTheSizeFirstThenTheProduct() {
        // When both ids are present, the size's skuId is used, not the product's id.
        assertEquals("add 123-4", outcome("https://shop.example/add?productId=123&skuId=123-4"))
        assertEquals("add 123", outcome("https://shop.example/add?productId=123"))
        // A size given as "null" falls back to the product.
        assertEquals("add 123", outcome("https://shop.example/add?productId=123&skuId=null"))
        // Neither id usable: the size must be picked first.
        assertEquals("select size", outcome("https://shop.example/add?productId=null"))
        // An empty productId is treated like "null": the user is asked to pick a size.
        assertEquals("select size", outcome("https://shop.example/add?productId="))
        // No product id in the link at all.
        assertEquals("failed", outcome("https://shop.example/add?skuId=123-4"))
    }

    @Test
    fun sharedLinksSurviveTheirSeparatorsBeingEncoded() {
        val text = "Style & substance -&- #1"
        val encoded = text.encodeShareUrl()
        // The encoded text must hold neither separator, so it can sit inside a link's query or
        // fragment.
        assertFalse(encoded.contains("&") || encoded.contains("#"))
        assertEquals(text, encoded.decodeShareUrl())
        // Decoding null gives an empty string.
        assertEquals("", (null as String?).decodeShareUrl())
    }
}
