package com.dranelix.core.utils

import com.dranelix.api.client.core.env.Brand
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Feature switches read as the rest of the app reads them: per-country lists from the remote
 * configuration's defaults (no fetch without Play Services), whatever the case and spacing.
 */
@RunWith(RobolectricTestRunner::class)
class FeatureToggleUtilsTest {

    @Test
    fun countryListsMatchWhateverTheCaseAndSpacing() {
        assertTrue(FeatureToggleUtils.isOmnibusEnabled("IT"))
        assertTrue(FeatureToggleUtils.isOmnibusEnabled(" fr "))
        assertFalse(FeatureToggleUtils.isOmnibusEnabled("GB"))
        assertFalse(FeatureToggleUtils.isOmnibusEnabled(null))

        assertTrue(FeatureToggleUtils.enableCatalogSelection("us"))
        assertFalse(FeatureToggleUtils.enableCatalogSelection("DE"))
    }

    @Test
    fun loyaltyTierExpansionIsForSignedInMainBrandCustomersWhereTheProgrammeRunsOrTheDebugSwitchIsOn() {
        // The stand-in's countries run no loyalty programme: only the debug switch turns it on.
        assertFalse(FeatureToggleUtils.isLoyaltyTierExpansionEnabled(false, "GB", Brand.NAP, false))
        assertTrue(FeatureToggleUtils.isLoyaltyTierExpansionEnabled(false, "GB", Brand.NAP, true))
        assertFalse(FeatureToggleUtils.isLoyaltyTierExpansionEnabled(true, "GB", Brand.NAP, true))
        assertFalse(FeatureToggleUtils.isLoyaltyTierExpansionEnabled(false, "GB", Brand.MRP, true))
    }
}
