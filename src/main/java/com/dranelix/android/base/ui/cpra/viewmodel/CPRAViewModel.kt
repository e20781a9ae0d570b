/*
 * Holds the country ISO and language ISO values taken from the injected country and language
 * managers when the view model is built, and does nothing when the connection returns.
 */
package com.dranelix.android.base.ui.cpra.viewmodel

import javax.inject.Inject
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.language.LanguageManager
import dagger.hilt.android.lifecycle.HiltViewModel

@Suppress("EXPERIMENTAL_API_USAGE")
@HiltViewModel
class CPRAViewModel @Inject constructor(
    countryManager: CountryManager,
    languageManager: LanguageManager,
) : BaseViewModel() {

    override fun reloadOnReconnect() {}

    val countryIso = countryManager.getCountryIso()
    val languageIso = languageManager.languageIsoOrDefault
}
