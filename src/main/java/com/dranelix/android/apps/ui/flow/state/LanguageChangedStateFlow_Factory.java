/*
 * Dagger factory for LanguageChangedStateFlow that, on each get, constructs the flow from the
 * provided preference-change stream and LanguageOldAppSetting and then passes it through the
 * members injector. Because nothing is cached, two gets give two flows, each with its own
 * subscription.
 */
package com.dranelix.android.apps.ui.flow.state;

import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Observable;

public final class LanguageChangedStateFlow_Factory implements Factory<LanguageChangedStateFlow> {
  private final MembersInjector<LanguageChangedStateFlow> languageChangedStateFlowMembersInjector;

  private final Provider<Observable<String>> preferenceObservableProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  public LanguageChangedStateFlow_Factory(
      MembersInjector<LanguageChangedStateFlow> languageChangedStateFlowMembersInjector,
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
    // Effective only with assertions enabled; without them a null argument is stored silently.
    assert languageChangedStateFlowMembersInjector != null;
    this.languageChangedStateFlowMembersInjector = languageChangedStateFlowMembersInjector;
    assert preferenceObservableProvider != null;
    this.preferenceObservableProvider = preferenceObservableProvider;
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
  }

  @Override
  public LanguageChangedStateFlow get() {
    // The constructor must run first: it seeds the subject with the current language and
    // subscribes to changes, after which member injection completes the object and the same
    // instance is returned.
    return MembersInjectors.injectMembers(
        languageChangedStateFlowMembersInjector,
        new LanguageChangedStateFlow(preferenceObservableProvider.get(), languageOldAppSettingProvider.get()));
  }

  public static Factory<LanguageChangedStateFlow> create(
      MembersInjector<LanguageChangedStateFlow> languageChangedStateFlowMembersInjector,
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
    return new LanguageChangedStateFlow_Factory(
        languageChangedStateFlowMembersInjector, preferenceObservableProvider, languageOldAppSettingProvider);
  }
}
