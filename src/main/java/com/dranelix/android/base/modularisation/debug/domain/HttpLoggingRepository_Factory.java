/*
 * Builds HttpLoggingRepository instances from an HttpLoggingAppSetting provider. get() fetches a
 * setting and hands it to newInstance, while create wraps a provider and newInstance builds
 * directly from a setting.
 */
package com.dranelix.android.base.modularisation.debug.domain;

import com.dranelix.persistence.settings.HttpLoggingAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata means no scope is recorded for this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HttpLoggingRepository_Factory implements Factory<HttpLoggingRepository> {
  private final Provider<HttpLoggingAppSetting> httpLoggingAppSettingProvider;

  public HttpLoggingRepository_Factory(
      Provider<HttpLoggingAppSetting> httpLoggingAppSettingProvider) {
    this.httpLoggingAppSettingProvider = httpLoggingAppSettingProvider;
  }

  @Override
  public HttpLoggingRepository get() {
    // Each call fetches a fresh setting and constructs a new repository; no instance is kept
    // between calls.
    return newInstance(httpLoggingAppSettingProvider.get());
  }

  public static HttpLoggingRepository_Factory create(
      Provider<HttpLoggingAppSetting> httpLoggingAppSettingProvider) {
    return new HttpLoggingRepository_Factory(httpLoggingAppSettingProvider);
  }

  public static HttpLoggingRepository newInstance(HttpLoggingAppSetting httpLoggingAppSetting) {
    return new HttpLoggingRepository(httpLoggingAppSetting);
  }
}
