/*
 * Builds BagPriceStateFlow instances for Dagger from two stored providers, one for the
 * preference-key stream and one for the bag-price setting. get() resolves both and forwards them
 * to newInstance.
 */
package com.dranelix.android.base.ui.flow.state;

import com.dranelix.persistence.settings.BagPriceAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BagPriceStateFlow_Factory implements Factory<BagPriceStateFlow> {
  private final Provider<Observable<String>> preferenceObservableProvider;

  private final Provider<BagPriceAppSetting> bagPriceAppSettingProvider;

  public BagPriceStateFlow_Factory(
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<BagPriceAppSetting> bagPriceAppSettingProvider) {
    this.preferenceObservableProvider = preferenceObservableProvider;
    this.bagPriceAppSettingProvider = bagPriceAppSettingProvider;
  }

  @Override
  public BagPriceStateFlow get() {
    // Both providers are resolved on every call, and the fresh flow seeds a new subject with the
    // bag price read at that moment.
    return newInstance(preferenceObservableProvider.get(), bagPriceAppSettingProvider.get());
  }

  public static BagPriceStateFlow_Factory create(
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<BagPriceAppSetting> bagPriceAppSettingProvider) {
    return new BagPriceStateFlow_Factory(preferenceObservableProvider, bagPriceAppSettingProvider);
  }

  // Direct construction for dependencies that are already resolved.
  public static BagPriceStateFlow newInstance(Observable<String> preferenceObservable,
      BagPriceAppSetting bagPriceSetting) {
    return new BagPriceStateFlow(preferenceObservable, bagPriceSetting);
  }
}
