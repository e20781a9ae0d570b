/*
 * Builds GetCountriesRunnable instances for Dagger from nine injected Providers, one for each
 * constructor argument of the runnable. The constructor and create only store the providers, so no
 * dependency is resolved until get is called. Each get call asks every provider for a value in
 * constructor order and passes the results to newInstance. Whether successive calls share a
 * dependency depends on how that provider is scoped. newInstance also lets a caller that already
 * holds the objects build the runnable directly.
 */
package com.dranelix.android.base.ui.runnable.country;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.persistence.database.room.dao.CountryDao;
import com.dranelix.persistence.session.AppSessionStore;
import com.obrario.configuration.addressvalidation.request.localisedcountries.GetLocalisedCountriesFactory;
import com.obrario.sdk.core.application.StoreInfo;
import com.obrario.sdk.country.request.getcontactdetails.GetContactDetailsRequestFactory;
import com.obrario.sdk.country.request.getcountries.GetCountriesRequestFactory;
import com.obrario.sdk.country.request.getstates.GetStatesRequestFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCountriesRunnable_Factory implements Factory<GetCountriesRunnable> {
  /**
   * Each field holds a Provider rather than the value itself, so the lookup waits until get; the
   * fields match the nine GetCountriesRunnable constructor parameters one to one.
   */
  private final Provider<CountryDao> countryDaoProvider;

  private final Provider<GetCountriesRequestFactory> getCountriesRequestFactoryProvider;

  private final Provider<GetLocalisedCountriesFactory> getLocalisedCountriesFactoryProvider;

  private final Provider<GetStatesRequestFactory> getStatesRequestFactoryProvider;

  private final Provider<GetContactDetailsRequestFactory> getContactDetailsRequestFactoryProvider;

  private final Provider<StoreInfo> storeInfoProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  /**
   * Only stores the providers and calls none of them, so building this factory does not build any
   * dependency.
   */
  public GetCountriesRunnable_Factory(Provider<CountryDao> countryDaoProvider,
      Provider<GetCountriesRequestFactory> getCountriesRequestFactoryProvider,
      Provider<GetLocalisedCountriesFactory> getLocalisedCountriesFactoryProvider,
      Provider<GetStatesRequestFactory> getStatesRequestFactoryProvider,
      Provider<GetContactDetailsRequestFactory> getContactDetailsRequestFactoryProvider,
      Provider<StoreInfo> storeInfoProvider, Provider<Brand> brandProvider,
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.countryDaoProvider = countryDaoProvider;
    this.getCountriesRequestFactoryProvider = getCountriesRequestFactoryProvider;
    this.getLocalisedCountriesFactoryProvider = getLocalisedCountriesFactoryProvider;
    this.getStatesRequestFactoryProvider = getStatesRequestFactoryProvider;
    this.getContactDetailsRequestFactoryProvider = getContactDetailsRequestFactoryProvider;
    this.storeInfoProvider = storeInfoProvider;
    this.brandProvider = brandProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public GetCountriesRunnable get() {
    // The argument order must match the GetCountriesRunnable constructor; if the constructor
    // changes, this call, create and newInstance must all change with it.
    return newInstance(countryDaoProvider.get(), getCountriesRequestFactoryProvider.get(), getLocalisedCountriesFactoryProvider.get(), getStatesRequestFactoryProvider.get(), getContactDetailsRequestFactoryProvider.get(), storeInfoProvider.get(), brandProvider.get(), appSessionStoreProvider.get(), appTrackerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor; it does not check the providers for
   * null, so a null provider only shows up as a NullPointerException when get runs.
   */
  public static GetCountriesRunnable_Factory create(Provider<CountryDao> countryDaoProvider,
      Provider<GetCountriesRequestFactory> getCountriesRequestFactoryProvider,
      Provider<GetLocalisedCountriesFactory> getLocalisedCountriesFactoryProvider,
      Provider<GetStatesRequestFactory> getStatesRequestFactoryProvider,
      Provider<GetContactDetailsRequestFactory> getContactDetailsRequestFactoryProvider,
      Provider<StoreInfo> storeInfoProvider, Provider<Brand> brandProvider,
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new GetCountriesRunnable_Factory(countryDaoProvider, getCountriesRequestFactoryProvider, getLocalisedCountriesFactoryProvider, getStatesRequestFactoryProvider, getContactDetailsRequestFactoryProvider, storeInfoProvider, brandProvider, appSessionStoreProvider, appTrackerProvider);
  }

  /**
   * Builds the runnable from dependencies the caller has already resolved, without using any
   * provider; get delegates here so the constructor is called in one place.
   */
  public static GetCountriesRunnable newInstance(CountryDao countryDao,
      GetCountriesRequestFactory getCountriesRequestFactory,
      GetLocalisedCountriesFactory getLocalisedCountriesFactory,
      GetStatesRequestFactory getStatesRequestFactory,
      GetContactDetailsRequestFactory getContactDetailsRequestFactory, StoreInfo storeInfo,
      Brand brand, AppSessionStore appSessionStore, TrackerFacade appTracker) {
    return new GetCountriesRunnable(countryDao, getCountriesRequestFactory, getLocalisedCountriesFactory, getStatesRequestFactory, getContactDetailsRequestFactory, storeInfo, brand, appSessionStore, appTracker);
  }
}
