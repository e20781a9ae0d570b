/*
 * Builds AppsFlyerSdkManager objects for Dagger from three providers: an application Context, a
 * TrackingConsentsInitializer and a CountryNewAppSetting. create() wraps the providers, and get()
 * pulls one value from each in constructor order and hands them to newInstance(), which calls the
 * constructor directly. The @ScopeMetadata annotation names no scope, so each get() call builds a
 * new manager.
 */
package com.dranelix.android.base.modularisation.externalSdkManager;

import android.content.Context;

import com.dranelix.android.base.modularisation.trackingConsents.TrackingConsentsInitializer;
import com.dranelix.persistence.settings.CountryNewAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata marks the Context dependency as the application context rather than any
 * other Context binding.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppsFlyerSdkManager_Factory implements Factory<AppsFlyerSdkManager> {
  private final Provider<Context> contextProvider;

  private final Provider<TrackingConsentsInitializer> trackingConsentsInitializerProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  public AppsFlyerSdkManager_Factory(Provider<Context> contextProvider,
      Provider<TrackingConsentsInitializer> trackingConsentsInitializerProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider) {
    this.contextProvider = contextProvider;
    this.trackingConsentsInitializerProvider = trackingConsentsInitializerProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
  }

  @Override
  public AppsFlyerSdkManager get() {
    // Provider values are fetched when get() runs, not in the constructor, so the dependency graph
    // can finish wiring before any manager exists.
    return newInstance(contextProvider.get(), trackingConsentsInitializerProvider.get(), countryNewAppSettingProvider.get());
  }

  public static AppsFlyerSdkManager_Factory create(Provider<Context> contextProvider,
      Provider<TrackingConsentsInitializer> trackingConsentsInitializerProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider) {
    return new AppsFlyerSdkManager_Factory(contextProvider, trackingConsentsInitializerProvider, countryNewAppSettingProvider);
  }

  public static AppsFlyerSdkManager newInstance(Context context,
      TrackingConsentsInitializer trackingConsentsInitializer,
      CountryNewAppSetting countryNewAppSetting) {
    return new AppsFlyerSdkManager(context, trackingConsentsInitializer, countryNewAppSetting);
  }
}
