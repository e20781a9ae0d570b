/*
 * Supplies the app-wide Hilt graph with repositories, each built from a Room DAO and, for all but
 * search, a runnable of the matching kind. Every binding except the URL-scheme one is unscoped, so
 * Dagger calls its provider again for every injection and each consumer gets its own repository.
 * The URL-scheme repository is created once per singleton component and shared. Country data is
 * exposed twice: as a ready countries repository and as a factory that also takes the new-app
 * country setting.
 */
package com.dranelix.android.base.core.database.room.injection

import com.dranelix.android.base.ui.repository.SearchRepository
import com.dranelix.android.base.ui.runnable.country.GetCountriesRunnable
import com.dranelix.android.base.ui.runnable.currency.GetCurrencyRatesRunnable
import com.dranelix.android.base.ui.runnable.designer.GetDesignersRunnable
import com.dranelix.android.base.ui.runnable.urlscheme.GetUrlSchemeRunnable
import com.dranelix.persistence.database.room.dao.CountryDao
import com.dranelix.persistence.database.room.dao.CurrencyRateDao
import com.dranelix.persistence.database.room.dao.DesignerDao
import com.dranelix.persistence.database.room.dao.SearchDao
import com.dranelix.persistence.database.room.dao.UrlSchemeDao
import com.dranelix.persistence.database.room.repository.CountriesRepository
import com.dranelix.persistence.database.room.repository.CountryRepository
import com.dranelix.persistence.database.room.repository.CurrencyRatesRepository
import com.dranelix.persistence.database.room.repository.DesignerRepository
import com.dranelix.persistence.database.room.repository.UrlSchemeRepository
import com.dranelix.persistence.settings.CountryNewAppSetting

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {

    /**
     * The module's one instance, for the committed URL-scheme factory, which calls the provider
     * through it; that provider is static, as the factory's static method is, and the others are
     * the instance's, as their factories take the module.
     */
    companion object {
        @JvmField
        val INSTANCE = RepositoryModule()

        /**
         * Scoped to the singleton component, so the first request builds the repository and every
         * later injection receives that same object.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideUrlSchemeRepository(urlSchemeDao: UrlSchemeDao, getUrlSchemesRunnable: GetUrlSchemeRunnable): UrlSchemeRepository {
            return UrlSchemeRepository(urlSchemeDao, getUrlSchemesRunnable)
        }
    }

    @Provides
    fun provideCountriesRepository(countryDao: CountryDao, getCountriesRunnable: GetCountriesRunnable): CountriesRepository =
        CountriesRepository(countryDao, getCountriesRunnable)

    /**
     * Binds the factory rather than a repository, so callers build CountryRepository instances
     * themselves; it receives the same DAO and runnable types as the countries repository above.
     */
    @Provides
    fun provideCountryRepositoryFactory(countryDao: CountryDao, getCountriesRunnable: GetCountriesRunnable,
                                        countryNewAppSetting: CountryNewAppSetting): CountryRepository.Factory =
        CountryRepository.Factory(countryDao, getCountriesRunnable, countryNewAppSetting)

    @Provides
    fun provideCurrencyRateRepository(currencyRateDao: CurrencyRateDao,
                                      getCurrencyRatesRunnable: GetCurrencyRatesRunnable): CurrencyRatesRepository =
        CurrencyRatesRepository(currencyRateDao, getCurrencyRatesRunnable)

    @Provides
    fun provideDesignerRepository(designerDao: DesignerDao, getDesignersRunnable: GetDesignersRunnable): DesignerRepository =
        DesignerRepository(designerDao, getDesignersRunnable)

    /**
     * Unscoped like the others here, and the one repository built from its DAO alone.
     */
    @Provides
    fun provideSearchRepository(searchDao: SearchDao): SearchRepository = SearchRepository(searchDao)
}
