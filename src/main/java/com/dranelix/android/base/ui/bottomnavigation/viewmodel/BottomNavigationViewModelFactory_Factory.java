package com.dranelix.android.base.ui.bottomnavigation.viewmodel;

import com.dranelix.persistence.settings.BagCountAppSetting;

import dagger.internal.Factory;

import f.a.a;

/**
 * Each get() returns a new BottomNavigationViewModelFactory built from the BagCountAppSetting that
 * its holder returns at that moment. Nothing is cached here between calls.
 */
public final class BottomNavigationViewModelFactory_Factory implements Factory<BottomNavigationViewModelFactory> {
  private final a<BagCountAppSetting> bagCountAppSettingProvider;

  public BottomNavigationViewModelFactory_Factory(a<BagCountAppSetting> bagCountAppSettingProvider) {
    this.bagCountAppSettingProvider = bagCountAppSettingProvider;
  }

  public static BottomNavigationViewModelFactory_Factory create(
      a<BagCountAppSetting> bagCountAppSettingProvider) {
    return new BottomNavigationViewModelFactory_Factory(bagCountAppSettingProvider);
  }

  public static BottomNavigationViewModelFactory newInstance(
      BagCountAppSetting bagCountAppSetting) {
    return new BottomNavigationViewModelFactory(bagCountAppSetting);
  }

  @Override
  public BottomNavigationViewModelFactory get() {
    return newInstance(bagCountAppSettingProvider.get());
  }
}
