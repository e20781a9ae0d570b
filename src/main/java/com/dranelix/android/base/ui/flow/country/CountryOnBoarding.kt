package com.dranelix.android.base.ui.flow.country

import com.dranelix.android.base.ui.livedata.countries.BaseCountryList
import com.dranelix.persistence.database.room.entity.CountryEntity

/**
 * The countries offered at onboarding: the one found for the device (null when none), and the
 * shop's countries by ISO code.
 */
data class CountryOnBoarding(
    val country: CountryEntity?,
    val countries: Map<String, CountryEntity>
) : BaseCountryList
