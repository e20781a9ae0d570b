/*
 * Builds a ChangeHttpLoggingUseCase around an HttpLoggingAppSetting. get() resolves the setting
 * from its provider on every call and passes it to newInstance, which calls the use case
 * constructor.
 */
package com.dranelix.android.base.modularisation.debug.domain;

import com.dranelix.persistence.settings.HttpLoggingAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope or qualifier is recorded, and get() keeps no instance, so each call yields a new use
 * case.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeHttpLoggingUseCase_Factory implements Factory<ChangeHttpLoggingUseCase> {
  private final Provider<HttpLoggingAppSetting> httpLoggingAppSettingProvider;

  public ChangeHttpLoggingUseCase_Factory(
      Provider<HttpLoggingAppSetting> httpLoggingAppSettingProvider) {
    this.httpLoggingAppSettingProvider = httpLoggingAppSettingProvider;
  }

  @Override
  public ChangeHttpLoggingUseCase get() {
    return newInstance(httpLoggingAppSettingProvider.get());
  }

  public static ChangeHttpLoggingUseCase_Factory create(
      Provider<HttpLoggingAppSetting> httpLoggingAppSettingProvider) {
    return new ChangeHttpLoggingUseCase_Factory(httpLoggingAppSettingProvider);
  }

  // Builds the use case directly from a setting already in hand, without going through the
  // provider.
  public static ChangeHttpLoggingUseCase newInstance(HttpLoggingAppSetting httpLoggingAppSetting) {
    return new ChangeHttpLoggingUseCase(httpLoggingAppSetting);
  }
}
