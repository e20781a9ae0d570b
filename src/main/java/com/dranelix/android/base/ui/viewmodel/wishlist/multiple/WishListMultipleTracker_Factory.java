/*
 * Supplies WishListMultipleTracker objects built from the country setting and the tracker facade.
 * get() resolves both providers on each call and passes them to newInstance, so nothing is cached
 * here.
 */
package com.dranelix.android.base.ui.viewmodel.wishlist.multiple;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.persistence.settings.CountryNewAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListMultipleTracker_Factory implements Factory<WishListMultipleTracker> {
  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<TrackerFacade> trackerFacadeProvider;

  public WishListMultipleTracker_Factory(Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<TrackerFacade> trackerFacadeProvider) {
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.trackerFacadeProvider = trackerFacadeProvider;
  }

  @Override
  public WishListMultipleTracker get() {
    // The country setting is resolved before the tracker facade, matching the constructor's
    // parameter order.
    return newInstance(countryNewAppSettingProvider.get(), trackerFacadeProvider.get());
  }

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public static WishListMultipleTracker_Factory create(
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<TrackerFacade> trackerFacadeProvider) {
    return new WishListMultipleTracker_Factory(countryNewAppSettingProvider, trackerFacadeProvider);
  }

  /**
   * Builds the tracker from given values directly, with no provider involved.
   */
  public static WishListMultipleTracker newInstance(CountryNewAppSetting countryNewAppSetting,
      TrackerFacade trackerFacade) {
    return new WishListMultipleTracker(countryNewAppSetting, trackerFacade);
  }
}
