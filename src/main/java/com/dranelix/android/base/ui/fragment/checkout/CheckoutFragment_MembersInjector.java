/*
 * Supplies a CheckoutFragment with a tracker, a brand, and country, language and payment system
 * settings through Dagger's MembersInjector contract. The constructor and create both store five
 * providers untouched. injectMembers then reads each provider once, in constructor order, and
 * routes the value through a public static setter that assigns the fragment's field. Nothing is
 * cached here, so each injection asks the providers again and gets whatever instance their scope
 * yields.
 */
package com.dranelix.android.base.ui.fragment.checkout;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.persistence.settings.PaymentSystemAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CheckoutFragment_MembersInjector implements MembersInjector<CheckoutFragment> {
  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final Provider<PaymentSystemAppSetting> paymentSystemAppSettingProvider;

  public CheckoutFragment_MembersInjector(Provider<TrackerFacade> appTrackerProvider,
      Provider<Brand> brandProvider, Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<PaymentSystemAppSetting> paymentSystemAppSettingProvider) {
    this.appTrackerProvider = appTrackerProvider;
    this.brandProvider = brandProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    this.paymentSystemAppSettingProvider = paymentSystemAppSettingProvider;
  }

  /**
   * Equivalent to the constructor; the parameters are forwarded in the same order.
   */
  public static MembersInjector<CheckoutFragment> create(
      Provider<TrackerFacade> appTrackerProvider, Provider<Brand> brandProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<PaymentSystemAppSetting> paymentSystemAppSettingProvider) {
    return new CheckoutFragment_MembersInjector(appTrackerProvider, brandProvider, countryNewAppSettingProvider, languageNewAppSettingProvider, paymentSystemAppSettingProvider);
  }

  @Override
  public void injectMembers(CheckoutFragment instance) {
    // The assignments are sequential, so a provider that throws leaves that field and all later
    // ones unassigned; for example, a failing language setting provider leaves
    // languageNewAppSetting and paymentSystemAppSetting untouched.
    injectAppTracker(instance, appTrackerProvider.get());
    injectBrand(instance, brandProvider.get());
    injectCountryNewAppSetting(instance, countryNewAppSettingProvider.get());
    injectLanguageNewAppSetting(instance, languageNewAppSettingProvider.get());
    injectPaymentSystemAppSetting(instance, paymentSystemAppSettingProvider.get());
  }

  /**
   * Each static setter writes exactly the field named in its annotation and makes no null check,
   * so passing null clears that field.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.checkout.CheckoutFragment.appTracker")
  public static void injectAppTracker(CheckoutFragment instance, TrackerFacade appTracker) {
    instance.appTracker = appTracker;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.checkout.CheckoutFragment.brand")
  public static void injectBrand(CheckoutFragment instance, Brand brand) {
    instance.brand = brand;
  }

  /**
   * Because a setter does nothing but write one field, it can also be called on its own to replace
   * a single dependency after injection.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.checkout.CheckoutFragment.countryNewAppSetting")
  public static void injectCountryNewAppSetting(CheckoutFragment instance,
      CountryNewAppSetting countryNewAppSetting) {
    instance.countryNewAppSetting = countryNewAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.checkout.CheckoutFragment.languageNewAppSetting")
  public static void injectLanguageNewAppSetting(CheckoutFragment instance,
      LanguageNewAppSetting languageNewAppSetting) {
    instance.languageNewAppSetting = languageNewAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.checkout.CheckoutFragment.paymentSystemAppSetting")
  public static void injectPaymentSystemAppSetting(CheckoutFragment instance,
      PaymentSystemAppSetting paymentSystemAppSetting) {
    instance.paymentSystemAppSetting = paymentSystemAppSetting;
  }
}
