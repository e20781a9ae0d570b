package com.obrario.sdk

import com.obrario.configuration.urls.InternalUrlConfigurationClient
import com.obrario.coremedia.InternalCoreMediaClient
import com.obrario.coremedia.getcontentbypage.GetContentByPageFactory
import com.obrario.sdk.coremedia.model.CollectionItem
import com.obrario.sdk.coremedia.model.ImageItem
import com.obrario.sdk.coremedia.model.ProductTeaser
import com.obrario.sdk.coremedia.model.PromoSize
import com.obrario.sdk.coremedia.model.YNAPTeaser
import com.obrario.configuration.urls.pojo.CaptureGroup
import com.obrario.configuration.urls.request.GetUrlConfigurationFactory
import com.obrario.country.InternalCountryClient
import com.obrario.country.getcountries.GetCountriesByLanguageFactory
import com.obrario.country.getcountries.GetCountryFactory
import com.obrario.gdpr.InternalConsentsClient
import com.obrario.gdpr.getuserconsents.GetUserConsentsFactory
import com.obrario.gdpr.setuserconsents.SetUserConsentsFactory
import com.obrario.retina.InternalRetinaClient
import com.obrario.retina.request.GetVisualSearchFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The services beside the commerce API: consents (GDPR), countries, the app's URL configuration, the CMS and visual search. */
class ServicesTest {

    private val standIn = StandIn()

    @After
    fun stop() = standIn.close()

    @Test
    fun consentGivenIsInTheNextConsentsRead() {
        // An empty base path makes StandIn.factory point the client at the server root rather than
        // the commerce path.
        val client = standIn.client<InternalConsentsClient>("")
        // Two consents are set, one granted and one not, so the read can tell them apart.
        SetUserConsentsFactory(client).createRequest("nap_GB").userEmail("jane.doe@mail.example").language("en")
            .grantConsent("marketingEmail", true).grantConsent("personalisation", false).execute().let { assertTrue(it.isSuccessful) }

        // getValue throws if a preference is missing, which also fails the test.
        val consents = GetUserConsentsFactory(client).createRequest("nap_GB").userEmail("jane.doe@mail.example").execute().body()!!
        assertTrue(consents.preferences.getValue("marketingEmail").isConsentGranted)
        assertFalse(consents.preferences.getValue("personalisation").isConsentGranted)
        // The schema must list the granted field as well as the preferences.
        assertTrue(consents.preferencesSchema.fields.containsKey("marketingEmail"))
    }

    @Test
    fun countriesComeWithTheirLanguagesAndAnUnknownCountryIsRefused() {
        val client = standIn.client<InternalCountryClient>("")
        val countries = GetCountriesByLanguageFactory(client).createRequest("nap", "en").execute().body()!!
        assertTrue(countries.any { it.countryCode == "GB" && it.preferredCurrency == "GBP" })

        val us = GetCountryFactory(client).createRequest("nap", "en", "US").execute().body()!!
        assertEquals("USD", us.preferredCurrency)
        assertTrue(us.languages.getValue("en").locale.isNotEmpty())

        // An unknown country code only has to be refused; the error body is not checked.
        assertFalse(GetCountryFactory(client).createRequest("nap", "en", "ZZ").execute().isSuccessful)
    }

    @Test
    fun urlSchemesKeepOnlyTheCaptureGroupsTheAppKnows() {
        val urls = GetUrlConfigurationFactory(standIn.client<InternalUrlConfigurationClient>("")).createRequest("nap").execute().body()!!

        val product = urls.single { it.page == "pdp" }
        // Groups are compared in order, so the product page must come back with routing word
        // first, then partial SEO.
        assertEquals(listOf(CaptureGroup.ROUTING_WORD, CaptureGroup.PARTIAL_SEO), product.groups)
        assertEquals(listOf(CaptureGroup.ROUTING_WORD), urls.single { it.page == "plp" }.groups)
    }

    @Test
    fun cmsPageItemsBecomeTheModelOfTheirType() {
        // The CMS factory takes the session store as well as its client.
        val factory = GetContentByPageFactory(standIn.client<InternalCoreMediaClient>(""), standIn.sessionStore)

        val page = factory.createRequest("home").execute().body()!!
        assertEquals("homepage", page.layoutVariant)
        // Items are read by index and cast, so the stub's order of items is part of the assertion,
        // and a wrong type fails with ClassCastException.
        val teaser = page.items[0] as YNAPTeaser
        assertEquals("The winter edit", teaser.title)
        assertEquals(PromoSize.LARGE, teaser.promoSize)
        assertTrue((page.items[1] as CollectionItem).items.all { it is ProductTeaser })
        assertEquals("101200", (page.items[3] as ProductTeaser).externalId)
        assertTrue((page.items[4] as ImageItem).imageUrl.isNotEmpty())

        // An unknown page comes back as an HTTP 404 code rather than a body.
        assertEquals(404, factory.createRequest("no-such-page", "en_GB").execute().code())
    }

    @Test
    fun pictureSearchFindsProductsLikeThePicturedOneBestMatchFirst() {
        // The picture is served by the stub itself, so the search reads it from the same host.
        val image = standIn.server.baseUrl().trimEnd('/') + "/images/products/100100_in_xl.jpg"
        val found = GetVisualSearchFactory(standIn.client<InternalRetinaClient>("")).createRequest(image, "NAP", "GB", 3, "en", true, false, "WOMEN")
            .execute().body()!!

        assertEquals(3, found.results.size)
        // Each result's part number must match the part number of the product attached to it.
        assertEquals(found.results.map { it.partNumber }, found.results.map { it.product!!.partNumber })
        // The pictured product is left out of its own results, and every result carries a product
        // name.
        assertTrue(found.results.none { it.partNumber == "100100" } && found.results.all { !it.product!!.name.isNullOrEmpty() })
        // Scores must already be in descending order, best match first.
        assertEquals(found.results.map { it.score }.sortedDescending(), found.results.map { it.score })
    }
}
