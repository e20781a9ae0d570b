package com.dranelix.android.base.ui.flow.country

import com.dranelix.persistence.database.room.entity.CountryEntity

/**
 * What the first start offers: the country the device is in (null when unknown or not sold to)
 * and every country the shop serves, keyed by country ISO code.
 */
data class CountryOnBoarding(
        val country: CountryEntity?,
        val countries: Map<String, CountryEntity>
)
