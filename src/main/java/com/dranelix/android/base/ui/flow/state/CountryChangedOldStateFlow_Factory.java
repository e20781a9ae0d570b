package com.dranelix.android.base.ui.flow.state;

import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;

import dagger.internal.Factory;

import f.a.a;

import h.e_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CountryChangedOldStateFlow_Factory implements Factory<CountryChangedOldStateFlow> {
  private final a<e_2<String>> preferenceObservableProvider;

  private final a<CountryOldAppSetting> countryOldAppSettingProvider;

  public CountryChangedOldStateFlow_Factory(
      a<e_2<String>> preferenceObservableProvider,
      a<CountryOldAppSetting> countryOldAppSettingProvider) {
    this.preferenceObservableProvider = preferenceObservableProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
  }

  @Override
  public CountryChangedOldStateFlow get() {
    return newInstance(preferenceObservableProvider.get(), countryOldAppSettingProvider.get());
  }

  public static CountryChangedOldStateFlow_Factory create(
      a<e_2<String>> preferenceObservableProvider,
      a<CountryOldAppSetting> countryOldAppSettingProvider) {
    return new CountryChangedOldStateFlow_Factory(preferenceObservableProvider, countryOldAppSettingProvider);
  }

  // Bypasses the providers; preference stream first, then setting, as the constructor expects.
  public static CountryChangedOldStateFlow newInstance(e_2<String> preferenceObservable,
      CountryOldAppSetting countrySetting) {
    return new CountryChangedOldStateFlow(preferenceObservable, countrySetting);
  }
}
