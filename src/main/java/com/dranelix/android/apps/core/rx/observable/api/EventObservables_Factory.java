/*
 * Dagger factory for `EventObservables`. It holds one `Provider` for each constructor parameter.
 * Each `get()` asks every provider for a value and passes the results to the `EventObservables`
 * constructor, so a new instance is built on each call. The static `create` method wraps the
 * constructor and returns the result as the `Factory` interface.
 */
package com.dranelix.android.apps.core.rx.observable.api;

import com.dranelix.android.apps.core.persistence.settings.SaleAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.event.client.EventApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventObservables_Factory implements Factory<EventObservables> {
  private final Provider<EventApiClient> eventApiClientProvider;

  /**
   * The boxed `Boolean` is unboxed when it is passed to the constructor's `boolean` parameter; a
   * null value there would throw `NullPointerException`.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<SaleAppSetting> saleAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<Brand> brandProvider;

  public EventObservables_Factory(
      Provider<EventApiClient> eventApiClientProvider,
      Provider<Boolean> isTabletProvider,
      Provider<SaleAppSetting> saleAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<Brand> brandProvider) {  
    // These null checks run only when JVM assertions are enabled; otherwise null providers are
    // stored as given.
    assert eventApiClientProvider != null;
    this.eventApiClientProvider = eventApiClientProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
    assert saleAppSettingProvider != null;
    this.saleAppSettingProvider = saleAppSettingProvider;
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    assert brandProvider != null;
    this.brandProvider = brandProvider;
  }

  @Override
  public EventObservables get() {  
    // The argument order must match the `EventObservables` constructor: API client, isTablet, sale
    // setting, language setting, country setting, brand. This differs from the order in which that
    // class declares its fields.
    return new EventObservables(eventApiClientProvider.get(), isTabletProvider.get(), saleAppSettingProvider.get(), languageOldAppSettingProvider.get(), countryOldAppSettingProvider.get(), brandProvider.get());
  }

  public static Factory<EventObservables> create(
      Provider<EventApiClient> eventApiClientProvider,
      Provider<Boolean> isTabletProvider,
      Provider<SaleAppSetting> saleAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<Brand> brandProvider) {  
    // Adds no logic beyond the constructor; callers get the instance typed as
    // `Factory<EventObservables>`.
    return new EventObservables_Factory(eventApiClientProvider, isTabletProvider, saleAppSettingProvider, languageOldAppSettingProvider, countryOldAppSettingProvider, brandProvider);
  }
}
