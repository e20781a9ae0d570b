/*
 * Supplies BottomNavigationViewModelFactory to Dagger from a single BagCountAppSetting provider.
 * get() resolves the provider, and newInstance calls the view-model factory's constructor with the
 * result.
 */
package com.dranelix.android.base.ui.bottomnavigation.viewmodel;

import com.dranelix.persistence.settings.BagCountAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomNavigationViewModelFactory_Factory implements Factory<BottomNavigationViewModelFactory> {
  private final Provider<BagCountAppSetting> bagCountAppSettingProvider;

  /**
   * Holds the provider unresolved until get() is called.
   */
  public BottomNavigationViewModelFactory_Factory(Provider<BagCountAppSetting> bagCountAppSettingProvider) {
    this.bagCountAppSettingProvider = bagCountAppSettingProvider;
  }

  public static BottomNavigationViewModelFactory_Factory create(
      Provider<BagCountAppSetting> bagCountAppSettingProvider) {
    return new BottomNavigationViewModelFactory_Factory(bagCountAppSettingProvider);
  }

  public static BottomNavigationViewModelFactory newInstance(
      BagCountAppSetting bagCountAppSetting) {
    return new BottomNavigationViewModelFactory(bagCountAppSetting);
  }

  @Override
  public BottomNavigationViewModelFactory get() {
    // The setting is fetched on every call, and a new view-model factory is returned each time.
    return newInstance(bagCountAppSettingProvider.get());
  }
}
