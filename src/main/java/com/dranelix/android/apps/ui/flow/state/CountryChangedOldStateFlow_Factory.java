/*
 * Dagger factory that makes a CountryChangedOldStateFlow per get call, feeding it the
 * preference-change stream and CountryOldAppSetting from their providers and then applying member
 * injection to the constructed object.
 */
package com.dranelix.android.apps.ui.flow.state;

import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Observable;

public final class CountryChangedOldStateFlow_Factory implements Factory<CountryChangedOldStateFlow> {
  /**
   * Applied after construction, to the already subscribed flow.
   */
  private final MembersInjector<CountryChangedOldStateFlow> countryChangedOldStateFlowMembersInjector;

  private final Provider<Observable<String>> preferenceObservableProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  public CountryChangedOldStateFlow_Factory(
      MembersInjector<CountryChangedOldStateFlow> countryChangedOldStateFlowMembersInjector,
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    // These asserts are skipped unless assertions are enabled, so they do not stop a null argument
    // in normal runs; the failure then comes at get.
    assert countryChangedOldStateFlowMembersInjector != null;
    this.countryChangedOldStateFlowMembersInjector = countryChangedOldStateFlowMembersInjector;
    assert preferenceObservableProvider != null;
    this.preferenceObservableProvider = preferenceObservableProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
  }

  @Override
  public CountryChangedOldStateFlow get() {
    // Provider values are fetched fresh on each call, and the injector helper returns the same
    // instance it was given, so callers receive the flow built here.
    return MembersInjectors.injectMembers(
        countryChangedOldStateFlowMembersInjector,
        new CountryChangedOldStateFlow(
            preferenceObservableProvider.get(), countryOldAppSettingProvider.get()));
  }

  public static Factory<CountryChangedOldStateFlow> create(
      MembersInjector<CountryChangedOldStateFlow> countryChangedOldStateFlowMembersInjector,
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    return new CountryChangedOldStateFlow_Factory(
        countryChangedOldStateFlowMembersInjector,
        preferenceObservableProvider,
        countryOldAppSettingProvider);
  }
}
