/*
 * Supplies a CheckoutOrderConfirmationFragment with six dependencies through Dagger's
 * MembersInjector contract: a CountryRepository.Factory, user, environment and country settings, a
 * brand and a tracker. Providers are stored at construction and read only inside injectMembers,
 * with one get() per provider in constructor order. Each value is passed to a public static setter
 * that writes the fragment's field directly. The fragment therefore receives exactly what each
 * provider returns, with no check or transformation in between.
 */
package com.dranelix.android.base.ui.fragment.checkout;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.persistence.database.room.repository.CountryRepository;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.EnvironmentAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CheckoutOrderConfirmationFragment_MembersInjector implements MembersInjector<CheckoutOrderConfirmationFragment> {
  /**
   * The element type is CountryRepository.Factory, not CountryRepository, so the fragment field
   * receives the factory object itself.
   */
  private final Provider<CountryRepository.Factory> countryRepositoryFactoryProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<EnvironmentAppSetting> environmentAppSettingProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  /**
   * Only stores the six providers; no dependency is obtained until injectMembers runs.
   */
  public CheckoutOrderConfirmationFragment_MembersInjector(
      Provider<CountryRepository.Factory> countryRepositoryFactoryProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider, Provider<Brand> brandProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.countryRepositoryFactoryProvider = countryRepositoryFactoryProvider;
    this.userAppSettingProvider = userAppSettingProvider;
    this.environmentAppSettingProvider = environmentAppSettingProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.brandProvider = brandProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  /**
   * Same as the constructor, with the arguments in the same order.
   */
  public static MembersInjector<CheckoutOrderConfirmationFragment> create(
      Provider<CountryRepository.Factory> countryRepositoryFactoryProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider, Provider<Brand> brandProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new CheckoutOrderConfirmationFragment_MembersInjector(countryRepositoryFactoryProvider, userAppSettingProvider, environmentAppSettingProvider, countryNewAppSettingProvider, brandProvider, appTrackerProvider);
  }

  @Override
  public void injectMembers(CheckoutOrderConfirmationFragment instance) {
    // The calls are sequential: if, say, the environment setting provider throws, the first two
    // fields are already set but environmentAppSetting, countryNewAppSetting, brand and appTracker
    // stay unassigned.
    injectCountryRepositoryFactory(instance, countryRepositoryFactoryProvider.get());
    // Because get() runs on every call, injecting two fragments gives shared or separate instances
    // according to each provider's scope.
    injectUserAppSetting(instance, userAppSettingProvider.get());
    injectEnvironmentAppSetting(instance, environmentAppSettingProvider.get());
    injectCountryNewAppSetting(instance, countryNewAppSettingProvider.get());
    injectBrand(instance, brandProvider.get());
    injectAppTracker(instance, appTrackerProvider.get());
  }

  /**
   * These are direct field writes, so the target field must be at least package-visible; there is
   * no null check, so a null from a provider clears the field.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.checkout.CheckoutOrderConfirmationFragment.countryRepositoryFactory")
  public static void injectCountryRepositoryFactory(CheckoutOrderConfirmationFragment instance,
      CountryRepository.Factory countryRepositoryFactory) {
    instance.countryRepositoryFactory = countryRepositoryFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.checkout.CheckoutOrderConfirmationFragment.userAppSetting")
  public static void injectUserAppSetting(CheckoutOrderConfirmationFragment instance,
      UserAppSetting userAppSetting) {
    instance.userAppSetting = userAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.checkout.CheckoutOrderConfirmationFragment.environmentAppSetting")
  public static void injectEnvironmentAppSetting(CheckoutOrderConfirmationFragment instance,
      EnvironmentAppSetting environmentAppSetting) {
    instance.environmentAppSetting = environmentAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.checkout.CheckoutOrderConfirmationFragment.countryNewAppSetting")
  public static void injectCountryNewAppSetting(CheckoutOrderConfirmationFragment instance,
      CountryNewAppSetting countryNewAppSetting) {
    instance.countryNewAppSetting = countryNewAppSetting;
  }

  /**
   * Any static setter can be called alone to swap one dependency without an injector instance.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.checkout.CheckoutOrderConfirmationFragment.brand")
  public static void injectBrand(CheckoutOrderConfirmationFragment instance, Brand brand) {
    instance.brand = brand;
  }

  /**
   * The tracker comes last in injection order, so it is the final field set when injectMembers
   * completes normally.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.checkout.CheckoutOrderConfirmationFragment.appTracker")
  public static void injectAppTracker(CheckoutOrderConfirmationFragment instance,
      TrackerFacade appTracker) {
    instance.appTracker = appTracker;
  }
}
