/*
 * Dagger members injector that writes a country setting and a language setting into a
 * PorterArticleWebPage, using two Providers held since construction. injectMembers checks the
 * target for null and then assigns both fields, country first. Unlike the other injectors in this
 * package, it offers no single-field static helpers.
 */
package com.dranelix.android.apps.utils;

import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PorterArticleWebPage_MembersInjector implements MembersInjector<PorterArticleWebPage> {
  private final Provider<CountryOldAppSetting> countryAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageAppSettingProvider;

  public PorterArticleWebPage_MembersInjector(
      Provider<CountryOldAppSetting> countryAppSettingProvider,
      Provider<LanguageOldAppSetting> languageAppSettingProvider) {
    // Active only with assertions enabled.
    assert countryAppSettingProvider != null;
    this.countryAppSettingProvider = countryAppSettingProvider;
    assert languageAppSettingProvider != null;
    this.languageAppSettingProvider = languageAppSettingProvider;
  }

  public static MembersInjector<PorterArticleWebPage> create(
      Provider<CountryOldAppSetting> countryAppSettingProvider,
      Provider<LanguageOldAppSetting> languageAppSettingProvider) {
    return new PorterArticleWebPage_MembersInjector(
        countryAppSettingProvider, languageAppSettingProvider);
  }

  @Override
  public void injectMembers(PorterArticleWebPage instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches values from the providers again, so injecting the same page twice replaces
    // both fields.
    instance.countryAppSetting = countryAppSettingProvider.get();
    instance.languageAppSetting = languageAppSettingProvider.get();
  }
}
