/*
 * Builds LanguageChangedStateFlow objects for Dagger. Providers for the preference-key stream and
 * the LanguageOldAppSetting are stored, and get() resolves both and hands them to newInstance, key
 * stream first.
 */
package com.dranelix.android.base.ui.flow.state;

import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LanguageChangedStateFlow_Factory implements Factory<LanguageChangedStateFlow> {
  private final Provider<Observable<String>> preferenceObservableProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  public LanguageChangedStateFlow_Factory(
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
    this.preferenceObservableProvider = preferenceObservableProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
  }

  @Override
  public LanguageChangedStateFlow get() {
    // Every call produces a new flow with its own subject, seeded by the language read at that
    // point, and its own key-stream subscription.
    return newInstance(preferenceObservableProvider.get(), languageOldAppSettingProvider.get());
  }

  // Keeps the providers unresolved until get() is called.
  public static LanguageChangedStateFlow_Factory create(
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
    return new LanguageChangedStateFlow_Factory(preferenceObservableProvider, languageOldAppSettingProvider);
  }

  // For callers that already hold both dependencies.
  public static LanguageChangedStateFlow newInstance(Observable<String> preferenceObservable,
      LanguageOldAppSetting languageSetting) {
    return new LanguageChangedStateFlow(preferenceObservable, languageSetting);
  }
}
