/*
 * Dagger factory for BagTotalPriceStateFlow that holds providers for the preference-key stream and
 * the bag-total-price setting. get() resolves each provider once per call and passes the two
 * values to newInstance, which invokes the constructor.
 */
package com.dranelix.android.base.ui.flow.state;

import com.dranelix.persistence.settings.BagTotalPriceAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BagTotalPriceStateFlow_Factory implements Factory<BagTotalPriceStateFlow> {
  private final Provider<Observable<String>> preferenceObservableProvider;

  private final Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider;

  public BagTotalPriceStateFlow_Factory(
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider) {
    this.preferenceObservableProvider = preferenceObservableProvider;
    this.bagTotalPriceAppSettingProvider = bagTotalPriceAppSettingProvider;
  }

  @Override
  public BagTotalPriceStateFlow get() {
    // Argument order matches the flow constructor, with the key stream first and the setting
    // second. Each call builds an independent flow with its own subject and subscription.
    return newInstance(preferenceObservableProvider.get(), bagTotalPriceAppSettingProvider.get());
  }

  // Wraps the providers without resolving them.
  public static BagTotalPriceStateFlow_Factory create(
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider) {
    return new BagTotalPriceStateFlow_Factory(preferenceObservableProvider, bagTotalPriceAppSettingProvider);
  }

  public static BagTotalPriceStateFlow newInstance(Observable<String> preferenceObservable,
      BagTotalPriceAppSetting bagTotalPriceSetting) {
    return new BagTotalPriceStateFlow(preferenceObservable, bagTotalPriceSetting);
  }
}
