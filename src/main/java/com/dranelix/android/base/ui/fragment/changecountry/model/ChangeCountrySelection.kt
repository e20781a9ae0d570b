package com.dranelix.android.base.ui.fragment.changecountry.model

/**
 * A country picked from the list, with the language picked under it (null when only the country
 * row was tapped).
 */
data class ChangeCountrySelection(
    val displayName: String,
    val countryIso: String,
    val languageIso: String? = null
)
