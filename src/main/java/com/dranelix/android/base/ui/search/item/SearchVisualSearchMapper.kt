package com.dranelix.android.base.ui.search.item

import javax.inject.Inject
import com.dranelix.android.base.ui.base.item.ModelMapper
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.domain.country.CountryManager

/**
 * Whether visual search is offered in the given country (the current one when none is given).
 */
class SearchVisualSearchMapper @Inject constructor(private val countryManager: CountryManager) : ModelMapper {

    fun isVisualSearchEnabled(countryIso: String?): Boolean =
            ApplicationUtils.enableVisualSearch(countryIso?.takeIf { it.isNotEmpty() } ?: countryManager.getCountryIso())
}
