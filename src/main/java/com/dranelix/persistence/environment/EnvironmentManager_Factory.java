/*
 * Builds EnvironmentManager objects for Dagger from an app-setting provider and an
 * application-qualified Context provider. get pulls one value from each provider and passes them
 * to newInstance, which calls the constructor. create and newInstance are static entry points for
 * building either the factory or a manager directly.
 */
package com.dranelix.persistence.environment;

import android.content.Context;

import com.dranelix.persistence.settings.EnvironmentAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EnvironmentManager_Factory implements Factory<EnvironmentManager> {
  private final Provider<EnvironmentAppSetting> environmentAppSettingProvider;

  private final Provider<Context> contextProvider;

  public EnvironmentManager_Factory(Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<Context> contextProvider) {
    this.environmentAppSettingProvider = environmentAppSettingProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EnvironmentManager get() {
    // The setting is resolved before the Context, matching the constructor's parameter order; with
    // empty scope metadata and a direct constructor call, each call yields a fresh manager.
    return newInstance(environmentAppSettingProvider.get(), contextProvider.get());
  }

  public static EnvironmentManager_Factory create(
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<Context> contextProvider) {
    return new EnvironmentManager_Factory(environmentAppSettingProvider, contextProvider);
  }

  public static EnvironmentManager newInstance(EnvironmentAppSetting environmentAppSetting,
      Context context) {
    return new EnvironmentManager(environmentAppSetting, context);
  }
}
