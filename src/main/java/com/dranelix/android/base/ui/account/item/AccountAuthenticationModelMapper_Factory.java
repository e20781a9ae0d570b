/*
 * Dagger factory for AccountAuthenticationModelMapper, which needs the app brand plus the stored
 * environment, country and language settings. The four providers are fixed at construction, and
 * get() resolves each one at call time before passing the results to newInstance. newInstance
 * calls the mapper's constructor with the arguments in the same order. create() is the static way
 * to wire the factory from providers, and newInstance builds a mapper from values the caller
 * already holds.
 */
package com.dranelix.android.base.ui.account.item;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.EnvironmentAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountAuthenticationModelMapper_Factory implements Factory<AccountAuthenticationModelMapper> {
  private final Provider<Brand> brandProvider;

  private final Provider<EnvironmentAppSetting> environmentAppSettingProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  public AccountAuthenticationModelMapper_Factory(Provider<Brand> brandProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider) {
    this.brandProvider = brandProvider;
    this.environmentAppSettingProvider = environmentAppSettingProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
  }

  @Override
  public AccountAuthenticationModelMapper get() {
    // Providers are resolved in argument order: brand, environment, country, language. Changing
    // the mapper constructor's parameters means changing this line, create() and newInstance
    // together.
    return newInstance(brandProvider.get(), environmentAppSettingProvider.get(), countryNewAppSettingProvider.get(), languageNewAppSettingProvider.get());
  }

  public static AccountAuthenticationModelMapper_Factory create(Provider<Brand> brandProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider) {
    return new AccountAuthenticationModelMapper_Factory(brandProvider, environmentAppSettingProvider, countryNewAppSettingProvider, languageNewAppSettingProvider);
  }

  /**
   * Arguments are forwarded by position, and the three settings have distinct types, so a swapped
   * argument fails to compile.
   */
  public static AccountAuthenticationModelMapper newInstance(Brand brand,
      EnvironmentAppSetting environmentAppSetting, CountryNewAppSetting countryNewAppSetting,
      LanguageNewAppSetting languageNewAppSetting) {
    return new AccountAuthenticationModelMapper(brand, environmentAppSetting, countryNewAppSetting, languageNewAppSetting);
  }
}
