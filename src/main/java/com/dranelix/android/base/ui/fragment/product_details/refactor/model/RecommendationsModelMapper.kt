/*
 * Turns the map of recommendation lists into the sections shown on the page. Lists with no
 * products are dropped, and the rest are ordered by their key. Each section also gets the currency
 * locale, the country iso and two price feature flags.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import javax.inject.Inject

import com.dranelix.android.base.ui.base.item.ModelMapper
import com.dranelix.android.base.utils.Recommendations
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.domain.LocaleManager
import com.dranelix.domain.country.CountryManager
import com.obrario.sdk.product.model.SkuSummary
import java.util.HashMap

/**
 * One recommendations section per list that has products, in the lists' own order (wear it with
 * first); prices follow the country's currency locale and its price flags.
 */
class RecommendationsModelMapper @Inject constructor(
    private val countryManager: CountryManager,
    private val localeManager: LocaleManager
) : ModelMapper {

    fun get(recommendations: HashMap<Recommendations, List<SkuSummary>>): List<ProductDetailsRecommendations> {
        // Read once and shared by every section; a null country becomes an empty string.
        val countryIso = countryManager.countryIso.orEmpty()
        // Empty lists are dropped, then sections follow the Recommendations enum's declaration
        // order rather than the map's. For example, non-empty keys at ordinals 2 and 0 give the
        // ordinal-0 section first. The locale and both toggles are read again for each section.
        return recommendations.entries
            .filter { it.value.isNotEmpty() }
            .sortedBy { it.key.ordinal }
            .map { (key, products) ->
                ProductDetailsRecommendations(
                    key = key,
                    recommendations = products,
                    locale = localeManager.currencyLocale,
                    countryIso = countryIso,
                    isNewPriceUIEnabled = FeatureToggleUtils.isNewPriceUIEnabled(),
                    isOmnibusEnabled = FeatureToggleUtils.isOmnibusEnabled(countryIso)
                )
            }
    }
}
