/*
 * Builds a real UrlFilterUtils over the stub HTTP server. The chain runs from the API client
 * through country and language settings, stored in a test-only SharedPreferences file, to the
 * observables layer. Each test then resolves a colour value from a deep link with blockingGet. The
 * server is created with each test instance, since JUnit 4 makes a new instance per test method,
 * and is stopped after each test.
 */
package com.dranelix.android.base.utils

import android.content.Context
import com.dranelix.android.base.core.api.lad.product.flow.legacy.ProductSummariesBuilderInjectionFactory
import com.dranelix.android.base.core.rx.observable.api.LadObservables
import com.dranelix.android.base.core.rx.observable.link.pojo.UrlParsedData
import com.dranelix.api.client.core.ApiClientFactory
import com.dranelix.api.client.core.env.Brand
import com.dranelix.api.client.core.http.session.SessionHandlingClient
import com.dranelix.api.client.event.pojo.PromotionType
import com.dranelix.api.client.lad.client.ImageUrlFactory
import com.dranelix.api.client.lad.client.InternalClient
import com.dranelix.api.client.lad.client.LadApiClient
import com.dranelix.api.client.lad.client.builder.LadProductDetailsRequestBuilder
import com.dranelix.api.client.lad.client.builder.LadProductSummariesRequestBuilder
import com.dranelix.persistence.SharedPreferenceStore
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** A deep link's colour value: looked up by name on designer and custom lists, a colour id elsewhere. */
@RunWith(RobolectricTestRunner::class)
class UrlFilterUtilsTest {

    private val server = StubServer.start(0)
    /**
     * The same Brand.NAP and the same internal client and session client go to the client and both
     * request-builder factories. The LadApiClient, country setting and language setting are shared
     * by LadObservables and its summaries factory.
     */
    private val urlFilterUtils = run {
        val internal = ApiClientFactory(OkHttpClient(), Gson()).create(server.baseUrl(), InternalClient::class.java)
        val ok = SessionHandlingClient()
        val client = LadApiClient(internal, ok, Brand.NAP, LadProductSummariesRequestBuilder.Factory(internal, ok, Brand.NAP),
            LadProductDetailsRequestBuilder.Factory(internal, ok, Brand.NAP), ImageUrlFactory(Brand.NAP))
        // A named private preferences file, so the country and language settings read only what
        // this test's store holds.
        val store = SharedPreferenceStore(RuntimeEnvironment.getApplication().getSharedPreferences("url-filter-test", Context.MODE_PRIVATE))
        val country = CountryOldAppSetting(store)
        val language = LanguageOldAppSetting(store)
        UrlFilterUtils(LadObservables(client, country, language, ProductSummariesBuilderInjectionFactory(client, language, country)))
    }

    @After
    fun stop() = server.stop()

    /**
     * Only the promotion type varies between cases. The "designer" value and the two false flags
     * stay the same.
     */
    private fun parsed(type: PromotionType) = UrlParsedData(type, listOf("designer"), false, false)

    @Test
    fun listsLookTheColourUpByNameOthersTakeItsId() {
        // The link says "BLACK" but the filter carries the name "Black", so the returned name
        // comes from the looked-up filter, not from the link.
        val black = urlFilterUtils.getColourFilter("BLACK", parsed(PromotionType.DESIGNER_LIST)).blockingGet()
        assertEquals("Black", black.name)

        // On a category list the value is read as a number: "7" gives a filter with id 7.
        val byId = urlFilterUtils.getColourFilter("7", parsed(PromotionType.CATEGORY_LIST)).blockingGet()
        assertEquals(7, byId.id)
    }

    /**
     * An unmatched name gives no filter, and blockingGet surfaces that as NoSuchElementException.
     */
    @Test(expected = NoSuchElementException::class)
    fun anUnknownColourNameFindsNoFilter() {
        urlFilterUtils.getColourFilter("ultraviolet", parsed(PromotionType.CUSTOM_LIST)).blockingGet()
    }
}
