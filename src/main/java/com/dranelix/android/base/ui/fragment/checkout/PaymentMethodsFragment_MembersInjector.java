/*
 * Supplies a PaymentMethodsFragment with a payment system setting, a CountryRepository.Factory and
 * a brand through Dagger's MembersInjector contract. Providers are held from construction and read
 * once each inside injectMembers. Their values go to public static setters that assign the
 * fragment's fields directly, in the order payment setting, factory, brand.
 */
package com.dranelix.android.base.ui.fragment.checkout;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.persistence.database.room.repository.CountryRepository;
import com.dranelix.persistence.settings.PaymentSystemAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PaymentMethodsFragment_MembersInjector implements MembersInjector<PaymentMethodsFragment> {
  private final Provider<PaymentSystemAppSetting> paymentSystemAppSettingProvider;

  /**
   * Holds a provider of the Factory type, so the fragment field receives the factory object itself
   * rather than a CountryRepository.
   */
  private final Provider<CountryRepository.Factory> countryRepositoryFactoryProvider;

  private final Provider<Brand> brandProvider;

  public PaymentMethodsFragment_MembersInjector(
      Provider<PaymentSystemAppSetting> paymentSystemAppSettingProvider,
      Provider<CountryRepository.Factory> countryRepositoryFactoryProvider,
      Provider<Brand> brandProvider) {
    this.paymentSystemAppSettingProvider = paymentSystemAppSettingProvider;
    this.countryRepositoryFactoryProvider = countryRepositoryFactoryProvider;
    this.brandProvider = brandProvider;
  }

  /**
   * Same result as the constructor; the arguments are forwarded in the same order.
   */
  public static MembersInjector<PaymentMethodsFragment> create(
      Provider<PaymentSystemAppSetting> paymentSystemAppSettingProvider,
      Provider<CountryRepository.Factory> countryRepositoryFactoryProvider,
      Provider<Brand> brandProvider) {
    return new PaymentMethodsFragment_MembersInjector(paymentSystemAppSettingProvider, countryRepositoryFactoryProvider, brandProvider);
  }

  @Override
  public void injectMembers(PaymentMethodsFragment instance) {
    // A throwing provider stops the sequence: a failure on the factory leaves
    // countryRepositoryFactory and brand unassigned, while paymentSystemAppSetting is already set.
    injectPaymentSystemAppSetting(instance, paymentSystemAppSettingProvider.get());
    injectCountryRepositoryFactory(instance, countryRepositoryFactoryProvider.get());
    injectBrand(instance, brandProvider.get());
  }

  /**
   * Writes with no null check and can be called on its own without an injector.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.checkout.PaymentMethodsFragment.paymentSystemAppSetting")
  public static void injectPaymentSystemAppSetting(PaymentMethodsFragment instance,
      PaymentSystemAppSetting paymentSystemAppSetting) {
    instance.paymentSystemAppSetting = paymentSystemAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.checkout.PaymentMethodsFragment.countryRepositoryFactory")
  public static void injectCountryRepositoryFactory(PaymentMethodsFragment instance,
      CountryRepository.Factory countryRepositoryFactory) {
    instance.countryRepositoryFactory = countryRepositoryFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.checkout.PaymentMethodsFragment.brand")
  public static void injectBrand(PaymentMethodsFragment instance, Brand brand) {
    instance.brand = brand;
  }
}
