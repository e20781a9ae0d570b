package com.dranelix.analytics.wrappers;

import R5.a_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranelix.analytics.logger.TrackerLogger;
import com.dranelix.analytics.optimizely.OptimizelyManagerActions;
import com.dranelix.analytics.wrappers.delegate.MetadataDelegate;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.common.Schedulers;
import com.dranelix.data.persistence.settings.AppInstallUIdAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This factory is unscoped. Each get() builds a new FirebaseWrapper, and the AnalyticsHelper and
 * OptimizelyManagerActions it receives are whatever their providers yield. No sharing is imposed
 * by this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirebaseWrapper_Factory implements Factory<FirebaseWrapper> {
  private final a_2<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final a_2<AnalyticsHelper> analyticsHelperProvider;

  private final a_2<TrackerLogger> loggerProvider;

  private final a_2<OptimizelyManagerActions> optimizelyManagerActionsProvider;

  private final a_2<MetadataDelegate> metadataDelegateProvider;

  private final a_2<AppInstallUIdAppSetting> appInstallUIdAppSettingProvider;

  private final a_2<Brand> brandProvider;

  private final a_2<Schedulers> schedulersProvider;

  /**
   * Only stores the providers, without null checks. Nothing is resolved until get().
   */
  public FirebaseWrapper_Factory(a_2<FirebaseAnalytics> firebaseAnalyticsProvider,
      a_2<AnalyticsHelper> analyticsHelperProvider, a_2<TrackerLogger> loggerProvider,
      a_2<OptimizelyManagerActions> optimizelyManagerActionsProvider,
      a_2<MetadataDelegate> metadataDelegateProvider,
      a_2<AppInstallUIdAppSetting> appInstallUIdAppSettingProvider, a_2<Brand> brandProvider,
      a_2<Schedulers> schedulersProvider) {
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
    // All eight dependencies are resolved at this moment in parameter order. If one throws, no
    // FirebaseWrapper is built.
    return newInstance(firebaseAnalyticsProvider.get(), analyticsHelperProvider.get(), loggerProvider.get(), optimizelyManagerActionsProvider.get(), metadataDelegateProvider.get(), appInstallUIdAppSettingProvider.get(), brandProvider.get(), schedulersProvider.get());
  }

  public static FirebaseWrapper_Factory create(a_2<FirebaseAnalytics> firebaseAnalyticsProvider,
      a_2<AnalyticsHelper> analyticsHelperProvider, a_2<TrackerLogger> loggerProvider,
      a_2<OptimizelyManagerActions> optimizelyManagerActionsProvider,
      a_2<MetadataDelegate> metadataDelegateProvider,
      a_2<AppInstallUIdAppSetting> appInstallUIdAppSettingProvider, a_2<Brand> brandProvider,
      a_2<Schedulers> schedulersProvider) {
    return new FirebaseWrapper_Factory(firebaseAnalyticsProvider, analyticsHelperProvider, loggerProvider, optimizelyManagerActionsProvider, metadataDelegateProvider, appInstallUIdAppSettingProvider, brandProvider, schedulersProvider);
  }

  public static FirebaseWrapper newInstance(FirebaseAnalytics firebaseAnalytics,
      AnalyticsHelper analyticsHelper, TrackerLogger logger,
      OptimizelyManagerActions optimizelyManagerActions, MetadataDelegate metadataDelegate,
      AppInstallUIdAppSetting appInstallUIdAppSetting, Brand brand, Schedulers schedulers) {
    // The parameter types are all distinct, so an order that does not match the FirebaseWrapper
    // constructor fails to compile.
    return new FirebaseWrapper(firebaseAnalytics, analyticsHelper, logger, optimizelyManagerActions, metadataDelegate, appInstallUIdAppSetting, brand, schedulers);
  }
}
