package com.dranelix.analytics

import com.dranelix.analytics.models.messaging.OpenInAppMessageParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GTMDataLayerTest {

    @Test
    fun pageBundleHoldsOnlyItsSetPartsAndMerchandisingAsOneString() {
        val merchandising = SiteMerchandisingItem.Builder().placement("home").position("1").campaignName("sale").campaignStartDate("2024-01-01").build()
        val page = GTMDataLayer.GTMPage(
            pageInfo = PageInfo.Builder().pageName("home").variant("").build(),
            attributes = PageAttributes.Builder().currencyCode("GBP").siteMerchandising(merchandising).build()
        ).getBundle()

        assertFalse(page.containsKey(GTMDataLayer.GTMPage.CATEGORY))
        val info = page.getBundle(GTMDataLayer.GTMPage.PAGE_INFO)!!
        assertEquals("home", info.getString("pageName"))
        assertFalse(info.containsKey("variant"))
        val attributes = page.getBundle(GTMDataLayer.GTMPage.ATTRIBUTES)!!
        assertEquals("home-_-1-_-sale-_-2024-01-01", attributes.getString("siteMerchandising"))
        assertFalse(attributes.containsKey("region"))
        assertTrue(GTMDataLayer.GTMPage().getBundle().isEmpty)
    }

    @Test
    fun eventBundleAlwaysNamesTheEvent() {
        val event = GTMDataLayer.GTMEvent(
            event = "click",
            category = EventCategory.Builder().primaryCategory("search").build()
        ).getBundle()

        assertEquals("click", event.getString(GTMDataLayer.GTMEvent.EVENT))
        assertTrue(event.containsKey(GTMDataLayer.GTMEvent.EVENT_NAME))
        assertNull(event.getString(GTMDataLayer.GTMEvent.EVENT_NAME))
        assertEquals("search", event.getBundle(GTMDataLayer.GTMEvent.CATEGORY)!!.getString("primaryCategory"))
        assertFalse(event.containsKey(GTMDataLayer.GTMEvent.ATTRIBUTES))
    }

    @Test
    fun inAppMessageParamsReportMissingValuesAsNotAvailable() {
        val bundle = OpenInAppMessageParams("Summer", null, "").toBundle()

        assertEquals("Summer", bundle.getString("message_title"))
        assertEquals("not available", bundle.getString("campaign_id"))
        assertEquals("not available", bundle.getString("target_url"))
    }
}
