/*
 * Builds the tracking consents initializer from a language manager, a country setting and a
 * tracker facade. create stores one provider for each, and get() resolves them in that order and
 * passes the results to newInstance, which calls the constructor. No instance is kept, so each
 * get() yields a new initializer.
 */
package com.dranelix.android.base.modularisation.trackingConsents;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.domain.language.LanguageManager;
import com.dranelix.persistence.settings.CountryNewAppSetting;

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
public final class TrackingConsentsInitializer_Factory implements Factory<TrackingConsentsInitializer> {
  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  public TrackingConsentsInitializer_Factory(Provider<LanguageManager> languageManagerProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.languageManagerProvider = languageManagerProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public TrackingConsentsInitializer get() {
    // Providers are consulted only here, once each per call, so a failure in any dependency
    // surfaces at get() rather than at create().
    return newInstance(languageManagerProvider.get(), countryNewAppSettingProvider.get(), appTrackerProvider.get());
  }

  public static TrackingConsentsInitializer_Factory create(
      Provider<LanguageManager> languageManagerProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    // Construction does no work beyond recording the three providers.
    return new TrackingConsentsInitializer_Factory(languageManagerProvider, countryNewAppSettingProvider, appTrackerProvider);
  }

  // Direct constructor path for callers that already hold all three values.
  public static TrackingConsentsInitializer newInstance(LanguageManager languageManager,
      CountryNewAppSetting countryNewAppSetting, TrackerFacade appTracker) {
    return new TrackingConsentsInitializer(languageManager, countryNewAppSetting, appTracker);
  }
}
