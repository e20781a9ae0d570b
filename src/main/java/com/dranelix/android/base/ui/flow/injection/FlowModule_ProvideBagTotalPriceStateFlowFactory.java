/*
 * Dagger Factory for BagTotalPriceStateFlow that delegates to
 * FlowModule.provideBagTotalPriceStateFlow. It is built the same way as the bag count factory,
 * with the same preference-stream input; only the setting type and the product differ. Each get()
 * reads the Observable<String> and the BagTotalPriceAppSetting from their providers and returns
 * the module's result. A null result from the module is rejected with a NullPointerException.
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.ui.flow.state.BagTotalPriceStateFlow;
import com.dranelix.persistence.settings.BagTotalPriceAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class FlowModule_ProvideBagTotalPriceStateFlowFactory implements Factory<BagTotalPriceStateFlow> {
  private final FlowModule module;

  private final Provider<Observable<String>> preferenceObservableProvider;

  /**
   * The total price setting that the module pairs with the preference stream.
   */
  private final Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider;

  public FlowModule_ProvideBagTotalPriceStateFlowFactory(FlowModule module,
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider) {
    this.module = module;
    this.preferenceObservableProvider = preferenceObservableProvider;
    this.bagTotalPriceAppSettingProvider = bagTotalPriceAppSettingProvider;
  }

  public static FlowModule_ProvideBagTotalPriceStateFlowFactory create(FlowModule module,
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider) {
    return new FlowModule_ProvideBagTotalPriceStateFlowFactory(module, preferenceObservableProvider, bagTotalPriceAppSettingProvider);
  }

  /**
   * Static form, usable without providers; it still applies the non-null check on the module's
   * return value.
   */
  public static BagTotalPriceStateFlow provideBagTotalPriceStateFlow(FlowModule module,
      Observable<String> preferenceObservable, BagTotalPriceAppSetting bagTotalPriceAppSetting) {
    return Preconditions.checkNotNull(module.provideBagTotalPriceStateFlow(preferenceObservable, bagTotalPriceAppSetting), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BagTotalPriceStateFlow get() {
    // Both inputs are resolved on each call, so the scoping of their bindings decides whether
    // instances are shared.
    return provideBagTotalPriceStateFlow(module, preferenceObservableProvider.get(), bagTotalPriceAppSettingProvider.get());
  }
}
