package com.dranelix.android.base.ui.fragment.changecountry.model

import com.dranelix.persistence.database.room.entity.Language

/**
 * One row of the change-country list: the index letter it is grouped under, the country's name and
 * ISO code, and the languages the country offers.
 */
data class CountryListItem(
    val index: String,
    val displayName: String,
    val countryIso: String,
    val languages: List<Language> = emptyList()
)
