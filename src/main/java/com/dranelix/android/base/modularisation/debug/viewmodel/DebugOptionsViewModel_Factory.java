/*
 * Builds DebugOptionsViewModel instances by holding one javax.inject Provider for each constructor
 * dependency and resolving them only when asked. The constructor and the static create method just
 * capture the 31 providers. get() pulls one value from each provider in declaration order and
 * hands them to newInstance, which calls the view model constructor in the same positional order.
 * Calls share no state beyond the provider references, so every get() yields a new view model.
 * Whether its dependencies are fresh or shared objects is decided by the providers passed in.
 */
package com.dranelix.android.base.modularisation.debug.viewmodel;

import com.dranelix.android.base.core.notifications.local.AbandonedBagNotificationHelper;
import com.dranelix.android.base.modularisation.blocking.BlockingFeatureActions;
import com.dranelix.android.base.modularisation.debug.domain.GetDebugOptionsUseCase;
import com.dranelix.android.base.modularisation.trackingConsents.TrackingConsentsInitializer;
import com.dranelix.android.base.ui.pushprompt.PushPromptManager;
import com.dranelix.android.base.utils.CoreMediaCacheUtils;
import com.dranelix.android.base.utils.NotificationUtils;
import com.dranelix.android.base.utils.VisualSearchUtils;
import com.dranelix.android.base.utils.playstore.AppRateUtils;
import com.dranelix.domain.LocaleManager;
import com.dranelix.domain.account.usecase.UpdateUserDetailsUseCase;
import com.dranelix.domain.content.domain.GetGdprContentUseCase;
import com.dranelix.android.base.core.persistence.AppContextManager;
import com.dranelix.domain.user.usecase.LoginUseCase;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.DebugCategoryCountAppSetting;
import com.dranelix.persistence.settings.DebugConfigurationAppSetting;
import com.dranelix.persistence.settings.DebugLoyaltyTierExpansionAppSetting;
import com.dranelix.persistence.settings.DebugPlpFilterAppSetting;
import com.dranelix.persistence.settings.DebugSubcategoriesAppSetting;
import com.dranelix.persistence.settings.DebugWishListAlertsMarkAsSeenAppSetting;
import com.dranelix.persistence.settings.DowntimesAppSetting;
import com.dranelix.persistence.settings.FitAnalyticsNonProdSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.persistence.settings.LeakCanarySetting;
import com.dranelix.persistence.settings.ResetLanguageCountryAppSetting;
import com.dranelix.persistence.settings.SessionAppSetting;
import com.dranelix.persistence.settings.SupportAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;
import com.dranelix.persistence.settings.UserRedirectCountryAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Implementing Factory lets the graph use this class as a Provider of the view model. The class is
 * final and holds no mutable state, so one instance can serve any number of get() calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DebugOptionsViewModel_Factory implements Factory<DebugOptionsViewModel> {
  /**
   * Every provider field is final and set once in the constructor. Its place in the field list
   * matches the argument position it fills in get() and newInstance; this one fills the first
   * position.
   */
  private final Provider<GetDebugOptionsUseCase> getDebugOptionsUseCaseProvider;

  private final Provider<UpdateUserDetailsUseCase> updateUserDetailsUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  /**
   * This provider and the other setting providers are asked anew on each get(). The factory never
   * caches what they return, so any reuse of a setting object comes from how the provider was
   * bound.
   */
  private final Provider<SessionAppSetting> sessionAppSettingProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  /**
   * This provider is held and resolved the same way as the others. The factory never calls into
   * the object it returns, only forwards it.
   */
  private final Provider<AppContextManager> appContextManagerProvider;

  private final Provider<DowntimesAppSetting> downtimesAppSettingProvider;

  private final Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<SupportAppSetting> supportAppSettingProvider;

  private final Provider<LeakCanarySetting> leakCanarySettingProvider;

  private final Provider<DebugSubcategoriesAppSetting> debugSubcategoriesAppSettingProvider;

  private final Provider<DebugCategoryCountAppSetting> debugCategoryCountAppSettingProvider;

  private final Provider<ResetLanguageCountryAppSetting> resetLanguageCountryAppSettingProvider;

  /**
   * Utility providers such as this one are treated as opaque. The factory neither configures nor
   * checks the instances before passing them on.
   */
  private final Provider<CoreMediaCacheUtils> coreMediaCacheUtilsProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<TrackingConsentsInitializer> trackingConsentsInitializerProvider;

  private final Provider<AbandonedBagNotificationHelper> abandonedBagNotificationHelperProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  private final Provider<AppRateUtils> appRateUtilsProvider;

  private final Provider<BlockingFeatureActions> blockingFeatureActionsProvider;

  /**
   * The factory never reads or writes a setting itself; it only moves the setting object into the
   * view model constructor.
   */
  private final Provider<DebugConfigurationAppSetting> debugConfigurationAppSettingProvider;

  private final Provider<GetGdprContentUseCase> getGdprContentUseCaseProvider;

  /**
   * The field name and its type differ in wording. What ties this provider to the matching
   * newInstance parameter is its position, which must stay aligned.
   */
  private final Provider<FitAnalyticsNonProdSetting> fitAnalyticsAppNonProdSettingProvider;

  private final Provider<DebugPlpFilterAppSetting> debugPlpFilterAppSettingProvider;

  private final Provider<DebugWishListAlertsMarkAsSeenAppSetting> debugWishListAlertsMarkAsSeenAppSettingProvider;

  /**
   * Fills the twenty-eighth argument, between the wish-list alerts setting and the notification
   * utilities.
   */
  private final Provider<DebugLoyaltyTierExpansionAppSetting> debugLoyaltyTierExpansionAppSettingProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<VisualSearchUtils> visualSearchUtilsProvider;

  /**
   * This is the last provider, so it fills the last argument. Adding a dependency means extending
   * the field list, both parameter lists of the constructor and create, the get() call and
   * newInstance, all at the same position.
   */
  private final Provider<PushPromptManager> pushPromptManagerProvider;

  /**
   * Takes the providers in the exact order of the view model constructor. All 31 dependency types
   * are distinct, so passing two of them swapped fails to compile rather than silently wiring the
   * wrong object.
   */
  public DebugOptionsViewModel_Factory(Provider<GetDebugOptionsUseCase> getDebugOptionsUseCaseProvider, Provider<UpdateUserDetailsUseCase> updateUserDetailsUseCaseProvider, Provider<LoginUseCase> loginUseCaseProvider, Provider<SessionAppSetting> sessionAppSettingProvider, Provider<CountryNewAppSetting> countryNewAppSettingProvider, Provider<LanguageNewAppSetting> languageNewAppSettingProvider, Provider<AppContextManager> appContextManagerProvider, Provider<DowntimesAppSetting> downtimesAppSettingProvider, Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider, Provider<UserAppSetting> userAppSettingProvider, Provider<SupportAppSetting> supportAppSettingProvider, Provider<LeakCanarySetting> leakCanarySettingProvider, Provider<DebugSubcategoriesAppSetting> debugSubcategoriesAppSettingProvider, Provider<DebugCategoryCountAppSetting> debugCategoryCountAppSettingProvider, Provider<ResetLanguageCountryAppSetting> resetLanguageCountryAppSettingProvider, Provider<CoreMediaCacheUtils> coreMediaCacheUtilsProvider, Provider<LocaleManager> localeManagerProvider, Provider<TrackingConsentsInitializer> trackingConsentsInitializerProvider, Provider<AbandonedBagNotificationHelper> abandonedBagNotificationHelperProvider, Provider<AppSessionStore> appSessionStoreProvider, Provider<AppRateUtils> appRateUtilsProvider, Provider<BlockingFeatureActions> blockingFeatureActionsProvider, Provider<DebugConfigurationAppSetting> debugConfigurationAppSettingProvider, Provider<GetGdprContentUseCase> getGdprContentUseCaseProvider, Provider<FitAnalyticsNonProdSetting> fitAnalyticsAppNonProdSettingProvider, Provider<DebugPlpFilterAppSetting> debugPlpFilterAppSettingProvider, Provider<DebugWishListAlertsMarkAsSeenAppSetting> debugWishListAlertsMarkAsSeenAppSettingProvider, Provider<DebugLoyaltyTierExpansionAppSetting> debugLoyaltyTierExpansionAppSettingProvider, Provider<NotificationUtils> notificationUtilsProvider, Provider<VisualSearchUtils> visualSearchUtilsProvider, Provider<PushPromptManager> pushPromptManagerProvider) {
    // Only references are stored. There is no null check and no provider is resolved, so building
    // the factory creates none of the dependencies, and a null provider would fail only when get()
    // dereferences it.
    this.getDebugOptionsUseCaseProvider = getDebugOptionsUseCaseProvider;
    this.updateUserDetailsUseCaseProvider = updateUserDetailsUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.sessionAppSettingProvider = sessionAppSettingProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    this.appContextManagerProvider = appContextManagerProvider;
    this.downtimesAppSettingProvider = downtimesAppSettingProvider;
    this.userRedirectCountryAppSettingProvider = userRedirectCountryAppSettingProvider;
    this.userAppSettingProvider = userAppSettingProvider;
    this.supportAppSettingProvider = supportAppSettingProvider;
    this.leakCanarySettingProvider = leakCanarySettingProvider;
    this.debugSubcategoriesAppSettingProvider = debugSubcategoriesAppSettingProvider;
    this.debugCategoryCountAppSettingProvider = debugCategoryCountAppSettingProvider;
    this.resetLanguageCountryAppSettingProvider = resetLanguageCountryAppSettingProvider;
    this.coreMediaCacheUtilsProvider = coreMediaCacheUtilsProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.trackingConsentsInitializerProvider = trackingConsentsInitializerProvider;
    this.abandonedBagNotificationHelperProvider = abandonedBagNotificationHelperProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
    this.appRateUtilsProvider = appRateUtilsProvider;
    this.blockingFeatureActionsProvider = blockingFeatureActionsProvider;
    this.debugConfigurationAppSettingProvider = debugConfigurationAppSettingProvider;
    this.getGdprContentUseCaseProvider = getGdprContentUseCaseProvider;
    this.fitAnalyticsAppNonProdSettingProvider = fitAnalyticsAppNonProdSettingProvider;
    this.debugPlpFilterAppSettingProvider = debugPlpFilterAppSettingProvider;
    this.debugWishListAlertsMarkAsSeenAppSettingProvider = debugWishListAlertsMarkAsSeenAppSettingProvider;
    this.debugLoyaltyTierExpansionAppSettingProvider = debugLoyaltyTierExpansionAppSettingProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
    this.visualSearchUtilsProvider = visualSearchUtilsProvider;
    // From here on all 31 fields are assigned. Because they are final, the set of providers a
    // factory uses cannot change during its lifetime.
    this.pushPromptManagerProvider = pushPromptManagerProvider;
  }

  /**
   * Runs each time the graph needs a DebugOptionsViewModel. The result is not memoised.
   */
  @Override
  public DebugOptionsViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order,
    // each exactly once per call. If one throws, the later providers are never asked and no view
    // model is built. Example: two get() calls invoke pushPromptManagerProvider twice and return
    // two distinct view models, since newInstance always uses new.
    return newInstance(getDebugOptionsUseCaseProvider.get(), updateUserDetailsUseCaseProvider.get(), loginUseCaseProvider.get(), sessionAppSettingProvider.get(), countryNewAppSettingProvider.get(), languageNewAppSettingProvider.get(), appContextManagerProvider.get(), downtimesAppSettingProvider.get(), userRedirectCountryAppSettingProvider.get(), userAppSettingProvider.get(), supportAppSettingProvider.get(), leakCanarySettingProvider.get(), debugSubcategoriesAppSettingProvider.get(), debugCategoryCountAppSettingProvider.get(), resetLanguageCountryAppSettingProvider.get(), coreMediaCacheUtilsProvider.get(), localeManagerProvider.get(), trackingConsentsInitializerProvider.get(), abandonedBagNotificationHelperProvider.get(), appSessionStoreProvider.get(), appRateUtilsProvider.get(), blockingFeatureActionsProvider.get(), debugConfigurationAppSettingProvider.get(), getGdprContentUseCaseProvider.get(), fitAnalyticsAppNonProdSettingProvider.get(), debugPlpFilterAppSettingProvider.get(), debugWishListAlertsMarkAsSeenAppSettingProvider.get(), debugLoyaltyTierExpansionAppSettingProvider.get(), notificationUtilsProvider.get(), visualSearchUtilsProvider.get(), pushPromptManagerProvider.get());
  }

  /**
   * A static entry point equivalent to the constructor, taking the providers in the same order. It
   * adds no validation or caching, so create(...) and the constructor produce factories that
   * behave the same way.
   */
  public static DebugOptionsViewModel_Factory create(
      Provider<GetDebugOptionsUseCase> getDebugOptionsUseCaseProvider,
      Provider<UpdateUserDetailsUseCase> updateUserDetailsUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SessionAppSetting> sessionAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<AppContextManager> appContextManagerProvider,
      Provider<DowntimesAppSetting> downtimesAppSettingProvider,
      Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<SupportAppSetting> supportAppSettingProvider,
      Provider<LeakCanarySetting> leakCanarySettingProvider,
      Provider<DebugSubcategoriesAppSetting> debugSubcategoriesAppSettingProvider,
      Provider<DebugCategoryCountAppSetting> debugCategoryCountAppSettingProvider,
      Provider<ResetLanguageCountryAppSetting> resetLanguageCountryAppSettingProvider,
      Provider<CoreMediaCacheUtils> coreMediaCacheUtilsProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<TrackingConsentsInitializer> trackingConsentsInitializerProvider,
      Provider<AbandonedBagNotificationHelper> abandonedBagNotificationHelperProvider,
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<AppRateUtils> appRateUtilsProvider,
      Provider<BlockingFeatureActions> blockingFeatureActionsProvider,
      Provider<DebugConfigurationAppSetting> debugConfigurationAppSettingProvider,
      Provider<GetGdprContentUseCase> getGdprContentUseCaseProvider,
      Provider<FitAnalyticsNonProdSetting> fitAnalyticsAppNonProdSettingProvider,
      Provider<DebugPlpFilterAppSetting> debugPlpFilterAppSettingProvider,
      Provider<DebugWishListAlertsMarkAsSeenAppSetting> debugWishListAlertsMarkAsSeenAppSettingProvider,
      Provider<DebugLoyaltyTierExpansionAppSetting> debugLoyaltyTierExpansionAppSettingProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<VisualSearchUtils> visualSearchUtilsProvider,
      Provider<PushPromptManager> pushPromptManagerProvider) {
    // Returns a new factory on every call. Factories created from the same providers share only
    // those providers.
    return new DebugOptionsViewModel_Factory(getDebugOptionsUseCaseProvider, updateUserDetailsUseCaseProvider, loginUseCaseProvider, sessionAppSettingProvider, countryNewAppSettingProvider, languageNewAppSettingProvider, appContextManagerProvider, downtimesAppSettingProvider, userRedirectCountryAppSettingProvider, userAppSettingProvider, supportAppSettingProvider, leakCanarySettingProvider, debugSubcategoriesAppSettingProvider, debugCategoryCountAppSettingProvider, resetLanguageCountryAppSettingProvider, coreMediaCacheUtilsProvider, localeManagerProvider, trackingConsentsInitializerProvider, abandonedBagNotificationHelperProvider, appSessionStoreProvider, appRateUtilsProvider, blockingFeatureActionsProvider, debugConfigurationAppSettingProvider, getGdprContentUseCaseProvider, fitAnalyticsAppNonProdSettingProvider, debugPlpFilterAppSettingProvider, debugWishListAlertsMarkAsSeenAppSettingProvider, debugLoyaltyTierExpansionAppSettingProvider, notificationUtilsProvider, visualSearchUtilsProvider, pushPromptManagerProvider);
  }

  /**
   * Builds the view model straight from dependencies that are already resolved, bypassing every
   * provider. get() goes through here, so the argument order is defined in one place. A caller
   * that already holds the objects can call this directly.
   */
  public static DebugOptionsViewModel newInstance(GetDebugOptionsUseCase getDebugOptionsUseCase,
      UpdateUserDetailsUseCase updateUserDetailsUseCase, LoginUseCase loginUseCase,
      SessionAppSetting sessionAppSetting, CountryNewAppSetting countryNewAppSetting,
      LanguageNewAppSetting languageNewAppSetting, AppContextManager appContextManager,
      DowntimesAppSetting downtimesAppSetting,
      UserRedirectCountryAppSetting userRedirectCountryAppSetting, UserAppSetting userAppSetting,
      SupportAppSetting supportAppSetting, LeakCanarySetting leakCanarySetting,
      DebugSubcategoriesAppSetting debugSubcategoriesAppSetting,
      DebugCategoryCountAppSetting debugCategoryCountAppSetting,
      ResetLanguageCountryAppSetting resetLanguageCountryAppSetting,
      CoreMediaCacheUtils coreMediaCacheUtils, LocaleManager localeManager,
      TrackingConsentsInitializer trackingConsentsInitializer,
      AbandonedBagNotificationHelper abandonedBagNotificationHelper, AppSessionStore appSessionStore,
      AppRateUtils appRateUtils, BlockingFeatureActions blockingFeatureActions,
      DebugConfigurationAppSetting debugConfigurationAppSetting,
      GetGdprContentUseCase getGdprContentUseCase,
      FitAnalyticsNonProdSetting fitAnalyticsAppNonProdSetting,
      DebugPlpFilterAppSetting debugPlpFilterAppSetting,
      DebugWishListAlertsMarkAsSeenAppSetting debugWishListAlertsMarkAsSeenAppSetting,
      DebugLoyaltyTierExpansionAppSetting debugLoyaltyTierExpansionAppSetting,
      NotificationUtils notificationUtils, VisualSearchUtils visualSearchUtils,
      PushPromptManager pushPromptManager) {
    // Arguments are forwarded by position to the view model constructor and parameter names play
    // no part in the matching. The order here is what has to follow that constructor.
    return new DebugOptionsViewModel(getDebugOptionsUseCase, updateUserDetailsUseCase, loginUseCase, sessionAppSetting, countryNewAppSetting, languageNewAppSetting, appContextManager, downtimesAppSetting, userRedirectCountryAppSetting, userAppSetting, supportAppSetting, leakCanarySetting, debugSubcategoriesAppSetting, debugCategoryCountAppSetting, resetLanguageCountryAppSetting, coreMediaCacheUtils, localeManager, trackingConsentsInitializer, abandonedBagNotificationHelper, appSessionStore, appRateUtils, blockingFeatureActions, debugConfigurationAppSetting, getGdprContentUseCase, fitAnalyticsAppNonProdSetting, debugPlpFilterAppSetting, debugWishListAlertsMarkAsSeenAppSetting, debugLoyaltyTierExpansionAppSetting, notificationUtils, visualSearchUtils, pushPromptManager);
  }
}
