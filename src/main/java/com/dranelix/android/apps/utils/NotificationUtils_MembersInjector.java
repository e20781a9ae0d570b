/*
 * Dagger members injector that supplies a NotificationUtils object with four settings:
 * notification preference, old-style language, old-style country and account. Each setting comes
 * from its own Provider captured at construction. injectMembers rejects a null target and then
 * fills all four fields in that fixed order, while each static helper fills one field from a
 * provider the caller passes. Values are fetched with get() at injection time, so whether a later
 * injection assigns the same objects depends on how the providers are scoped.
 */
package com.dranelix.android.apps.utils;

import com.dranelix.android.apps.core.persistence.settings.NotificationPreferenceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationUtils_MembersInjector implements MembersInjector<NotificationUtils> {
  private final Provider<NotificationPreferenceAppSetting> notificationPreferenceAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  public NotificationUtils_MembersInjector(
      Provider<NotificationPreferenceAppSetting> notificationPreferenceAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<AccountAppSetting> accountAppSettingProvider) {
    // These asserts are skipped unless the JVM runs with assertions enabled; otherwise a null
    // provider is stored and fails only when injection calls get().
    assert notificationPreferenceAppSettingProvider != null;
    this.notificationPreferenceAppSettingProvider = notificationPreferenceAppSettingProvider;
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    assert accountAppSettingProvider != null;
    this.accountAppSettingProvider = accountAppSettingProvider;
  }

  public static MembersInjector<NotificationUtils> create(
      Provider<NotificationPreferenceAppSetting> notificationPreferenceAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<AccountAppSetting> accountAppSettingProvider) {
    // Static factory that wraps the constructor, so the same argument order and null rules apply.
    return new NotificationUtils_MembersInjector(
        notificationPreferenceAppSettingProvider,
        languageOldAppSettingProvider,
        countryOldAppSettingProvider,
        accountAppSettingProvider);
  }

  @Override
  public void injectMembers(NotificationUtils instance) {
    // Fails fast on a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written directly from this class, so in NotificationUtils they must not be
    // private.
    instance.notificationPreferenceAppSetting = notificationPreferenceAppSettingProvider.get();
    instance.languageOldAppSetting = languageOldAppSettingProvider.get();
    instance.countryOldAppSetting = countryOldAppSettingProvider.get();
    instance.accountAppSetting = accountAppSettingProvider.get();
  }

  /**
   * Single-field helpers do no null check on instance; a null instance throws NullPointerException
   * on the field write.
   */
  public static void injectNotificationPreferenceAppSetting(
      NotificationUtils instance,
      Provider<NotificationPreferenceAppSetting> notificationPreferenceAppSettingProvider) {
    instance.notificationPreferenceAppSetting = notificationPreferenceAppSettingProvider.get();
  }

  public static void injectLanguageOldAppSetting(
      NotificationUtils instance, Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
    instance.languageOldAppSetting = languageOldAppSettingProvider.get();
  }

  public static void injectCountryOldAppSetting(
      NotificationUtils instance, Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    instance.countryOldAppSetting = countryOldAppSettingProvider.get();
  }

  public static void injectAccountAppSetting(
      NotificationUtils instance, Provider<AccountAppSetting> accountAppSettingProvider) {
    instance.accountAppSetting = accountAppSettingProvider.get();
  }
}
