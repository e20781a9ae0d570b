/*
 * Dagger factory for FirebaseWrapper, combining the FirebaseAnalytics client with AnalyticsHelper,
 * a TrackerLogger, Optimizely manager actions, a metadata delegate, the install id setting, the
 * Brand and Schedulers. Calls to get() resolve the eight providers and pass the results in order
 * to newInstance, which runs the FirebaseWrapper constructor; create builds the factory itself
 * from the providers.
 */
package com.dranelix.analytics.wrappers;

import javax.inject.Provider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranelix.analytics.logger.TrackerLogger;
import com.dranelix.analytics.optimizely.OptimizelyManagerActions;
import com.dranelix.analytics.wrappers.delegate.MetadataDelegate;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.core.Schedulers;
import com.dranelix.persistence.settings.AppInstallUIdAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirebaseWrapper_Factory implements Factory<FirebaseWrapper> {
  /**
   * The FirebaseAnalytics client is injected through a provider as well, so this factory never
   * obtains it on its own.
   */
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<TrackerLogger> loggerProvider;

  private final Provider<OptimizelyManagerActions> optimizelyManagerActionsProvider;

  private final Provider<MetadataDelegate> metadataDelegateProvider;

  private final Provider<AppInstallUIdAppSetting> appInstallUIdAppSettingProvider;

  private final Provider<Brand> brandProvider;

  /**
   * Schedulers is handed through unchanged; which threads it supplies is decided by its own
   * binding.
   */
  private final Provider<Schedulers> schedulersProvider;

  /**
   * Stores the eight providers without calling any of them.
   */
  public FirebaseWrapper_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<TrackerLogger> loggerProvider,
      Provider<OptimizelyManagerActions> optimizelyManagerActionsProvider,
      Provider<MetadataDelegate> metadataDelegateProvider,
      Provider<AppInstallUIdAppSetting> appInstallUIdAppSettingProvider, Provider<Brand> brandProvider,
      Provider<Schedulers> schedulersProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.loggerProvider = loggerProvider;
    this.optimizelyManagerActionsProvider = optimizelyManagerActionsProvider;
    this.metadataDelegateProvider = metadataDelegateProvider;
    this.appInstallUIdAppSettingProvider = appInstallUIdAppSettingProvider;
    this.brandProvider = brandProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public FirebaseWrapper get() {
    // Each call resolves all eight providers, including the one for AnalyticsHelper, and builds a
    // new FirebaseWrapper; the argument order matches the parameters of newInstance.
    return newInstance(firebaseAnalyticsProvider.get(), analyticsHelperProvider.get(), loggerProvider.get(), optimizelyManagerActionsProvider.get(), metadataDelegateProvider.get(), appInstallUIdAppSettingProvider.get(), brandProvider.get(), schedulersProvider.get());
  }

  /**
   * Static method mirroring the constructor, returning a new factory over the same providers.
   */
  public static FirebaseWrapper_Factory create(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<TrackerLogger> loggerProvider,
      Provider<OptimizelyManagerActions> optimizelyManagerActionsProvider,
      Provider<MetadataDelegate> metadataDelegateProvider,
      Provider<AppInstallUIdAppSetting> appInstallUIdAppSettingProvider, Provider<Brand> brandProvider,
      Provider<Schedulers> schedulersProvider) {
    return new FirebaseWrapper_Factory(firebaseAnalyticsProvider, analyticsHelperProvider, loggerProvider, optimizelyManagerActionsProvider, metadataDelegateProvider, appInstallUIdAppSettingProvider, brandProvider, schedulersProvider);
  }

  /**
   * Passes resolved values straight to the FirebaseWrapper constructor without touching any
   * provider, so a wrapper can be built from dependencies the caller already holds.
   */
  public static FirebaseWrapper newInstance(FirebaseAnalytics firebaseAnalytics,
      AnalyticsHelper analyticsHelper, TrackerLogger logger,
      OptimizelyManagerActions optimizelyManagerActions, MetadataDelegate metadataDelegate,
      AppInstallUIdAppSetting appInstallUIdAppSetting, Brand brand, Schedulers schedulers) {
    return new FirebaseWrapper(firebaseAnalytics, analyticsHelper, logger, optimizelyManagerActions, metadataDelegate, appInstallUIdAppSetting, brand, schedulers);
  }
}
