/*
 * Runs SaveCountryAndLanguageUseCase with four collaborators. The country setting is kept in
 * memory, and the legacy setting stores through Robolectric shared preferences. The repository
 * knows only FR, and the language manager records what is saved. The use case is invoked with a
 * country iso and an optional language iso. The tests then read the new setting, the legacy
 * setting and the manager to see what was saved. Both settings are built over the same
 * "save-country-test" preferences file.
 */
package com.dranelix.domain.country.usecase

import android.content.Context
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.country.repository.CountryRepository
import com.dranelix.domain.language.LanguageManager
import com.dranelix.persistence.SharedPreferenceStore
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.database.room.entity.Language
import com.dranelix.persistence.models.Country
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Which language goes with a newly chosen country, and that an unknown country changes nothing. */
@RunWith(RobolectricTestRunner::class)
class SaveCountryAndLanguageUseCaseTest {

    private val english = Language("1", "en", "English", "en-FR", "en_FR")
    private val french = Language("2", "fr", "Français", "fr-FR", "fr_FR")
    /**
     * The "fr" passed after the five nulls is what gets chosen when neither the request nor the
     * current language fits FR, as the last step of the first test shows.
     */
    private val france = CountryEntity("FR", "EUR", null, null, null, null, null, "fr", null,
        listOf(english, french), 28, null, mapOf())

    /** Kept in memory: the real setting also reports each country to crash reporting, absent here. */
    private val countrySetting = object : CountryNewAppSetting(
        SharedPreferenceStore(RuntimeEnvironment.getApplication().getSharedPreferences("save-country-test", Context.MODE_PRIVATE)), "GB") {
        // Starts at GB, matching the default passed to the constructor.
        private var iso = "GB"
        override fun get(): String = iso
        override fun save(value: String?) {
            // A null value is stored as an empty string.
            iso = value.orEmpty()
        }
    }
    /** The legacy tabs' country, which follows the chosen one. */
    private val oldCountrySetting = CountryOldAppSetting(
        SharedPreferenceStore(RuntimeEnvironment.getApplication().getSharedPreferences("save-country-test", Context.MODE_PRIVATE)))
    private val languageManager = FakeLanguageManager()
    private val repository = object : CountryRepository {
        override suspend fun getCountries(): RepositoryResult<List<CountryEntity>> = RepositoryResult.SuccessResult(listOf(france))
        // Any iso other than FR yields an ErrorResult, which is how the unknown-country test
        // reaches the error path.
        override suspend fun getCountry(countryIso: String): RepositoryResult<CountryEntity> =
            if (countryIso == "FR") RepositoryResult.SuccessResult(france) else RepositoryResult.ErrorResult()
    }
    /**
     * The use case gets the same settings and manager that the assertions read afterwards.
     */
    private val useCase = SaveCountryAndLanguageUseCase(repository, countrySetting, oldCountrySetting, languageManager)

    @Test
    fun theLanguageFollowsTheRequestThenTheCurrentOneThenTheSuggestion() = runBlocking {
        // current is set before each call because saveNewLanguage overwrites it.
        languageManager.current = "en"
        // A requested fr that FR offers wins over the current en, and the result is
        // SuccessResult(true).
        assertEquals(UseCaseResult.SuccessResult(true), useCase("FR", "fr"))
        assertEquals("FR", countrySetting.get())
        // The legacy setting holds a Country built from FR and its currency, EUR.
        assertEquals(Country("FR", "EUR"), oldCountrySetting.get())
        assertEquals(french, languageManager.saved)

        languageManager.current = "en"
        // FR offers no de, so the current en, which FR does offer, is saved.
        useCase("FR", "de")
        assertEquals(english, languageManager.saved)

        languageManager.current = "ja"
        // No request, and the current ja is not offered in FR, so the manager's suggestion for the
        // preferred fr is saved.
        useCase("FR")
        assertEquals(french, languageManager.saved)
    }

    @Test
    fun anUnknownCountryIsAnErrorAndSavesNothing() = runBlocking {
        // XX is unknown to the repository. The result is an ErrorResult, the country stays GB and
        // no language is saved.
        assertTrue(useCase("XX", "en") is UseCaseResult.ErrorResult)
        assertEquals("GB", countrySetting.get())
        assertNull(languageManager.saved)
    }

    /** Suggests the country's preferred language, as the app's manager does when the device offers none. */
    private class FakeLanguageManager : LanguageManager {
        /**
         * The iso the use case sees as the present language; null until a test sets it.
         */
        var current: String? = null
        var saved: Language? = null
        override fun getLanguageIso(): String? = current
        /**
         * Matches iso exactly, so the suggestion is the language whose iso equals the preferred
         * one, or null if none does.
         */
        override fun getSuggestedLanguage(languages: List<Language>, preferredLanguageIso: String): Language? =
            languages.firstOrNull { it.iso == preferredLanguageIso }
        override fun saveNewLanguage(language: Language) {
            saved = language
            // Saving also moves current, so a later call in the same test starts from the saved
            // language unless the test resets it.
            current = language.iso
        }
        /**
         * These members throw, so a test fails at once if the use case calls any of them.
         */
        override fun getLanguageIsoOrDefault(): String = throw UnsupportedOperationException()
        override fun getLanguageIsoOrSupported(): String = throw UnsupportedOperationException()
        override fun getLanguageCountryOrDefault(): String = throw UnsupportedOperationException()
        override fun getLanguageLocale(): String? = throw UnsupportedOperationException()
        override fun getLanguageLocaleOrDefault(): String = throw UnsupportedOperationException()
        override fun isLanguageInitialised(): Boolean = throw UnsupportedOperationException()
        override fun getLanguageDisplayName(languageIso: String?): String = throw UnsupportedOperationException()
        override fun getLanguageDisplayNameInLanguage(languageIso: String?): String = throw UnsupportedOperationException()
    }
}
