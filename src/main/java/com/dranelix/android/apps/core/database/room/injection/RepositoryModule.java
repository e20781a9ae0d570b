/*
 * Tells Dagger how to build the repositories that pair a data access object with a runnable:
 * designers, the country list, a factory for single-country repositories, and currency rates. Each
 * provider passes its injected arguments straight to a constructor, and Dagger resolves those
 * arguments from other bindings. The @Singleton marks let a component with the same scope hand out
 * one instance of each type for as long as that component lives.
 */
package com.dranelix.android.apps.core.database.room.injection;

import com.dranelix.android.apps.core.database.room.dao.CountryDao;
import com.dranelix.android.apps.core.database.room.dao.CurrencyRateDao;
import com.dranelix.android.apps.core.database.room.dao.DesignerDao;
import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.ui.repository.CountriesRepository;
import com.dranelix.android.apps.ui.repository.CountryRepository;
import com.dranelix.android.apps.ui.repository.CurrencyRatesRepository;
import com.dranelix.android.apps.ui.repository.DesignerRepository;
import com.dranelix.android.apps.ui.runnable.country.GetCountriesRunnable;
import com.dranelix.android.apps.ui.runnable.currency.GetCurrencyRatesRunnable;
import com.dranelix.android.apps.ui.runnable.designer.GetDesignersRunnable;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class RepositoryModule {

    /**
     * Does no setup beyond the constructor call; both arguments come from other bindings in the
     * graph.
     */
    @Provides @Singleton DesignerRepository provideDesignerRepository(DesignerDao designerDao,
                                                                     GetDesignersRunnable getDesignersRunnable) {
        return new DesignerRepository(designerDao, getDesignersRunnable);
    }

    @Provides @Singleton CountriesRepository provideCountriesRepository(CountryDao countryDao,
                                                                       GetCountriesRunnable getCountriesRunnable) {
        return new CountriesRepository(countryDao, getCountriesRunnable);
    }

    /**
     * Binds the Factory type rather than a repository, so the singleton scope applies to the
     * factory object and not to whatever it builds; it also needs the country setting, which the
     * country list repository does not.
     */
    @Provides @Singleton CountryRepository.Factory provideCountryRepositoryFactory(CountryDao countryDao,
                                                                                  GetCountriesRunnable getCountriesRunnable,
                                                                                  CountryNewAppSetting countryNewAppSetting) {
        return new CountryRepository.Factory(countryDao, getCountriesRunnable, countryNewAppSetting);
    }

    /**
     * The method name says CurrencyRate while the bound type is CurrencyRatesRepository; Dagger
     * matches the binding by return type, not by name.
     */
    @Provides @Singleton CurrencyRatesRepository provideCurrencyRateRepository(CurrencyRateDao currencyRateDao,
                                                                              GetCurrencyRatesRunnable currencyRatesRunnable) {
        return new CurrencyRatesRepository(currencyRateDao, currencyRatesRunnable);
    }
}
