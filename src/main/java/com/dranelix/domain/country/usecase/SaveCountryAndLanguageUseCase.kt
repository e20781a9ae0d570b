package com.dranelix.domain.country.usecase

import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.country.repository.CountryRepository
import com.dranelix.domain.language.LanguageManager
import com.dranelix.persistence.models.Country
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting
import javax.inject.Inject

/**
 * Makes the given country the shop's country, with the given language when that country offers
 * it; else the current language stays if offered, or the country's suggested one is taken.
 * Success is true once both are saved; an unknown country saves nothing.
 */
class SaveCountryAndLanguageUseCase @Inject constructor(
    private val countryRepository: CountryRepository,
    private val countryNewAppSetting: CountryNewAppSetting,
    private val countryOldAppSetting: CountryOldAppSetting,
    private val languageManager: LanguageManager
) {

    suspend operator fun invoke(countryIso: String, languageIso: String? = null): UseCaseResult<Boolean> =
        when (val result = countryRepository.getCountry(countryIso)) {
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
            is RepositoryResult.SuccessResult -> {
                val country = result.value
                val languages = country.languages.orEmpty()
                countryNewAppSetting.save(countryIso)
                countryOldAppSetting.save(Country(countryIso, country.currencyIso))
                val currentLanguageIso = languageManager.languageIso
                val language = languages.firstOrNull { it.iso.equals(languageIso, true) }
                    ?: languages.firstOrNull { it.iso.equals(currentLanguageIso, true) }
                    ?: if (languages.isEmpty()) null else languageManager.getSuggestedLanguage(languages, country.preferredLanguage)
                language?.let { languageManager.saveNewLanguage(it) }
                UseCaseResult.SuccessResult(true)
            }
        }
}
