/*
 * Builds a GetCountriesRunnable by pulling one value from each of six providers and passing them
 * to its constructor. The constructor and create only keep the providers. The DAOs, request
 * factories and StoreInfo are therefore resolved at each get() call, not when the factory is made.
 */
package com.dranelix.android.apps.ui.runnable.country;

import com.dranelix.android.apps.core.database.room.dao.CountryDao;
import com.dranelix.android.apps.core.database.room.dao.LanguageDao;
import com.obrario.sdk.core.application.StoreInfo;
import com.obrario.sdk.country.request.getcountries.GetCountriesRequestFactory;
import com.obrario.sdk.country.request.getcustomercare.GetContactDetailsRequestFactory;
import com.obrario.sdk.country.request.getstates.GetStatesRequestFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one factory can hand out any number of runnables.
 */
public final class GetCountriesRunnable_Factory implements Factory<GetCountriesRunnable> {
  private final Provider<CountryDao> countryDaoProvider;

  private final Provider<LanguageDao> languageDaoProvider;

  private final Provider<GetCountriesRequestFactory> getCountriesRequestFactoryProvider;

  private final Provider<GetStatesRequestFactory> getStatesRequestFactoryProvider;

  private final Provider<GetContactDetailsRequestFactory> getContactDetailsRequestFactoryProvider;

  private final Provider<StoreInfo> storeInfoProvider;

  public GetCountriesRunnable_Factory(
      Provider<CountryDao> countryDaoProvider,
      Provider<LanguageDao> languageDaoProvider,
      Provider<GetCountriesRequestFactory> getCountriesRequestFactoryProvider,
      Provider<GetStatesRequestFactory> getStatesRequestFactoryProvider,
      Provider<GetContactDetailsRequestFactory> getContactDetailsRequestFactoryProvider,
      Provider<StoreInfo> storeInfoProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider is kept and
    // fails at the first get().
    assert countryDaoProvider != null;
    this.countryDaoProvider = countryDaoProvider;
    assert languageDaoProvider != null;
    this.languageDaoProvider = languageDaoProvider;
    assert getCountriesRequestFactoryProvider != null;
    this.getCountriesRequestFactoryProvider = getCountriesRequestFactoryProvider;
    assert getStatesRequestFactoryProvider != null;
    this.getStatesRequestFactoryProvider = getStatesRequestFactoryProvider;
    assert getContactDetailsRequestFactoryProvider != null;
    this.getContactDetailsRequestFactoryProvider = getContactDetailsRequestFactoryProvider;
    assert storeInfoProvider != null;
    this.storeInfoProvider = storeInfoProvider;
  }

  /**
   * Each call yields a new GetCountriesRunnable. The arguments must follow the runnable's
   * constructor: country DAO, language DAO, the countries, states and contact-details request
   * factories, then StoreInfo.
   */
  @Override
  public GetCountriesRunnable get() {
    // Providers are queried left to right, so if one throws, the ones before it have already been
    // asked for a value.
    return new GetCountriesRunnable(
        countryDaoProvider.get(),
        languageDaoProvider.get(),
        getCountriesRequestFactoryProvider.get(),
        getStatesRequestFactoryProvider.get(),
        getContactDetailsRequestFactoryProvider.get(),
        storeInfoProvider.get());
  }

  /**
   * Forwards to the constructor unchanged; parameter order matches the fields.
   */
  public static Factory<GetCountriesRunnable> create(
      Provider<CountryDao> countryDaoProvider,
      Provider<LanguageDao> languageDaoProvider,
      Provider<GetCountriesRequestFactory> getCountriesRequestFactoryProvider,
      Provider<GetStatesRequestFactory> getStatesRequestFactoryProvider,
      Provider<GetContactDetailsRequestFactory> getContactDetailsRequestFactoryProvider,
      Provider<StoreInfo> storeInfoProvider) {
    return new GetCountriesRunnable_Factory(
        countryDaoProvider,
        languageDaoProvider,
        getCountriesRequestFactoryProvider,
        getStatesRequestFactoryProvider,
        getContactDetailsRequestFactoryProvider,
        storeInfoProvider);
  }
}
