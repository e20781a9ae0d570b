/*
 * Dagger members injector that fills seven fields of an already built LegacyCookieManager, each
 * from its own provider. injectMembers reads every provider once and writes the version name, the
 * old and new country settings, the old and new language settings, the brand and the tablet flag
 * in that fixed order. Each write goes through a static inject method that assigns the field
 * directly, so those fields have to be visible inside this package. The static methods can also be
 * called one at a time to set a single field without providers.
 */
package com.dranelix.android.base.ui.presenter.webview.legacy;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LegacyCookieManager_MembersInjector implements MembersInjector<LegacyCookieManager> {
  private final Provider<String> versionNameProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final Provider<Brand> brandProvider;

  /**
   * The provider yields a boxed Boolean while injectIsTablet takes a primitive, so the value is
   * unboxed in injectMembers and must not be null.
   */
  private final Provider<Boolean> isTabletProvider;

  public LegacyCookieManager_MembersInjector(Provider<String> versionNameProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider, Provider<Brand> brandProvider,
      Provider<Boolean> isTabletProvider) {
    this.versionNameProvider = versionNameProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    this.brandProvider = brandProvider;
    this.isTabletProvider = isTabletProvider;
  }

  /**
   * Returned as the MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<LegacyCookieManager> create(
      Provider<String> versionNameProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider, Provider<Brand> brandProvider,
      Provider<Boolean> isTabletProvider) {
    return new LegacyCookieManager_MembersInjector(versionNameProvider, countryOldAppSettingProvider, countryNewAppSettingProvider, languageOldAppSettingProvider, languageNewAppSettingProvider, brandProvider, isTabletProvider);
  }

  @Override
  public void injectMembers(LegacyCookieManager instance) {
    // Until this method runs, the instance's fields keep their Java defaults, null for the
    // references and false for isTablet. Each call asks every provider again, so injecting twice
    // can give the instance different objects if the bindings are not shared.
    injectVersionName(instance, versionNameProvider.get());
    injectCountryOldAppSetting(instance, countryOldAppSettingProvider.get());
    injectCountryNewAppSetting(instance, countryNewAppSettingProvider.get());
    injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
    injectLanguageNewAppSetting(instance, languageNewAppSettingProvider.get());
    injectBrand(instance, brandProvider.get());
    injectIsTablet(instance, isTabletProvider.get());
  }

  /**
   * The annotation names the field this method writes, the versionName field of
   * LegacyCookieManager.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.presenter.webview.legacy.LegacyCookieManager.versionName")
  public static void injectVersionName(LegacyCookieManager instance, String versionName) {
    // Plain field assignment with no check, so a null from the provider is stored as it is.
    instance.versionName = versionName;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.presenter.webview.legacy.LegacyCookieManager.countryOldAppSetting")
  public static void injectCountryOldAppSetting(LegacyCookieManager instance,
      CountryOldAppSetting countryOldAppSetting) {
    instance.countryOldAppSetting = countryOldAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.presenter.webview.legacy.LegacyCookieManager.countryNewAppSetting")
  public static void injectCountryNewAppSetting(LegacyCookieManager instance,
      CountryNewAppSetting countryNewAppSetting) {
    instance.countryNewAppSetting = countryNewAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.presenter.webview.legacy.LegacyCookieManager.languageOldAppSetting")
  public static void injectLanguageOldAppSetting(LegacyCookieManager instance,
      LanguageOldAppSetting languageOldAppSetting) {
    instance.languageOldAppSetting = languageOldAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.presenter.webview.legacy.LegacyCookieManager.languageNewAppSetting")
  public static void injectLanguageNewAppSetting(LegacyCookieManager instance,
      LanguageNewAppSetting languageNewAppSetting) {
    instance.languageNewAppSetting = languageNewAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.presenter.webview.legacy.LegacyCookieManager.brand")
  public static void injectBrand(LegacyCookieManager instance, Brand brand) {
    instance.brand = brand;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.presenter.webview.legacy.LegacyCookieManager.isTablet")
  public static void injectIsTablet(LegacyCookieManager instance, boolean isTablet) {
    instance.isTablet = isTablet;
  }
}
