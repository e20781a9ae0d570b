package com.dranelix.android.base.ui.flow.state;

import com.dranelix.persistence.settings.BagCountAppSetting;

import dagger.internal.Factory;

import f.a.a;

import h.e_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BagCountStateFlow_Factory implements Factory<BagCountStateFlow> {
  private final a<e_2<String>> preferenceObservableProvider;

  private final a<BagCountAppSetting> bagCountAppSettingProvider;

  public BagCountStateFlow_Factory(
      a<e_2<String>> preferenceObservableProvider,
      a<BagCountAppSetting> bagCountAppSettingProvider) {
    this.preferenceObservableProvider = preferenceObservableProvider;
    this.bagCountAppSettingProvider = bagCountAppSettingProvider;
  }

  @Override
  public BagCountStateFlow get() {
    return newInstance(preferenceObservableProvider.get(), bagCountAppSettingProvider.get());
  }

  // Stores both providers unresolved; neither is called until get(), so creating this factory
  // reads no setting.
  public static BagCountStateFlow_Factory create(
      a<e_2<String>> preferenceObservableProvider,
      a<BagCountAppSetting> bagCountAppSettingProvider) {
    return new BagCountStateFlow_Factory(preferenceObservableProvider, bagCountAppSettingProvider);
  }

  public static BagCountStateFlow newInstance(e_2<String> preferenceObservable,
      BagCountAppSetting bagCountSetting) {
    return new BagCountStateFlow(preferenceObservable, bagCountSetting);
  }
}
