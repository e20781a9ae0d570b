/*
 * Builds FilteredProductDetails from a ProductDetails and a colour name, then checks which images,
 * prices and videos it keeps. The shared colours list gives each colour exactly one image. So the
 * image that comes out shows which colour was matched.
 */
package com.dranelix.android.apps.ui.model.pojo

import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.Image
import com.obrario.sdk.product.model.Price
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.model.Video
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The gallery's view of a product: one colour's images, the reduced and original prices. */
class FilteredProductDetailsTest {

    private val black = Image(url = "black.jpg")
    private val white = Image(url = "white.jpg")
    private val colours = listOf(
        Colour(identifier = "White", images = listOf(white)),
        Colour(identifier = "Black", images = listOf(black))
    )

    @Test
    fun takesTheImagesOfTheChosenColourAndBothPrices() {
        val product = ProductDetails(
            partNumber = "1234",
            colours = colours,
            images = listOf(white, black),
            pricing = Price(currency = "GBP", amount = 8000, wasAmount = 10000)
        )

        // The colour is passed in lower case while its identifier is "Black", and the expected
        // result still picks the black image.
        val filtered = FilteredProductDetails(product, "black")

        assertEquals(listOf(black), filtered.images)
        // Prices come back as plain digit strings taken straight from amount and wasAmount: 8000
        // and 10000, with no currency formatting applied.
        assertEquals("8000", filtered.priceAmount)
        assertEquals("10000", filtered.priceOriginalAmount)
    }

    @Test
    fun hasNoImagesWhenTheProductHasNoneOrNoColourMatches() {
        // In the first case the colour matches but the product is built without images. In the
        // second, images exist but no colour is named Red.
        assertTrue(FilteredProductDetails(ProductDetails(colours = colours), "Black").images.isEmpty())
        assertTrue(FilteredProductDetails(ProductDetails(colours = colours, images = listOf(white)), "Red").images.isEmpty())
    }

    @Test
    fun keepsAVideoThatHasNoThumbnail() {
        // A video given only a url is kept, not dropped: its url survives and its thumbnailUrl
        // stays null.
        val filtered = FilteredProductDetails(ProductDetails(colours = colours, videos = listOf(Video(url = "clip.mp4"))), "Black")

        assertEquals("clip.mp4", filtered.videos.single().url)
        assertNull(filtered.videos.single().thumbnailUrl)
    }
}
