/*
 * Builds GetDebugOptionsUseCase from twenty-one dependencies: fifteen persistence settings, a
 * ChangeHttpLoggingUseCase (the type ChangeHttpLoggingUseCase_Factory builds), a
 * TrackingConsentsInitializer, a SessionHandler, two utility objects and the Brand. Each
 * dependency sits behind its own provider. The constructor and create() only store them, and get()
 * resolves all twenty-one and passes them by position to newInstance, which calls the use case
 * constructor. Apart from the stored providers, no state is kept between calls, so each get()
 * produces a new use case from whatever the providers return at that moment.
 */
package com.dranelix.android.base.modularisation.debug.domain;

import com.dranelix.android.base.modularisation.trackingConsents.TrackingConsentsInitializer;
import com.dranelix.android.base.utils.CoreMediaCacheUtils;
import com.dranelix.android.base.utils.VisualSearchUtils;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.domain.session.repository.SessionHandler;
import com.dranelix.persistence.settings.CMCategoriesPageOverrideAppSetting;
import com.dranelix.persistence.settings.CMFutureDateAppSetting;
import com.dranelix.persistence.settings.CMHomepageOverrideAppSetting;
import com.dranelix.persistence.settings.DebugCategoryCountAppSetting;
import com.dranelix.persistence.settings.DebugConfigurationAppSetting;
import com.dranelix.persistence.settings.DebugLoyaltyTierExpansionAppSetting;
import com.dranelix.persistence.settings.DebugPlpFilterAppSetting;
import com.dranelix.persistence.settings.DebugSubcategoriesAppSetting;
import com.dranelix.persistence.settings.DebugWishListAlertsMarkAsSeenAppSetting;
import com.dranelix.persistence.settings.EnvironmentAppSetting;
import com.dranelix.persistence.settings.FitAnalyticsNonProdSetting;
import com.dranelix.persistence.settings.LeakCanarySetting;
import com.dranelix.persistence.settings.SessionCounterAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;
import com.dranelix.persistence.settings.UserDebugSegmentsAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope and qualifier metadata mean the use case is unscoped. Every dependency is bound
 * by its type alone, with no name or qualifier to tell two bindings of one type apart.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetDebugOptionsUseCase_Factory implements Factory<GetDebugOptionsUseCase> {
  // The fifteen settings providers start here, running from EnvironmentAppSetting through
  // DebugLoyaltyTierExpansionAppSetting. Their declaration order is the order in which get()
  // resolves them and in which newInstance receives them.
  private final Provider<EnvironmentAppSetting> environmentAppSettingProvider;

  private final Provider<CMFutureDateAppSetting> cmFutureDateAppSettingProvider;

  private final Provider<CMHomepageOverrideAppSetting> cmHomepageOverrideAppSettingProvider;

  private final Provider<CMCategoriesPageOverrideAppSetting> cmCategoriesPageOverrideAppSettingProvider;

  private final Provider<LeakCanarySetting> leakCanarySettingProvider;

  private final Provider<DebugSubcategoriesAppSetting> debugSubcategoriesAppSettingProvider;

  private final Provider<DebugCategoryCountAppSetting> debugCategoryCountAppSettingProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<UserDebugSegmentsAppSetting> userDebugSegmentsAppSettingProvider;

  private final Provider<DebugConfigurationAppSetting> debugConfigurationAppSettingProvider;

  private final Provider<SessionCounterAppSetting> sessionCounterAppSettingProvider;

  // The field and its parameters are named fitAnalyticsAppNonProdSetting while the type is
  // FitAnalyticsNonProdSetting, so search by the type name when tracing this binding.
  private final Provider<FitAnalyticsNonProdSetting> fitAnalyticsAppNonProdSettingProvider;

  private final Provider<DebugPlpFilterAppSetting> debugPlpFilterAppSettingProvider;

  private final Provider<DebugWishListAlertsMarkAsSeenAppSetting> debugWishListAlertsMarkAsSeenAppSettingProvider;

  private final Provider<DebugLoyaltyTierExpansionAppSetting> debugLoyaltyTierExpansionAppSettingProvider;

  // From here on the providers hold collaborators rather than settings: this use case,
  // tracking-consent setup, the session handler, two utility helpers and the Brand. If this
  // provider is backed by ChangeHttpLoggingUseCase_Factory, each get() of this class also builds a
  // fresh ChangeHttpLoggingUseCase.
  private final Provider<ChangeHttpLoggingUseCase> changeHttpLoggingUseCaseProvider;

  private final Provider<TrackingConsentsInitializer> trackingConsentsInitializerProvider;

  private final Provider<SessionHandler> sessionHandlerProvider;

  private final Provider<CoreMediaCacheUtils> coreMediaCacheUtilsProvider;

  private final Provider<VisualSearchUtils> visualSearchUtilsProvider;

  private final Provider<Brand> brandProvider;

  // Only assigns the twenty-one providers and calls none of them. Building the factory therefore
  // resolves nothing, and a provider that would fail only fails later, inside get().
  public GetDebugOptionsUseCase_Factory(
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<CMFutureDateAppSetting> cmFutureDateAppSettingProvider,
      Provider<CMHomepageOverrideAppSetting> cmHomepageOverrideAppSettingProvider,
      Provider<CMCategoriesPageOverrideAppSetting> cmCategoriesPageOverrideAppSettingProvider,
      Provider<LeakCanarySetting> leakCanarySettingProvider,
      Provider<DebugSubcategoriesAppSetting> debugSubcategoriesAppSettingProvider,
      Provider<DebugCategoryCountAppSetting> debugCategoryCountAppSettingProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<UserDebugSegmentsAppSetting> userDebugSegmentsAppSettingProvider,
      Provider<DebugConfigurationAppSetting> debugConfigurationAppSettingProvider,
      Provider<SessionCounterAppSetting> sessionCounterAppSettingProvider,
      Provider<FitAnalyticsNonProdSetting> fitAnalyticsAppNonProdSettingProvider,
      Provider<DebugPlpFilterAppSetting> debugPlpFilterAppSettingProvider,
      Provider<DebugWishListAlertsMarkAsSeenAppSetting> debugWishListAlertsMarkAsSeenAppSettingProvider,
      Provider<DebugLoyaltyTierExpansionAppSetting> debugLoyaltyTierExpansionAppSettingProvider,
      Provider<ChangeHttpLoggingUseCase> changeHttpLoggingUseCaseProvider,
      Provider<TrackingConsentsInitializer> trackingConsentsInitializerProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<CoreMediaCacheUtils> coreMediaCacheUtilsProvider,
      Provider<VisualSearchUtils> visualSearchUtilsProvider, Provider<Brand> brandProvider) {
    // Each field is paired with the parameter of the same name. The constructor, create(), get()
    // and newInstance all list the twenty-one dependencies in the same order, so a new dependency
    // needs an entry in each of them.
    this.environmentAppSettingProvider = environmentAppSettingProvider;
    this.cmFutureDateAppSettingProvider = cmFutureDateAppSettingProvider;
    this.cmHomepageOverrideAppSettingProvider = cmHomepageOverrideAppSettingProvider;
    this.cmCategoriesPageOverrideAppSettingProvider = cmCategoriesPageOverrideAppSettingProvider;
    this.leakCanarySettingProvider = leakCanarySettingProvider;
    this.debugSubcategoriesAppSettingProvider = debugSubcategoriesAppSettingProvider;
    this.debugCategoryCountAppSettingProvider = debugCategoryCountAppSettingProvider;
    this.userAppSettingProvider = userAppSettingProvider;
    this.userDebugSegmentsAppSettingProvider = userDebugSegmentsAppSettingProvider;
    this.debugConfigurationAppSettingProvider = debugConfigurationAppSettingProvider;
    this.sessionCounterAppSettingProvider = sessionCounterAppSettingProvider;
    this.fitAnalyticsAppNonProdSettingProvider = fitAnalyticsAppNonProdSettingProvider;
    this.debugPlpFilterAppSettingProvider = debugPlpFilterAppSettingProvider;
    this.debugWishListAlertsMarkAsSeenAppSettingProvider = debugWishListAlertsMarkAsSeenAppSettingProvider;
    this.debugLoyaltyTierExpansionAppSettingProvider = debugLoyaltyTierExpansionAppSettingProvider;
    this.changeHttpLoggingUseCaseProvider = changeHttpLoggingUseCaseProvider;
    this.trackingConsentsInitializerProvider = trackingConsentsInitializerProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
    this.coreMediaCacheUtilsProvider = coreMediaCacheUtilsProvider;
    this.visualSearchUtilsProvider = visualSearchUtilsProvider;
    this.brandProvider = brandProvider;
  }

  // Resolves each provider exactly once per call, left to right in field order, and hands the
  // values to newInstance. If any provider throws, the ones after it are not called and no use
  // case is built. Nothing is cached, so two calls yield two use cases, each built from the values
  // the providers return at that moment.
  @Override
  public GetDebugOptionsUseCase get() {
    return newInstance(environmentAppSettingProvider.get(), cmFutureDateAppSettingProvider.get(), cmHomepageOverrideAppSettingProvider.get(), cmCategoriesPageOverrideAppSettingProvider.get(), leakCanarySettingProvider.get(), debugSubcategoriesAppSettingProvider.get(), debugCategoryCountAppSettingProvider.get(), userAppSettingProvider.get(), userDebugSegmentsAppSettingProvider.get(), debugConfigurationAppSettingProvider.get(), sessionCounterAppSettingProvider.get(), fitAnalyticsAppNonProdSettingProvider.get(), debugPlpFilterAppSettingProvider.get(), debugWishListAlertsMarkAsSeenAppSettingProvider.get(), debugLoyaltyTierExpansionAppSettingProvider.get(), changeHttpLoggingUseCaseProvider.get(), trackingConsentsInitializerProvider.get(), sessionHandlerProvider.get(), coreMediaCacheUtilsProvider.get(), visualSearchUtilsProvider.get(), brandProvider.get());
  }

  // Static counterpart of the constructor, taking the same twenty-one providers in the same order
  // so the graph can build the factory without calling new.
  public static GetDebugOptionsUseCase_Factory create(
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<CMFutureDateAppSetting> cmFutureDateAppSettingProvider,
      Provider<CMHomepageOverrideAppSetting> cmHomepageOverrideAppSettingProvider,
      Provider<CMCategoriesPageOverrideAppSetting> cmCategoriesPageOverrideAppSettingProvider,
      Provider<LeakCanarySetting> leakCanarySettingProvider,
      Provider<DebugSubcategoriesAppSetting> debugSubcategoriesAppSettingProvider,
      Provider<DebugCategoryCountAppSetting> debugCategoryCountAppSettingProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<UserDebugSegmentsAppSetting> userDebugSegmentsAppSettingProvider,
      Provider<DebugConfigurationAppSetting> debugConfigurationAppSettingProvider,
      Provider<SessionCounterAppSetting> sessionCounterAppSettingProvider,
      Provider<FitAnalyticsNonProdSetting> fitAnalyticsAppNonProdSettingProvider,
      Provider<DebugPlpFilterAppSetting> debugPlpFilterAppSettingProvider,
      Provider<DebugWishListAlertsMarkAsSeenAppSetting> debugWishListAlertsMarkAsSeenAppSettingProvider,
      Provider<DebugLoyaltyTierExpansionAppSetting> debugLoyaltyTierExpansionAppSettingProvider,
      Provider<ChangeHttpLoggingUseCase> changeHttpLoggingUseCaseProvider,
      Provider<TrackingConsentsInitializer> trackingConsentsInitializerProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<CoreMediaCacheUtils> coreMediaCacheUtilsProvider,
      Provider<VisualSearchUtils> visualSearchUtilsProvider, Provider<Brand> brandProvider) {
    // Passes the providers through unchanged and in order, and calls none of them here.
    return new GetDebugOptionsUseCase_Factory(environmentAppSettingProvider, cmFutureDateAppSettingProvider, cmHomepageOverrideAppSettingProvider, cmCategoriesPageOverrideAppSettingProvider, leakCanarySettingProvider, debugSubcategoriesAppSettingProvider, debugCategoryCountAppSettingProvider, userAppSettingProvider, userDebugSegmentsAppSettingProvider, debugConfigurationAppSettingProvider, sessionCounterAppSettingProvider, fitAnalyticsAppNonProdSettingProvider, debugPlpFilterAppSettingProvider, debugWishListAlertsMarkAsSeenAppSettingProvider, debugLoyaltyTierExpansionAppSettingProvider, changeHttpLoggingUseCaseProvider, trackingConsentsInitializerProvider, sessionHandlerProvider, coreMediaCacheUtilsProvider, visualSearchUtilsProvider, brandProvider);
  }

  // Builds the use case from values already in hand, with no providers involved, for callers that
  // assemble the dependencies themselves. All twenty-one parameter types differ, so an ordering
  // mistake against the use case constructor shows up as a type error rather than as swapped
  // arguments.
  public static GetDebugOptionsUseCase newInstance(EnvironmentAppSetting environmentAppSetting,
      CMFutureDateAppSetting cmFutureDateAppSetting,
      CMHomepageOverrideAppSetting cmHomepageOverrideAppSetting,
      CMCategoriesPageOverrideAppSetting cmCategoriesPageOverrideAppSetting,
      LeakCanarySetting leakCanarySetting,
      DebugSubcategoriesAppSetting debugSubcategoriesAppSetting,
      DebugCategoryCountAppSetting debugCategoryCountAppSetting, UserAppSetting userAppSetting,
      UserDebugSegmentsAppSetting userDebugSegmentsAppSetting,
      DebugConfigurationAppSetting debugConfigurationAppSetting,
      SessionCounterAppSetting sessionCounterAppSetting,
      FitAnalyticsNonProdSetting fitAnalyticsAppNonProdSetting,
      DebugPlpFilterAppSetting debugPlpFilterAppSetting,
      DebugWishListAlertsMarkAsSeenAppSetting debugWishListAlertsMarkAsSeenAppSetting,
      DebugLoyaltyTierExpansionAppSetting debugLoyaltyTierExpansionAppSetting,
      ChangeHttpLoggingUseCase changeHttpLoggingUseCase,
      TrackingConsentsInitializer trackingConsentsInitializer, SessionHandler sessionHandler,
      CoreMediaCacheUtils coreMediaCacheUtils, VisualSearchUtils visualSearchUtils, Brand brand) {
    // Arguments pass straight through in parameter order. This method adds no null check, so
    // whatever the caller supplies reaches the GetDebugOptionsUseCase constructor as given.
    return new GetDebugOptionsUseCase(environmentAppSetting, cmFutureDateAppSetting, cmHomepageOverrideAppSetting, cmCategoriesPageOverrideAppSetting, leakCanarySetting, debugSubcategoriesAppSetting, debugCategoryCountAppSetting, userAppSetting, userDebugSegmentsAppSetting, debugConfigurationAppSetting, sessionCounterAppSetting, fitAnalyticsAppNonProdSetting, debugPlpFilterAppSetting, debugWishListAlertsMarkAsSeenAppSetting, debugLoyaltyTierExpansionAppSetting, changeHttpLoggingUseCase, trackingConsentsInitializer, sessionHandler, coreMediaCacheUtils, visualSearchUtils, brand);
  }
}
