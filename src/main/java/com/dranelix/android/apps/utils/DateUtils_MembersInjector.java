/*
 * Injects the legacy country and language settings into a DateUtils object through a Dagger
 * MembersInjector. injectMembers fills both fields from the stored providers in one pass. The two
 * static methods each set one field from a provider the caller passes in, without needing an
 * injector instance.
 */
package com.dranelix.android.apps.utils;

import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DateUtils_MembersInjector implements MembersInjector<DateUtils> {
  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  /**
   * Null providers are caught here only when assertions are enabled; otherwise they fail later, at
   * get.
   */
  public DateUtils_MembersInjector(Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
  }

  public static MembersInjector<DateUtils> create(Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {  
      return new DateUtils_MembersInjector(countryOldAppSettingProvider, languageOldAppSettingProvider);
  }

  @Override
  public void injectMembers(DateUtils instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The country setting is fetched and assigned before the language setting, so a failure in the
    // country provider leaves the language field unchanged.
    instance.countryOldAppSetting = countryOldAppSettingProvider.get();
    instance.languageOldAppSetting = languageOldAppSettingProvider.get();
  }

  /**
   * Has no null check on instance, so a null target fails with a plain NullPointerException at the
   * field write.
   */
  public static void injectCountryOldAppSetting(DateUtils instance, Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    instance.countryOldAppSetting = countryOldAppSettingProvider.get();
  }

  public static void injectLanguageOldAppSetting(DateUtils instance, Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
    instance.languageOldAppSetting = languageOldAppSettingProvider.get();
  }
}
