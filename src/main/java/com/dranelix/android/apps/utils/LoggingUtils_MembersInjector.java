/*
 * Dagger members injector for LoggingUtils. It holds one Provider of HttpLoggingAppSetting and,
 * through injectMembers or the static helper, writes the provider's current value into the
 * target's httpLoggingAppSetting field.
 */
package com.dranelix.android.apps.utils;

import com.dranelix.android.apps.core.persistence.settings.HttpLoggingAppSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoggingUtils_MembersInjector implements MembersInjector<LoggingUtils> {
  private final Provider<HttpLoggingAppSetting> httpLoggingAppSettingProvider;

  public LoggingUtils_MembersInjector(
      Provider<HttpLoggingAppSetting> httpLoggingAppSettingProvider) {
    // Checked only when assertions are enabled.
    assert httpLoggingAppSettingProvider != null;
    this.httpLoggingAppSettingProvider = httpLoggingAppSettingProvider;
  }

  public static MembersInjector<LoggingUtils> create(
      Provider<HttpLoggingAppSetting> httpLoggingAppSettingProvider) {
    return new LoggingUtils_MembersInjector(httpLoggingAppSettingProvider);
  }

  @Override
  public void injectMembers(LoggingUtils instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() on each injection, so each LoggingUtils built after refreshDependencies receives
    // whatever the provider returns at that time.
    instance.httpLoggingAppSetting = httpLoggingAppSettingProvider.get();
  }

  public static void injectHttpLoggingAppSetting(
      LoggingUtils instance, Provider<HttpLoggingAppSetting> httpLoggingAppSettingProvider) {
    instance.httpLoggingAppSetting = httpLoggingAppSettingProvider.get();
  }
}
