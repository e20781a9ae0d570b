package com.dranelix.android.base.ui.base.item

import com.dranelix.android.base.ui.base.model.PricingInformation
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.domain.country.CountryManager
import com.obrario.sdk.product.model.Badge
import javax.inject.Inject

/** Maps a product's prices for list rows; injected where rows show prices. */
class PricingInformationMapper @Inject constructor(
    private val appBrand: Brand,
    private val countryManager: CountryManager,
) {

    /**
     * Which price texts a product of [brand] (its designer) shows in the current country. The
     * Omnibus message follows the product list's rule: toggle on for the country, not TON, and
     * sale exclusive. A private label is the shop's own brand; US labels are the US's.
     */
    @Suppress("UNUSED_PARAMETER")
    fun get(brand: String, badges: List<Badge>, saleExclusive: Boolean): PricingInformation {
        val countryIso = countryManager.countryIso
        val isOmnibusEnabled = FeatureToggleUtils.isOmnibusEnabled(countryIso)
        return PricingInformation(
            isNewPriceUIEnabled = FeatureToggleUtils.isNewPriceUIEnabled(),
            isOmnibusEnabled = isOmnibusEnabled,
            showOmnibusMessage = isOmnibusEnabled && appBrand != Brand.TON && saleExclusive,
            isPrivateLabel = brand.equals(appBrand.name, ignoreCase = true),
            isUSLabel = countryIso.equals(UNITED_STATES_ISO, ignoreCase = true),
        )
    }

    private companion object {
        const val UNITED_STATES_ISO = "US"
    }
}
