/*
 * Dagger factory for BagPriceStateFlow that builds the flow from the current preference-change
 * stream and bag price setting, then applies member injection to it. It holds no instance, so
 * every get yields a new flow.
 */
package com.dranelix.android.apps.ui.flow.state;

import com.dranelix.persistence.settings.BagPriceAppSetting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Observable;

public final class BagPriceStateFlow_Factory implements Factory<BagPriceStateFlow> {
  private final MembersInjector<BagPriceStateFlow> bagPriceStateFlowMembersInjector;

  private final Provider<Observable<String>> preferenceObservableProvider;

  private final Provider<BagPriceAppSetting> bagPriceAppSettingProvider;

  public BagPriceStateFlow_Factory(
      MembersInjector<BagPriceStateFlow> bagPriceStateFlowMembersInjector,
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<BagPriceAppSetting> bagPriceAppSettingProvider) {
    // Assertions guard these arguments only when enabled; a null slips through otherwise and fails
    // at get.
    assert bagPriceStateFlowMembersInjector != null;
    this.bagPriceStateFlowMembersInjector = bagPriceStateFlowMembersInjector;
    assert preferenceObservableProvider != null;
    this.preferenceObservableProvider = preferenceObservableProvider;
    assert bagPriceAppSettingProvider != null;
    this.bagPriceAppSettingProvider = bagPriceAppSettingProvider;
  }

  @Override
  public BagPriceStateFlow get() {
    // The constructor already subscribes to the preference stream and seeds the current value, so
    // injected members are set only after that; the injector's result is the same object just
    // built.
    return MembersInjectors.injectMembers(
        bagPriceStateFlowMembersInjector,
        new BagPriceStateFlow(preferenceObservableProvider.get(), bagPriceAppSettingProvider.get()));
  }

  public static Factory<BagPriceStateFlow> create(
      MembersInjector<BagPriceStateFlow> bagPriceStateFlowMembersInjector,
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<BagPriceAppSetting> bagPriceAppSettingProvider) {
    return new BagPriceStateFlow_Factory(
        bagPriceStateFlowMembersInjector, preferenceObservableProvider, bagPriceAppSettingProvider);
  }
}
