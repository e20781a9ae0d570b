/*
 * Supplies a CountryChangedOldStateFlow on demand by pulling a string Observable and a
 * CountryOldAppSetting from two providers and handing both to
 * FlowModule.provideCountryChangedStateFlow. Nothing is cached here, so each get() asks both
 * providers again and builds its result through the module anew.
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.ui.flow.state.CountryChangedOldStateFlow;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class FlowModule_ProvideCountryChangedStateFlowFactory implements Factory<CountryChangedOldStateFlow> {
  private final FlowModule module;

  private final Provider<Observable<String>> preferenceObservableProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  public FlowModule_ProvideCountryChangedStateFlowFactory(FlowModule module,
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    this.module = module;
    this.preferenceObservableProvider = preferenceObservableProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
  }

  @Override
  public CountryChangedOldStateFlow get() {
    // Java evaluates the arguments left to right, so the observable provider is asked before the
    // setting provider, and an exception from either stops the module from being called at all.
    return provideCountryChangedStateFlow(module, preferenceObservableProvider.get(), countryOldAppSettingProvider.get());
  }

  public static FlowModule_ProvideCountryChangedStateFlowFactory create(FlowModule module,
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    return new FlowModule_ProvideCountryChangedStateFlowFactory(module, preferenceObservableProvider, countryOldAppSettingProvider);
  }

  public static CountryChangedOldStateFlow provideCountryChangedStateFlow(FlowModule instance,
      Observable<String> preferenceObservable, CountryOldAppSetting countryOldAppSetting) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so get() never hands null to its caller.
    return Preconditions.checkNotNull(instance.provideCountryChangedStateFlow(preferenceObservable, countryOldAppSetting), "Cannot return null from a non-@Nullable @Provides method");
  }
}
