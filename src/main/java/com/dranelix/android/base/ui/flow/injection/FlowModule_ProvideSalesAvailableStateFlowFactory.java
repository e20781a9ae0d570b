/*
 * Supplies a SaleAvailableStateFlow by taking a string Observable and a SaleAppSetting from two
 * providers and passing them to FlowModule.provideSalesAvailableStateFlow. It has the same shape
 * as the CountryChangedOldStateFlow factory, which takes the same Observable<String> provider type
 * but a different setting. Nothing is cached, so each get() consults both providers and the module
 * again.
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.ui.flow.state.SaleAvailableStateFlow;
import com.dranelix.persistence.settings.SaleAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class FlowModule_ProvideSalesAvailableStateFlowFactory implements Factory<SaleAvailableStateFlow> {
  private final FlowModule module;

  private final Provider<Observable<String>> preferenceObservableProvider;

  private final Provider<SaleAppSetting> saleAppSettingProvider;

  public FlowModule_ProvideSalesAvailableStateFlowFactory(FlowModule module,
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<SaleAppSetting> saleAppSettingProvider) {
    this.module = module;
    this.preferenceObservableProvider = preferenceObservableProvider;
    this.saleAppSettingProvider = saleAppSettingProvider;
  }

  @Override
  public SaleAvailableStateFlow get() {
    // The arguments are evaluated left to right, so the observable provider runs before the
    // setting provider, and a failure in the first skips the second.
    return provideSalesAvailableStateFlow(module, preferenceObservableProvider.get(), saleAppSettingProvider.get());
  }

  public static FlowModule_ProvideSalesAvailableStateFlowFactory create(FlowModule module,
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<SaleAppSetting> saleAppSettingProvider) {
    return new FlowModule_ProvideSalesAvailableStateFlowFactory(module, preferenceObservableProvider, saleAppSettingProvider);
  }

  public static SaleAvailableStateFlow provideSalesAvailableStateFlow(FlowModule instance,
      Observable<String> preferenceObservable, SaleAppSetting appSetting) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSalesAvailableStateFlow(preferenceObservable, appSetting), "Cannot return null from a non-@Nullable @Provides method");
  }
}
