package com.dranelix.android.blocking.update.presenter

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.spinner.CountrySpinnerGenericAdapter
import com.dranelix.android.base.ui.domain.GetLegacyCountriesRepository
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.api.client.core.env.Language
import com.dranelix.persistence.models.Country
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlockingPresenter {
    lateinit var legacyCountriesRepository: GetLegacyCountriesRepository
    lateinit var languageOldAppSetting: Lazy<Language>
    lateinit var countryOldAppSetting: Lazy<Country>
    private lateinit var fragment: BlockingFragment

    fun getDowntimeLegacyCountries() {
        launch {
            when (val result = legacyCountriesRepository.execute()) {
                is RepositoryResult.SuccessResult -> {
                    val countryCodeAndLocalisedName = mutableListOf<CountrySpinnerGenericAdapter.CountryIsoName>()
                    val language = languageOldAppSetting.get().iso
                    // Countries with no name for the current language stay in the list with an
                    // empty name rather than being dropped.
                    result.value.asSequence()
                            .forEach { country ->
                                countryCodeAndLocalisedName += CountrySpinnerGenericAdapter.CountryIsoName(
                                        country.countryIso,
                                        country.name.entries.firstOrNull { it.key == language }?.value
                                            ?: ""
                                )
                            }
                    // Fragment updates are switched onto the main thread; the repository work
                    // before this runs in the launched coroutine.
                    withContext(Dispatchers.Main) {
                        // An empty country list is shown the same way as a failed fetch.
                        if (countryCodeAndLocalisedName.isNotEmpty()) {
                            fragment.setDowntimeCountriesSpinnerLegacy(countryCodeAndLocalisedName, getCountryIso())
                        } else {
                            downtimeListOfCountriesError()
                        }
                    }
                }
                else -> {
                    withContext(Dispatchers.Main) {
                        downtimeListOfCountriesError()
                    }
                }
            }
        }
    }

    fun getDowntimeLegacyCustomerCareDetails() {
        launch {
            when (val result = legacyCountriesRepository.execute()) {
                is RepositoryResult.SuccessResult -> {
                    // The phone is null when the stored country is absent from the result or has
                    // no number for the current language. The email is still passed in that case.
                    val customerCarePhone = result.value.find { it.countryIso == countryOldAppSetting.get().countryIso }
                            ?.customerCarePhone
                            ?.entries
                            ?.firstOrNull { it.key == languageOldAppSetting.get().iso }
                            ?.value
                    withContext(Dispatchers.Main) {
                        fragment.setDowntimeCustomerCareValues(customerCarePhone, fragment.getString(R.string.customer_care_email))
                    }
                }
                else -> {
                    withContext(Dispatchers.Main) {
                        // On failure both values are null, so neither the phone nor the email is
                        // available.
                        fragment.setDowntimeCustomerCareValues(null, null)
                    }
                }
            }
        }
    }
}
