package com.dranelix.android.base.ui.flow.state;

import com.dranelix.persistence.settings.BagPriceAppSetting;

import dagger.internal.Factory;

import f.a.a;

import h.e_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BagPriceStateFlow_Factory implements Factory<BagPriceStateFlow> {
  private final a<e_2<String>> preferenceObservableProvider;

  private final a<BagPriceAppSetting> bagPriceAppSettingProvider;

  public BagPriceStateFlow_Factory(
      a<e_2<String>> preferenceObservableProvider,
      a<BagPriceAppSetting> bagPriceAppSettingProvider) {
    this.preferenceObservableProvider = preferenceObservableProvider;
    this.bagPriceAppSettingProvider = bagPriceAppSettingProvider;
  }

  @Override
  public BagPriceStateFlow get() {
    return newInstance(preferenceObservableProvider.get(), bagPriceAppSettingProvider.get());
  }

  public static BagPriceStateFlow_Factory create(
      a<e_2<String>> preferenceObservableProvider,
      a<BagPriceAppSetting> bagPriceAppSettingProvider) {
    return new BagPriceStateFlow_Factory(preferenceObservableProvider, bagPriceAppSettingProvider);
  }

  // Direct construction path; both arguments go straight to the constructor in this order.
  public static BagPriceStateFlow newInstance(e_2<String> preferenceObservable,
      BagPriceAppSetting bagPriceSetting) {
    return new BagPriceStateFlow(preferenceObservable, bagPriceSetting);
  }
}
