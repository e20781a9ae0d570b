/*
 * Checks how PojoConverter maps three feed shapes into promotion events: legacy MRP items, TON
 * items with numbered labels, and new CMS events. It also checks ApiClientProvider's lookup by
 * brand. item() builds a feed entry with a MAIN banner image and then applies per-test setters,
 * and feed() wraps the entries as an InternalEvent's data, so each test sets only the fields it
 * exercises. The expectations cover which entries are dropped, how image and list addresses are
 * rewritten, and how string fields become enums.
 */
package com.dranelix.api.client.event

import com.dranelix.api.client.core.env.Brand
import com.dranelix.api.client.core.env.Language
import com.dranelix.api.client.event.client.EventApiClient
import com.dranelix.api.client.event.pojo.InternalEvent
import com.dranelix.api.client.event.pojo.InternalEventBannerMain
import com.dranelix.api.client.event.pojo.InternalEventItem
import com.dranelix.api.client.event.pojo.InternalPromotionLabel
import com.dranelix.api.client.event.pojo.PromotionIdiom
import com.dranelix.api.client.event.pojo.PromotionSize
import com.dranelix.api.client.event.pojo.PromotionType
import com.dranelix.api.client.event.pojo.converter.PojoConverter
import com.dranelix.api.client.event.pojo.newcms.InternalCMSEvent
import com.dranelix.api.client.event.pojo.newcms.InternalImage
import com.dranelix.api.client.event.pojo.newcms.InternalImageType
import dagger.Lazy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class EventConverterTest {

    /**
     * imagePath defaults to a path with a host but no scheme. configure runs after the banner map
     * is set, so its setters see the banner already in place.
     */
    private fun item(
        imagePath: String = "cdn.shop.example/banners/sale.jpg",
        configure: InternalEventItem.() -> Unit = {}
    ) = InternalEventItem().apply {
        banners = mapOf("MAIN" to InternalEventBannerMain().apply { this.imagePath = imagePath })
        configure()
    }

    private fun feed(vararg items: InternalEventItem) = InternalEvent().apply { data = items.toList() }

    @Test
    fun legacyEventsKeepAndroidOnesWithFixedImageAndListUrls() {
        // Three entries go in and two come out: the ios-only entry is dropped, and the Sale and
        // Advertising entries keep their order.
        val events = PojoConverter.fromInternalMrpEvent(feed(
            item { setPlatform(listOf("ios")) },
            item { setType("Sale"); listPath = "sale/shoes" },
            item("//cdn.shop.example/ads/watch.png") { setType("Advertising"); listPath = "mrp://www.menswear-store.example/watches" }
        ))

        assertEquals(2, events.size)
        assertEquals("https://cdn.shop.example/banners/sale@2x.jpg", events[0].imagePath)
        // The relative list path sale/shoes is joined to the menswear site over http.
        assertEquals("http://www.menswear-store.example/sale/shoes", events[0].listPath)
        // With no promo size or idiom set, the event gets MEDIUM and BOTH.
        assertEquals(PromotionSize.MEDIUM, events[0].size)
        assertEquals(PromotionIdiom.BOTH, events[0].idiom)
        assertEquals("https://cdn.shop.example/ads/watch_regular@2x.png", events[1].imagePath)
        // The mrp scheme is replaced with http, and the host and path are kept.
        assertEquals("http://www.menswear-store.example/watches", events[1].listPath)
    }

    @Test
    fun outletEventsTakeLabelsBySlotAndLeaveTabletOnlyOnesOut() {
        val events = PojoConverter.fromInternalTonEvent(feed(
            item {
                // Labels are matched by position: 8 gives the title, 11 the second title, 14 the
                // body and 17 the call to action. Position 3 fits no slot and is not used.
                labels = listOf(label(8, "Title"), label(11, "Second"), label(14, "Body"), label(17, "Shop now"), label(3, "Ignored"))
                // The type is expected to be JOURNAL even though the type Sale is also set, so the
                // editorial type decides.
                setEditorialType("Journal")
                setType("Sale")
                // The value 1 is expected to make the event non-clickable.
                nonTappableEvent = 1
                setPromoSize("small")
            },
            item { restrictToIdiom = "ipad" }
        ))

        val event = events.single()
        assertEquals("Title", event.labelTitle)
        assertEquals("Second", event.labelTitle2)
        assertEquals("Body", event.labelBody)
        assertEquals("Shop now", event.labelCTA)
        assertEquals(PromotionType.JOURNAL, event.type)
        assertEquals(PromotionSize.SMALL, event.size)
        assertTrue(event.isNoOnClick)
        assertFalse(event.isOpenInBrowser)
        assertNull(event.calendarEvent)
    }

    @Test
    fun newCmsEventsNeedAnAppImage() {
        val withAppImage = InternalCMSEvent(
            type = "WhatsNew", title = "New in", link = "/whats-new",
            _images = listOf(InternalImage(_types = listOf(InternalImageType("web", "//img/web.jpg"), InternalImageType("app", "//img/app.jpg"))))
        )
        // This event has only a web image, so it is expected to be dropped.
        val webOnly = InternalCMSEvent(type = "Sale", _images = listOf(InternalImage(_types = listOf(InternalImageType("web", "//img/web.jpg")))))

        // The web-only event comes first in the list and is still the only one removed, so input
        // order does not decide what is dropped.
        val event = PojoConverter.fromNewInternalEvents(listOf(webOnly, withAppImage)).single()

        // Only the app-typed image is used, and its leading // gains https:.
        assertEquals("https://img/app.jpg", event.imagePath)
        assertEquals(PromotionType.WHATS_NEW, event.type)
        assertEquals("New in", event.labelTitle)
        assertEquals("http://www.fashion-store.example/whats-new", event.listPath)
    }

    @Test
    fun providerPicksTheBrandsClientAndLanguages() {
        // Every constructor argument is null, so nothing touches the network. Each brand gets its
        // own instance, so assertSame can tell them apart.
        val clients = Brand.values().associateWith { EventApiClient(null, null, null, null) }
        // The Lazy wrappers are passed in the order MRP, NAP, TON.
        val provider = ApiClientProvider(Lazy { clients[Brand.MRP] }, Lazy { clients[Brand.NAP] }, Lazy { clients[Brand.TON] })

        assertSame(clients[Brand.TON], provider.getClient(Brand.TON))
        // NAP is expected to offer four languages and MRP only English.
        assertEquals(listOf(Language.EN, Language.DE, Language.FR, Language.ZH), provider.getLanguageList(Brand.NAP))
        assertEquals(listOf(Language.EN), provider.getLanguageList(Brand.MRP))
        assertEquals("NAP", Brand.NAP.name)
    }

    private fun label(position: Int, text: String) = InternalPromotionLabel().apply {
        this.position = position
        this.text = text
    }
}
