/*
 * Builds PricingInformationMapper with a brand and a CountryManager that reports a fixed ISO and
 * an initialised country. It then reads the flags that get returns for a designer, an empty list
 * and the saleExclusive switch.
 */
package com.dranelix.android.base.ui.base.item

import com.dranelix.api.client.core.env.Brand
import com.dranelix.domain.country.CountryManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which price texts a product shows, by the country's switches, the shop and the product. */
@RunWith(RobolectricTestRunner::class)
class PricingInformationMapperTest {

    /**
     * A new mapper per case, so each check has its own brand and country ISO.
     */
    private fun mapper(brand: Brand, countryIso: String) = PricingInformationMapper(brand, object : CountryManager {
        override fun getCountryIso() = countryIso
        override fun isCountryInitialised() = true
    })

    @Test
    fun omnibusMessageNeedsTheCountrysSwitchASaleExclusiveProductAndAShopOtherThanTon() {
        // IT has the omnibus switch on, and NAP with a sale-exclusive product shows the message.
        val italy = mapper(Brand.NAP, "IT").get("designer", emptyList(), saleExclusive = true)
        assertTrue(italy.isOmnibusEnabled)
        assertTrue(italy.showOmnibusMessage)
        assertFalse(mapper(Brand.NAP, "IT").get("designer", emptyList(), saleExclusive = false).showOmnibusMessage)
        // TON never shows the message here, even for a sale-exclusive product.
        assertFalse(mapper(Brand.TON, "FR").get("designer", emptyList(), saleExclusive = true).showOmnibusMessage)
        // GB has isOmnibusEnabled false, so no message shows even for a sale-exclusive product.
        val britain = mapper(Brand.NAP, "GB").get("designer", emptyList(), saleExclusive = true)
        assertFalse(britain.isOmnibusEnabled)
        assertFalse(britain.showOmnibusMessage)
    }

    @Test
    fun usLabelsFollowTheCountryAndPrivateLabelTheShopsOwnBrand() {
        // "us" in lower case still gives the US label, and the designer "mrp", which is the MRP
        // shop's own brand, gives the private label.
        val us = mapper(Brand.MRP, "us").get("mrp", emptyList(), saleExclusive = false)
        assertEquals(true to true, us.isUSLabel to us.isPrivateLabel)
        // GB with the designer "designer" clears both flags.
        val gb = mapper(Brand.MRP, "GB").get("designer", emptyList(), saleExclusive = false)
        assertEquals(false to false, gb.isUSLabel to gb.isPrivateLabel)
    }
}
