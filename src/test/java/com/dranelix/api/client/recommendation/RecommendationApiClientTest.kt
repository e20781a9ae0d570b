/*
 * Checks RecommendationApiClient against a StubServer. A LadApiClient, built as in the LAD tests,
 * is passed in beside the recommendation interface. The LAD interface is imported under an alias
 * because both packages name it InternalClient. The recommendation lists are checked to leave out
 * the source product, and visual search is run once on each stack so the two results can be
 * compared.
 */
package com.dranelix.api.client.recommendation

import com.dranelix.api.client.core.ApiClientFactory
import com.dranelix.api.client.core.env.Brand
import com.dranelix.api.client.core.env.Channel
import com.dranelix.api.client.core.http.session.SessionHandlingClient
import com.dranelix.api.client.lad.client.ImageUrlFactory
import com.dranelix.api.client.lad.client.LadApiClient
import com.dranelix.api.client.lad.client.builder.LadProductDetailsRequestBuilder
import com.dranelix.api.client.lad.client.builder.LadProductSummariesRequestBuilder
import com.dranelix.api.client.recommendation.client.InternalClient
import com.dranelix.api.client.recommendation.client.RecommendationApiClient
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.StubServer
import com.dranelix.api.client.lad.client.InternalClient as LadInternalClient

/** Visual recommendations and picture search against the back-end stand-in, on both stacks. */
class RecommendationApiClientTest {

    private val server = StubServer.start(0)
    private val client: RecommendationApiClient = run {
        val factory = ApiClientFactory(OkHttpClient(), Gson())
        val ok = SessionHandlingClient()
        // The LAD interface shares the factory and the SessionHandlingClient with the
        // recommendation interface.
        val ladInternal = factory.create(server.baseUrl(), LadInternalClient::class.java)
        val lad = LadApiClient(ladInternal, ok, Brand.NAP, LadProductSummariesRequestBuilder.Factory(ladInternal, ok, Brand.NAP),
            LadProductDetailsRequestBuilder.Factory(ladInternal, ok, Brand.NAP), ImageUrlFactory(Brand.NAP))
        RecommendationApiClient(factory.create(server.baseUrl(), InternalClient::class.java), lad, ok)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun visualRecommendationsLeaveOutTheProductItself() {
        // The brand is passed by its enum name as a string.
        val pids = client.getPidsVisualRecommendations(100100, Brand.NAP.name, "GB")
        assertTrue(pids.isNotEmpty())
        assertFalse(pids.contains(100100))
    }

    @Test
    fun outfitPidsComeOutfitAfterOutfitWithoutTheProductItself() {
        val pids = client.getOutfits(100100, true, Channel.INTL, Brand.NAP)
        assertTrue(pids.isNotEmpty())
        assertFalse(pids.contains(100100))
    }

    @Test
    fun pictureMatchesComeFromTheCommerceStackOrAgainFromTheLadCatalogueInTheSameOrder() {
        val image = server.baseUrl() + "/images/products/100100_in_xl.jpg"
        // The WCS stack fills products and leaves productsLad empty. All other arguments are the
        // same as in the LAD call below, so the two answers can be compared.
        val wcs = client.getVisualSearch(Brand.NAP, "GB", "en", "WCS", "WOMEN", 5, image, true, false, "GOOGLE_VISION")
        assertTrue(wcs.products.isNotEmpty())
        assertTrue(wcs.productsLad.isEmpty())

        val lad = client.getVisualSearch(Brand.NAP, "GB", "en", "LAD", "WOMEN", 5, image, true, false, "GOOGLE_VISION")
        assertTrue(lad.products.isEmpty())
        // The LAD results are expected in the same order as the WCS ones, with each numeric
        // partNumber matching a pid.
        assertEquals(wcs.products.map { it.partNumber.toInt() }, lad.productsLad.map { it.pid })
        assertEquals(wcs.products.map { it.name }, lad.productsLad.map { it.name })
        // With country GB, every LAD price is expected to be positive and in GBP.
        assertTrue(lad.productsLad.all { it.price.amount!! > 0 && it.price.currency == "GBP" })
    }
}
