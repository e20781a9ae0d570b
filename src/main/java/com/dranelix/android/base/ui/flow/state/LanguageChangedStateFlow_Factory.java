package com.dranelix.android.base.ui.flow.state;

import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;

import f.a.a;

import h.e_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LanguageChangedStateFlow_Factory implements Factory<LanguageChangedStateFlow> {
  private final a<e_2<String>> preferenceObservableProvider;

  private final a<LanguageOldAppSetting> languageOldAppSettingProvider;

  public LanguageChangedStateFlow_Factory(
      a<e_2<String>> preferenceObservableProvider,
      a<LanguageOldAppSetting> languageOldAppSettingProvider) {
    this.preferenceObservableProvider = preferenceObservableProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
  }

  @Override
  public LanguageChangedStateFlow get() {
    return newInstance(preferenceObservableProvider.get(), languageOldAppSettingProvider.get());
  }

  // Stores the providers only; resolution and the setting read both wait for get().
  public static LanguageChangedStateFlow_Factory create(
      a<e_2<String>> preferenceObservableProvider,
      a<LanguageOldAppSetting> languageOldAppSettingProvider) {
    return new LanguageChangedStateFlow_Factory(preferenceObservableProvider, languageOldAppSettingProvider);
  }

  public static LanguageChangedStateFlow newInstance(e_2<String> preferenceObservable,
      LanguageOldAppSetting languageSetting) {
    return new LanguageChangedStateFlow(preferenceObservable, languageSetting);
  }
}
