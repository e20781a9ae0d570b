package com.dranelix.android.base.ui.flow.state;

import com.dranelix.persistence.settings.BagTotalPriceAppSetting;

import dagger.internal.Factory;

import f.a.a;

import h.e_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BagTotalPriceStateFlow_Factory implements Factory<BagTotalPriceStateFlow> {
  private final a<e_2<String>> preferenceObservableProvider;

  private final a<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider;

  public BagTotalPriceStateFlow_Factory(
      a<e_2<String>> preferenceObservableProvider,
      a<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider) {
    this.preferenceObservableProvider = preferenceObservableProvider;
    this.bagTotalPriceAppSettingProvider = bagTotalPriceAppSettingProvider;
  }

  @Override
  public BagTotalPriceStateFlow get() {
    return newInstance(preferenceObservableProvider.get(), bagTotalPriceAppSettingProvider.get());
  }

  // Providers are only stored here; the preference stream and setting are fetched later, once per
  // get().
  public static BagTotalPriceStateFlow_Factory create(
      a<e_2<String>> preferenceObservableProvider,
      a<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider) {
    return new BagTotalPriceStateFlow_Factory(preferenceObservableProvider, bagTotalPriceAppSettingProvider);
  }

  public static BagTotalPriceStateFlow newInstance(e_2<String> preferenceObservable,
      BagTotalPriceAppSetting bagTotalPriceSetting) {
    return new BagTotalPriceStateFlow(preferenceObservable, bagTotalPriceSetting);
  }
}
