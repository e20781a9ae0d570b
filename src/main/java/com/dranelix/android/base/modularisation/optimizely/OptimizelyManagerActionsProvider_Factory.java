/*
 * Builds the actions provider object from six dependencies: a unique-id setting, a tablet flag, a
 * country setting, a language manager, a session store and a user setting. The static create
 * method wraps one provider per dependency into the factory. Later, get() pulls one value from
 * each provider and hands them to newInstance, which calls the constructor directly. The factory
 * keeps only those providers and no built object, so this class does not itself apply the
 * Singleton scope recorded in the annotation.
 */
package com.dranelix.android.base.modularisation.optimizely;

import com.dranelix.domain.language.LanguageManager;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.UniqueIdAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OptimizelyManagerActionsProvider_Factory implements Factory<OptimizelyManagerActionsProvider> {
  private final Provider<UniqueIdAppSetting> uniqueIdAppSettingProvider;

  // Yields a boxed Boolean that get() unboxes for newInstance's primitive parameter, so a null
  // from this provider throws NullPointerException.
  private final Provider<Boolean> isTabletProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  public OptimizelyManagerActionsProvider_Factory(
      Provider<UniqueIdAppSetting> uniqueIdAppSettingProvider, Provider<Boolean> isTabletProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<UserAppSetting> userAppSettingProvider) {
    this.uniqueIdAppSettingProvider = uniqueIdAppSettingProvider;
    this.isTabletProvider = isTabletProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
    this.userAppSettingProvider = userAppSettingProvider;
  }

  @Override
  public OptimizelyManagerActionsProvider get() {
    // Java evaluates arguments left to right, so each provider is queried exactly once per call,
    // in constructor order. Nothing is cached, so two calls build two separate objects.
    return newInstance(uniqueIdAppSettingProvider.get(), isTabletProvider.get(), countryNewAppSettingProvider.get(), languageManagerProvider.get(), appSessionStoreProvider.get(), userAppSettingProvider.get());
  }

  // Only stores the providers; no dependency is resolved until get() runs.
  public static OptimizelyManagerActionsProvider_Factory create(
      Provider<UniqueIdAppSetting> uniqueIdAppSettingProvider, Provider<Boolean> isTabletProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<UserAppSetting> userAppSettingProvider) {
    return new OptimizelyManagerActionsProvider_Factory(uniqueIdAppSettingProvider, isTabletProvider, countryNewAppSettingProvider, languageManagerProvider, appSessionStoreProvider, userAppSettingProvider);
  }

  // Lets a caller that already holds the six values build the object without going through any
  // provider; the tablet flag arrives here as a primitive.
  public static OptimizelyManagerActionsProvider newInstance(UniqueIdAppSetting uniqueIdAppSetting,
      boolean isTablet, CountryNewAppSetting countryNewAppSetting, LanguageManager languageManager,
      AppSessionStore appSessionStore, UserAppSetting userAppSetting) {
    return new OptimizelyManagerActionsProvider(uniqueIdAppSetting, isTablet, countryNewAppSetting, languageManager, appSessionStore, userAppSetting);
  }
}
