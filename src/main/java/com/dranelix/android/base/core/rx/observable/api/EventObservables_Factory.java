/*
 * A Dagger factory that creates EventObservables from six providers. get() pulls one value from
 * each provider on every call and passes them to newInstance in constructor order, so each call
 * returns a new EventObservables. create only wraps the providers, while newInstance calls the
 * constructor directly and needs no providers.
 */
package com.dranelix.android.base.core.rx.observable.api;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.event.client.EventApiClient;
import com.dranelix.persistence.settings.SaleAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventObservables_Factory implements Factory<EventObservables> {
  private final Provider<EventApiClient> eventApiClientProvider;

  private final Provider<Boolean> isTabletProvider;

  private final Provider<SaleAppSetting> saleAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<Brand> brandProvider;

  public EventObservables_Factory(Provider<EventApiClient> eventApiClientProvider,
      Provider<Boolean> isTabletProvider, Provider<SaleAppSetting> saleAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<Brand> brandProvider) {
    this.eventApiClientProvider = eventApiClientProvider;
    this.isTabletProvider = isTabletProvider;
    this.saleAppSettingProvider = saleAppSettingProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public EventObservables get() {
    // The providers are queried in constructor order. The Boolean from isTabletProvider is unboxed
    // for the boolean parameter, so a null from it throws NullPointerException.
    return newInstance(
        eventApiClientProvider.get(),
        isTabletProvider.get(),
        saleAppSettingProvider.get(),
        languageOldAppSettingProvider.get(),
        countryOldAppSettingProvider.get(),
        brandProvider.get());
  }

  /**
   * Only stores the providers; nothing is fetched from them until get() is called.
   */
  public static EventObservables_Factory create(Provider<EventApiClient> eventApiClientProvider,
      Provider<Boolean> isTabletProvider, Provider<SaleAppSetting> saleAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<Brand> brandProvider) {
    return new EventObservables_Factory(eventApiClientProvider, isTabletProvider, saleAppSettingProvider, languageOldAppSettingProvider, countryOldAppSettingProvider, brandProvider);
  }

  /**
   * Gives code that already holds the six values the same construction path as get().
   */
  public static EventObservables newInstance(EventApiClient eventApiClient, boolean isTablet,
      SaleAppSetting saleAppSetting, LanguageOldAppSetting languageOldAppSetting,
      CountryOldAppSetting countryOldAppSetting, Brand brand) {
    return new EventObservables(eventApiClient, isTablet, saleAppSetting, languageOldAppSetting, countryOldAppSetting, brand);
  }
}
