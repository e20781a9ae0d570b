/*
 * Supplies a CardFormYPaymentFragment with five dependencies through Dagger's MembersInjector
 * contract: country and user settings, a countries repository, a tracker and a brand. Providers
 * are kept from construction and read only when injectMembers runs. Each value is then handed to a
 * static setter that writes the fragment field directly. The writes follow the constructor's
 * parameter order, so by the time injectMembers returns normally, all five fields hold whatever
 * their providers returned.
 */
package com.dranelix.android.base.ui.fragment.checkout;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.persistence.database.room.repository.CountriesRepository;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CardFormYPaymentFragment_MembersInjector implements MembersInjector<CardFormYPaymentFragment> {
  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<CountriesRepository> countriesRepositoryProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<Brand> brandProvider;

  /**
   * Only stores the providers without calling them, so building the injector creates none of the
   * dependencies.
   */
  public CardFormYPaymentFragment_MembersInjector(
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider, Provider<Brand> brandProvider) {
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.countriesRepositoryProvider = countriesRepositoryProvider;
    this.userAppSettingProvider = userAppSettingProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.brandProvider = brandProvider;
  }

  public static MembersInjector<CardFormYPaymentFragment> create(
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider, Provider<Brand> brandProvider) {
    return new CardFormYPaymentFragment_MembersInjector(countryNewAppSettingProvider, countriesRepositoryProvider, userAppSettingProvider, appTrackerProvider, brandProvider);
  }

  @Override
  public void injectMembers(CardFormYPaymentFragment instance) {
    // The calls run one after another, so a throwing provider leaves its own field and every later
    // one unassigned; for example, a failing user setting provider leaves userAppSetting,
    // appTracker and brand untouched.
    injectCountryNewAppSetting(instance, countryNewAppSettingProvider.get());
    injectCountriesRepository(instance, countriesRepositoryProvider.get());
    injectUserAppSetting(instance, userAppSettingProvider.get());
    injectAppTracker(instance, appTrackerProvider.get());
    injectBrand(instance, brandProvider.get());
  }

  /**
   * Being public and static, each setter can set one field on its own without constructing an
   * injector.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.checkout.CardFormYPaymentFragment.countryNewAppSetting")
  public static void injectCountryNewAppSetting(CardFormYPaymentFragment instance,
      CountryNewAppSetting countryNewAppSetting) {
    instance.countryNewAppSetting = countryNewAppSetting;
  }

  /**
   * Writes the reference as given, including null, since no check is made here.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.checkout.CardFormYPaymentFragment.countriesRepository")
  public static void injectCountriesRepository(CardFormYPaymentFragment instance,
      CountriesRepository countriesRepository) {
    instance.countriesRepository = countriesRepository;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.checkout.CardFormYPaymentFragment.userAppSetting")
  public static void injectUserAppSetting(CardFormYPaymentFragment instance,
      UserAppSetting userAppSetting) {
    instance.userAppSetting = userAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.checkout.CardFormYPaymentFragment.appTracker")
  public static void injectAppTracker(CardFormYPaymentFragment instance, TrackerFacade appTracker) {
    instance.appTracker = appTracker;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.checkout.CardFormYPaymentFragment.brand")
  public static void injectBrand(CardFormYPaymentFragment instance, Brand brand) {
    instance.brand = brand;
  }
}
