/*
 * Sets the two legacy setting fields, country and language, on an existing DateUtils. The
 * constructor or create() stores one provider for each. injectMembers takes a value from each
 * provider and passes it to the static inject method for that field. The static methods can also
 * be used alone to set one field from a plain value.
 */
package com.dranelix.android.base.utils;

import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DateUtils_MembersInjector implements MembersInjector<DateUtils> {
  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  public DateUtils_MembersInjector(Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
  }

  public static MembersInjector<DateUtils> create(
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
    return new DateUtils_MembersInjector(countryOldAppSettingProvider, languageOldAppSettingProvider);
  }

  @Override
  public void injectMembers(DateUtils instance) {
    // Country is assigned before language, each from its own provider call. Re-injecting the same
    // instance replaces both fields.
    injectCountryOldAppSetting(instance, countryOldAppSettingProvider.get());
    injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.utils.DateUtils.countryOldAppSetting")
  public static void injectCountryOldAppSetting(DateUtils instance,
      CountryOldAppSetting countryOldAppSetting) {
    // Direct field write, so DateUtils must keep this field visible to this package. A null
    // argument is stored unchanged.
    instance.countryOldAppSetting = countryOldAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.utils.DateUtils.languageOldAppSetting")
  public static void injectLanguageOldAppSetting(DateUtils instance,
      LanguageOldAppSetting languageOldAppSetting) {
    instance.languageOldAppSetting = languageOldAppSetting;
  }
}
