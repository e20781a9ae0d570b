/*
 * Supplies a CardFormGpsFragment with its user setting, brand and tracker through Dagger's
 * MembersInjector contract. The constructor, or the equivalent static create, stores one Provider
 * per dependency. Later, injectMembers asks each provider for a value and passes it to a matching
 * static setter that assigns the fragment field directly. Providers are not queried until
 * injectMembers runs, and the three assignments happen in a fixed order: user setting, brand,
 * tracker.
 */
package com.dranelix.android.base.ui.fragment.checkout;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.persistence.settings.UserAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CardFormGpsFragment_MembersInjector implements MembersInjector<CardFormGpsFragment> {
  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  public CardFormGpsFragment_MembersInjector(Provider<UserAppSetting> userAppSettingProvider,
      Provider<Brand> brandProvider, Provider<TrackerFacade> appTrackerProvider) {
    this.userAppSettingProvider = userAppSettingProvider;
    this.brandProvider = brandProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  /**
   * Same result as calling the constructor with these three providers in this order.
   */
  public static MembersInjector<CardFormGpsFragment> create(
      Provider<UserAppSetting> userAppSettingProvider, Provider<Brand> brandProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new CardFormGpsFragment_MembersInjector(userAppSettingProvider, brandProvider, appTrackerProvider);
  }

  @Override
  public void injectMembers(CardFormGpsFragment instance) {
    // get() runs once per injectMembers call, so whether two fragments share an instance is
    // decided by the provider's scope, not here.
    injectUserAppSetting(instance, userAppSettingProvider.get());
    injectBrand(instance, brandProvider.get());
    injectAppTracker(instance, appTrackerProvider.get());
  }

  /**
   * Assigns the field named in the annotation directly, so that field cannot be private; being
   * static, the setter can be called without an injector instance.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.checkout.CardFormGpsFragment.userAppSetting")
  public static void injectUserAppSetting(CardFormGpsFragment instance, UserAppSetting userAppSetting) {
    instance.userAppSetting = userAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.checkout.CardFormGpsFragment.brand")
  public static void injectBrand(CardFormGpsFragment instance, Brand brand) {
    instance.brand = brand;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.checkout.CardFormGpsFragment.appTracker")
  public static void injectAppTracker(CardFormGpsFragment instance, TrackerFacade appTracker) {
    instance.appTracker = appTracker;
  }
}
