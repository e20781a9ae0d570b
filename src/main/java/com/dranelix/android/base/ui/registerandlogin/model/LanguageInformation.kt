package com.dranelix.android.base.ui.registerandlogin.model

import com.dranelix.android.base.ui.base.model.PreferredLanguage

/**
 * What the register form knows about languages: the languages offered, whether the country is
 * one whose users get the email preference preselected, and the current country and language.
 */
data class LanguageInformation(
    val languageList: List<PreferredLanguage>,
    val isNonEuCountry: Boolean,
    val countryIso: String,
    val languageIso: String,
)
