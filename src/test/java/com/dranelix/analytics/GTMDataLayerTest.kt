/*
 * Checks the bundles that the tag manager's page data layer builds. A page keeps only the sections
 * and fields it was given, and an empty variant is dropped. A merchandising item is sent as its
 * joined string.
 */
package com.dranelix.analytics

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
    fun pageBlocksCarryOnlyTheFieldsThatAreSetAndAnEmptyVariantIsLeftOut() {
        val page = GTMDataLayer.GTMPage(
            PageInfo.Builder().pageName("basket").language("en").variant("").experiment("").build(),
            null,
            PageCategory.Builder().pageType("basket").primaryCategory("ecommerce").build()
        ).getBundle()

        // The attributes block was passed as null, so the page bundle holds no ATTRIBUTES entry at
        // all.
        assertFalse(page.containsKey(GTMDataLayer.GTMPage.ATTRIBUTES))
        val info = page.getBundle(GTMDataLayer.GTMPage.PAGE_INFO)!!
        assertEquals("basket", info.getString("pageName"))
        assertEquals("en", info.getString("language"))
        // An empty variant is dropped; any other empty field is still sent.
        assertFalse(info.containsKey("variant"))
        assertTrue(info.containsKey("experiment"))
        // geoRegion was never set on the builder, so no key is written for it.
        assertFalse(info.containsKey("geoRegion"))
        val category = page.getBundle(GTMDataLayer.GTMPage.CATEGORY)!!
        assertEquals("ecommerce", category.getString("primaryCategory"))
        // subCategory1 was not set, so the key is absent and getString returns null.
        assertNull(category.getString("subCategory1"))
    }

    @Test
    fun siteMerchandisingIsSentAsItsDividedStringWithMissingPartsAsNull() {
        val item = SiteMerchandisingItem.Builder().placement("home").position("1").build()
        // Only two of the four parts are set ("home" and "1"). The unset parts print as null, and
        // all four are joined by -_-.
        assertEquals("home-_-1-_-null-_-null", item.toString())

        val attributes = PageAttributes.Builder().businessName("NAP").siteMerchandising(item).build().getBundle()
        assertEquals("home-_-1-_-null-_-null", attributes.getString("siteMerchandising"))
        assertEquals("NAP", attributes.getString("businessName"))
        // region was never set, so the attributes bundle carries no key for it.
        assertFalse(attributes.containsKey("region"))
    }
}
