/*
 * Supplies an HttpLoggingLevel by pulling an HttpLoggingAppSetting from the held provider on each
 * get() and passing it to the module singleton's provideHttpLoggingLevel. Callers can use the
 * static create to wrap a provider, or call the static provideHttpLoggingLevel directly with a
 * setting to skip the factory.
 */
package com.dranelix.android.base.core.rx.observable.injection;

import com.dranelix.persistence.settings.HttpLoggingAppSetting;
import com.obrario.core.networking.HttpLoggingLevel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here; this class keeps no cached value, so every get() asks
 * the provider and module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiObservableNewModule_ProvideHttpLoggingLevelFactory implements Factory<HttpLoggingLevel> {
  private final Provider<HttpLoggingAppSetting> httpLoggingAppSettingProvider;

  public ApiObservableNewModule_ProvideHttpLoggingLevelFactory(
      Provider<HttpLoggingAppSetting> httpLoggingAppSettingProvider) {
    this.httpLoggingAppSettingProvider = httpLoggingAppSettingProvider;
  }

  @Override
  public HttpLoggingLevel get() {
    return provideHttpLoggingLevel(httpLoggingAppSettingProvider.get());
  }

  public static ApiObservableNewModule_ProvideHttpLoggingLevelFactory create(
      Provider<HttpLoggingAppSetting> httpLoggingAppSettingProvider) {
    return new ApiObservableNewModule_ProvideHttpLoggingLevelFactory(httpLoggingAppSettingProvider);
  }

  public static HttpLoggingLevel provideHttpLoggingLevel(HttpLoggingAppSetting httpLoggingAppSetting) {
    // Throws instead of returning if the module yields null, so a null level never reaches
    // dependents.
    return Preconditions.checkNotNullFromProvides(ApiObservableNewModule.INSTANCE.provideHttpLoggingLevel(httpLoggingAppSetting));
  }
}
