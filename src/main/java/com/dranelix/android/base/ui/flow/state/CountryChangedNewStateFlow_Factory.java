package com.dranelix.android.base.ui.flow.state;

import com.dranelix.persistence.settings.CountryNewAppSetting;

import dagger.internal.Factory;

import f.a.a;

import h.e_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CountryChangedNewStateFlow_Factory implements Factory<CountryChangedNewStateFlow> {
  private final a<e_2<String>> preferenceObservableProvider;

  private final a<CountryNewAppSetting> countryNewAppSettingProvider;

  public CountryChangedNewStateFlow_Factory(
      a<e_2<String>> preferenceObservableProvider,
      a<CountryNewAppSetting> countryNewAppSettingProvider) {
    this.preferenceObservableProvider = preferenceObservableProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
  }

  @Override
  public CountryChangedNewStateFlow get() {
    return newInstance(preferenceObservableProvider.get(), countryNewAppSettingProvider.get());
  }

  // Keeps both providers unresolved; no setting is read and no stream is fetched until get().
  public static CountryChangedNewStateFlow_Factory create(
      a<e_2<String>> preferenceObservableProvider,
      a<CountryNewAppSetting> countryNewAppSettingProvider) {
    return new CountryChangedNewStateFlow_Factory(preferenceObservableProvider, countryNewAppSettingProvider);
  }

  public static CountryChangedNewStateFlow newInstance(e_2<String> preferenceObservable,
      CountryNewAppSetting countrySetting) {
    return new CountryChangedNewStateFlow(preferenceObservable, countrySetting);
  }
}
