/*
 * Lets Dagger create CountryChangedNewStateFlow objects. Providers for the preference-key stream
 * and the CountryNewAppSetting are kept, and get() resolves both and passes them to newInstance,
 * which calls the constructor.
 */
package com.dranelix.android.base.ui.flow.state;

import com.dranelix.persistence.settings.CountryNewAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CountryChangedNewStateFlow_Factory implements Factory<CountryChangedNewStateFlow> {
  private final Provider<Observable<String>> preferenceObservableProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  public CountryChangedNewStateFlow_Factory(
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider) {
    this.preferenceObservableProvider = preferenceObservableProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
  }

  @Override
  public CountryChangedNewStateFlow get() {
    // Each call constructs a separate flow, which gets its own BehaviorSubject seeded with the
    // country value read at that moment and its own subscription to the key stream.
    return newInstance(preferenceObservableProvider.get(), countryNewAppSettingProvider.get());
  }

  // Only captures the providers; nothing is resolved until get().
  public static CountryChangedNewStateFlow_Factory create(
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider) {
    return new CountryChangedNewStateFlow_Factory(preferenceObservableProvider, countryNewAppSettingProvider);
  }

  public static CountryChangedNewStateFlow newInstance(Observable<String> preferenceObservable,
      CountryNewAppSetting countrySetting) {
    return new CountryChangedNewStateFlow(preferenceObservable, countrySetting);
  }
}
