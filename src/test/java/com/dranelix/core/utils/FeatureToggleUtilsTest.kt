package com.dranelix.core.utils

import com.dranelix.api.client.core.env.Brand
import com.dranelix.common.models.configurations.LocalConfigType
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Feature switches read from the remote values by lower-case key, per country where they list countries. */
class FeatureToggleUtilsTest {

    @After
    fun clear() {
        FeatureToggleUtils.updateRemoteValues(emptyMap())
        FeatureToggleUtils.setLocal(LocalConfigType.CATALOG_SELECTION_LOCAL, false)
    }

    @Test
    fun countryListsMatchWhateverTheCaseAndSpacingAndLocalSwitchesWidenThem() {
        FeatureToggleUtils.updateRemoteValues(mapOf("omnibus_countries" to "IT, de ,fr", "catalog_selection" to "gb", "new_price_ui_enabled" to "TRUE"))

        assertTrue(FeatureToggleUtils.isOmnibusEnabled("DE"))
        assertTrue(FeatureToggleUtils.isOmnibusEnabled("it"))
        assertFalse(FeatureToggleUtils.isOmnibusEnabled("GB"))
        assertFalse(FeatureToggleUtils.isOmnibusEnabled(null))
        assertTrue(FeatureToggleUtils.isNewPriceUIEnabled())

        assertFalse(FeatureToggleUtils.enableCatalogSelection("US"))
        FeatureToggleUtils.setLocal(LocalConfigType.CATALOG_SELECTION_LOCAL, true)
        assertTrue(FeatureToggleUtils.enableCatalogSelection("US"))
    }

    @Test
    fun loyaltyTierExpansionIsForSignedInMainBrandCustomersOfLoyaltyCountriesOrTheDebugSwitch() {
        FeatureToggleUtils.updateRemoteValues(mapOf("loyalty_programme" to "GB"))

        assertTrue(FeatureToggleUtils.isLoyaltyTierExpansionEnabled(false, "GB", Brand.NAP, false))
        assertFalse(FeatureToggleUtils.isLoyaltyTierExpansionEnabled(true, "GB", Brand.NAP, true))
        assertFalse(FeatureToggleUtils.isLoyaltyTierExpansionEnabled(false, "GB", Brand.MRP, true))
        assertFalse(FeatureToggleUtils.isLoyaltyTierExpansionEnabled(false, "US", Brand.NAP, false))
        assertTrue(FeatureToggleUtils.isLoyaltyTierExpansionEnabled(false, "US", Brand.NAP, true))
    }
}
