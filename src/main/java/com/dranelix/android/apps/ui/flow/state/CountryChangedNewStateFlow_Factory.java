/*
 * Dagger factory for CountryChangedNewStateFlow: get reads the preference-change stream and
 * CountryNewAppSetting from their providers, constructs the flow, then runs the members injector
 * over it and returns that same object. No instance is cached, so repeated gets create independent
 * flows.
 */
package com.dranelix.android.apps.ui.flow.state;

import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Observable;

public final class CountryChangedNewStateFlow_Factory implements Factory<CountryChangedNewStateFlow> {
  private final MembersInjector<CountryChangedNewStateFlow> countryChangedNewStateFlowMembersInjector;

  private final Provider<Observable<String>> preferenceObservableProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  public CountryChangedNewStateFlow_Factory(
      MembersInjector<CountryChangedNewStateFlow> countryChangedNewStateFlowMembersInjector,
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider) {
    // Checked only when assertions are enabled; a null provider is otherwise kept until get
    // dereferences it.
    assert countryChangedNewStateFlowMembersInjector != null;
    this.countryChangedNewStateFlowMembersInjector = countryChangedNewStateFlowMembersInjector;
    assert preferenceObservableProvider != null;
    this.preferenceObservableProvider = preferenceObservableProvider;
    assert countryNewAppSettingProvider != null;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
  }

  @Override
  public CountryChangedNewStateFlow get() {
    // Each call builds a flow whose constructor seeds the current setting value and subscribes to
    // the preference stream, so member injection happens after that subscription is live, and
    // every call leaves another subscription attached.
    return MembersInjectors.injectMembers(
        countryChangedNewStateFlowMembersInjector,
        new CountryChangedNewStateFlow(preferenceObservableProvider.get(), countryNewAppSettingProvider.get()));
  }

  public static Factory<CountryChangedNewStateFlow> create(
      MembersInjector<CountryChangedNewStateFlow> countryChangedNewStateFlowMembersInjector,
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider) {
    return new CountryChangedNewStateFlow_Factory(
        countryChangedNewStateFlowMembersInjector, preferenceObservableProvider, countryNewAppSettingProvider);
  }
}
