/*
 * Dagger factory for CountryChangedOldStateFlow that stores a provider of the preference-key
 * stream and a provider of CountryOldAppSetting. get() resolves both per call and forwards them to
 * newInstance for construction.
 */
package com.dranelix.android.base.ui.flow.state;

import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CountryChangedOldStateFlow_Factory implements Factory<CountryChangedOldStateFlow> {
  private final Provider<Observable<String>> preferenceObservableProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  public CountryChangedOldStateFlow_Factory(
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    this.preferenceObservableProvider = preferenceObservableProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
  }

  @Override
  public CountryChangedOldStateFlow get() {
    // Nothing is cached, so every call returns a new flow whose subject is seeded from the setting
    // at that time and which subscribes to the key stream afresh.
    return newInstance(preferenceObservableProvider.get(), countryOldAppSettingProvider.get());
  }

  public static CountryChangedOldStateFlow_Factory create(
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    return new CountryChangedOldStateFlow_Factory(preferenceObservableProvider, countryOldAppSettingProvider);
  }

  // Constructs directly from resolved dependencies, skipping providers.
  public static CountryChangedOldStateFlow newInstance(Observable<String> preferenceObservable,
      CountryOldAppSetting countrySetting) {
    return new CountryChangedOldStateFlow(preferenceObservable, countrySetting);
  }
}
