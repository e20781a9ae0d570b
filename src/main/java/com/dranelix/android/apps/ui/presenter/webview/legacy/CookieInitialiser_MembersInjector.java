/*
 * Fills the field-injected dependencies of a CookieInitialiser after it is constructed: version
 * name, country and language settings, brand and tablet flag. injectMembers sets all five from
 * their providers in one pass. Each static inject method sets a single field from a given
 * provider, for callers that need only that one. Fields are written directly, so this class must
 * stay in the same package as CookieInitialiser to reach its package-visible and protected
 * members.
 */
package com.dranelix.android.apps.ui.presenter.webview.legacy;

import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.api.client.core.env.Brand;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CookieInitialiser_MembersInjector implements MembersInjector<CookieInitialiser> {
  private final Provider<String> versionNameProvider;
  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;
  private final Provider<Brand> brandProvider;
  private final Provider<Boolean> isTabletProvider;

  /**
   * Providers are stored rather than their values, so each injection reads a current value from
   * every provider.
   */
  public CookieInitialiser_MembersInjector(
      Provider<String> versionNameProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<Brand> brandProvider,
      Provider<Boolean> isTabletProvider) {
    // Asserts take effect only with JVM assertions enabled; without them a null provider fails
    // later, when injection calls get.
    assert versionNameProvider != null;
          this.versionNameProvider = versionNameProvider;
    assert countryOldAppSettingProvider != null;
          this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    assert languageOldAppSettingProvider != null;
          this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert brandProvider != null;
          this.brandProvider = brandProvider;
    assert isTabletProvider != null;
          this.isTabletProvider = isTabletProvider;
  }

  public static MembersInjector<CookieInitialiser> create(
      Provider<String> versionNameProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<Brand> brandProvider,
      Provider<Boolean> isTabletProvider) {
    return new CookieInitialiser_MembersInjector(
        versionNameProvider,
        countryOldAppSettingProvider,
        languageOldAppSettingProvider,
        brandProvider,
        isTabletProvider);
  }

  @Override
  public void injectMembers(CookieInitialiser instance) {
    // A null instance is rejected before any provider is read, so no provider is called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
          instance.versionName = versionNameProvider.get();
          instance.countryOldAppSetting = countryOldAppSettingProvider.get();
          instance.languageOldAppSetting = languageOldAppSettingProvider.get();
          instance.brand = brandProvider.get();
          // The Boolean from the provider is unboxed into the primitive field, so a provider
          // returning null throws a NullPointerException here.
          instance.isTablet = isTabletProvider.get();
    }
  }

  /**
   * Unlike injectMembers, these single-field setters have no null check; a null instance throws on
   * the field write.
   */
  public static void injectVersionName(
      CookieInitialiser instance, Provider<String> versionNameProvider) {
    instance.versionName = versionNameProvider.get();
  }

  public static void injectCountryOldAppSetting(
      CookieInitialiser instance, Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    instance.countryOldAppSetting = countryOldAppSettingProvider.get();
  }

  public static void injectLanguageOldAppSetting(
      CookieInitialiser instance, Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
    instance.languageOldAppSetting = languageOldAppSettingProvider.get();
  }

  /**
   * Sets only the brand, which decides the branch initialise takes.
   */
  public static void injectBrand(CookieInitialiser instance, Provider<Brand> brandProvider) {
    instance.brand = brandProvider.get();
  }

  public static void injectIsTablet(
      CookieInitialiser instance, Provider<Boolean> isTabletProvider) {
    instance.isTablet = isTabletProvider.get();
  }
}
