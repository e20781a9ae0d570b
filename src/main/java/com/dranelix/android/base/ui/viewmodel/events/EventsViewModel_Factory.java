/*
 * Builds EventsViewModel objects for Dagger from nineteen providers: the session store, content,
 * category-key and URL-action use cases, country and locale managers, experiment actions, eight
 * stored settings, the app tracker, an EventsStateManager, a product-details tracker and the
 * brand. The constructor or create() stores the providers. get() reads each one once, in
 * declaration order, and hands the values to newInstance(), which calls the view model's
 * constructor. Nothing is cached, so every get() yields a new view model, and it shares with other
 * view models only the objects its providers return repeatedly.
 */
package com.dranelix.android.base.ui.viewmodel.events;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.analytics.optimizely.OptimizelyManagerActions;
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel.ProductDetailsTracker;
import com.dranelix.android.base.utils.url.GetActionFromUrlUseCase;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.domain.LocaleManager;
import com.dranelix.domain.content.domain.GetCategoryKeyForTypeUseCase;
import com.dranelix.domain.content.domain.GetContentByPageUseCase;
import com.dranelix.domain.country.CountryManager;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.CMCategoriesPageOverrideAppSetting;
import com.dranelix.persistence.settings.CMFutureDateAppSetting;
import com.dranelix.persistence.settings.CMHomepageOverrideAppSetting;
import com.dranelix.persistence.settings.CatalogAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.persistence.settings.RecentProductsAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;
import com.dranelix.persistence.settings.UserFavouriteCategoriesAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventsViewModel_Factory implements Factory<EventsViewModel> {
  /**
   * Every field is final and assigned once in the constructor; none is checked for null, so a
   * missing provider shows up only as a NullPointerException on the first get().
   */
  private final Provider<AppSessionStore> appSessionStoreProvider;

  private final Provider<GetContentByPageUseCase> getContentByPageUseCaseProvider;

  private final Provider<GetCategoryKeyForTypeUseCase> getCategoryKeyForTypeUseCaseProvider;

  private final Provider<GetActionFromUrlUseCase> getActionFromUrlUseCaseProvider;

  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<OptimizelyManagerActions> optimizelyManagerActionsProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  /**
   * Despite its name this supplies a UserFavouriteCategoriesAppSetting, which newInstance() passes
   * as the view model's ninth constructor argument; the same setting type is also a dependency of
   * EventsStateManager.
   */
  private final Provider<UserFavouriteCategoriesAppSetting> debugFavouriteCategoriesAppSettingProvider;

  private final Provider<CatalogAppSetting> catalogAppSettingProvider;

  /**
   * RecentProductsAppSetting and UserAppSetting are dependencies of both this view model and
   * EventsStateManager; whether both receive the same objects depends on the providers supplied to
   * the two factories.
   */
  private final Provider<RecentProductsAppSetting> recentProductsAppSettingProvider;

  private final Provider<CMFutureDateAppSetting> cmFutureDateAppSettingProvider;

  private final Provider<CMHomepageOverrideAppSetting> cmHomepageOverrideAppSettingProvider;

  private final Provider<CMCategoriesPageOverrideAppSetting> cmCategoriesPageOverrideAppSettingProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  /**
   * Any Provider<EventsStateManager> fits here, including an EventsStateManager_Factory, since
   * Dagger's Factory extends Provider. With that factory, each get() on this class also builds a
   * fresh manager through its thirteen providers before the view model exists. A provider that
   * returns one shared manager would instead let several view models see the same state.
   */
  private final Provider<EventsStateManager> stateManagerProvider;

  /**
   * The view model receives two tracking dependencies, the TrackerFacade and this
   * ProductDetailsTracker, as separate constructor arguments fifteen and seventeen, with the state
   * manager between them.
   */
  private final Provider<ProductDetailsTracker> productDetailsTrackerProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<Brand> brandProvider;

  /**
   * The parameter order defines the order in which get() reads the providers; it must stay aligned
   * with create() and newInstance(), because all three pass their arguments on by position.
   */
  public EventsViewModel_Factory(Provider<AppSessionStore> appSessionStoreProvider,
      Provider<GetContentByPageUseCase> getContentByPageUseCaseProvider,
      Provider<GetCategoryKeyForTypeUseCase> getCategoryKeyForTypeUseCaseProvider,
      Provider<GetActionFromUrlUseCase> getActionFromUrlUseCaseProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<OptimizelyManagerActions> optimizelyManagerActionsProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<UserFavouriteCategoriesAppSetting> debugFavouriteCategoriesAppSettingProvider,
      Provider<CatalogAppSetting> catalogAppSettingProvider,
      Provider<RecentProductsAppSetting> recentProductsAppSettingProvider,
      Provider<CMFutureDateAppSetting> cmFutureDateAppSettingProvider,
      Provider<CMHomepageOverrideAppSetting> cmHomepageOverrideAppSettingProvider,
      Provider<CMCategoriesPageOverrideAppSetting> cmCategoriesPageOverrideAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider,
      Provider<EventsStateManager> stateManagerProvider,
      Provider<ProductDetailsTracker> productDetailsTrackerProvider,
      Provider<UserAppSetting> userAppSettingProvider, Provider<Brand> brandProvider) {
    this.appSessionStoreProvider = appSessionStoreProvider;
    this.getContentByPageUseCaseProvider = getContentByPageUseCaseProvider;
    this.getCategoryKeyForTypeUseCaseProvider = getCategoryKeyForTypeUseCaseProvider;
    this.getActionFromUrlUseCaseProvider = getActionFromUrlUseCaseProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.optimizelyManagerActionsProvider = optimizelyManagerActionsProvider;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    this.debugFavouriteCategoriesAppSettingProvider = debugFavouriteCategoriesAppSettingProvider;
    this.catalogAppSettingProvider = catalogAppSettingProvider;
    this.recentProductsAppSettingProvider = recentProductsAppSettingProvider;
    this.cmFutureDateAppSettingProvider = cmFutureDateAppSettingProvider;
    this.cmHomepageOverrideAppSettingProvider = cmHomepageOverrideAppSettingProvider;
    this.cmCategoriesPageOverrideAppSettingProvider = cmCategoriesPageOverrideAppSettingProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.productDetailsTrackerProvider = productDetailsTrackerProvider;
    this.userAppSettingProvider = userAppSettingProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public EventsViewModel get() {
    // Java evaluates these nineteen get() calls left to right, from the session store to the
    // brand; if one throws, the rest are skipped and no view model is made. For example, a failure
    // in the state-manager provider, the sixteenth, leaves the product-details tracker, user
    // setting and brand providers uncalled.
    return newInstance(appSessionStoreProvider.get(), getContentByPageUseCaseProvider.get(), getCategoryKeyForTypeUseCaseProvider.get(), getActionFromUrlUseCaseProvider.get(), countryManagerProvider.get(), localeManagerProvider.get(), optimizelyManagerActionsProvider.get(), languageNewAppSettingProvider.get(), debugFavouriteCategoriesAppSettingProvider.get(), catalogAppSettingProvider.get(), recentProductsAppSettingProvider.get(), cmFutureDateAppSettingProvider.get(), cmHomepageOverrideAppSettingProvider.get(), cmCategoriesPageOverrideAppSettingProvider.get(), appTrackerProvider.get(), stateManagerProvider.get(), productDetailsTrackerProvider.get(), userAppSettingProvider.get(), brandProvider.get());
  }

  /**
   * Returns a new factory over the same nineteen providers, exactly as the constructor would; no
   * provider is read here, so creating the factory never triggers construction of any dependency.
   */
  public static EventsViewModel_Factory create(Provider<AppSessionStore> appSessionStoreProvider,
      Provider<GetContentByPageUseCase> getContentByPageUseCaseProvider,
      Provider<GetCategoryKeyForTypeUseCase> getCategoryKeyForTypeUseCaseProvider,
      Provider<GetActionFromUrlUseCase> getActionFromUrlUseCaseProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<OptimizelyManagerActions> optimizelyManagerActionsProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<UserFavouriteCategoriesAppSetting> debugFavouriteCategoriesAppSettingProvider,
      Provider<CatalogAppSetting> catalogAppSettingProvider,
      Provider<RecentProductsAppSetting> recentProductsAppSettingProvider,
      Provider<CMFutureDateAppSetting> cmFutureDateAppSettingProvider,
      Provider<CMHomepageOverrideAppSetting> cmHomepageOverrideAppSettingProvider,
      Provider<CMCategoriesPageOverrideAppSetting> cmCategoriesPageOverrideAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider,
      Provider<EventsStateManager> stateManagerProvider,
      Provider<ProductDetailsTracker> productDetailsTrackerProvider,
      Provider<UserAppSetting> userAppSettingProvider, Provider<Brand> brandProvider) {
    return new EventsViewModel_Factory(appSessionStoreProvider, getContentByPageUseCaseProvider, getCategoryKeyForTypeUseCaseProvider, getActionFromUrlUseCaseProvider, countryManagerProvider, localeManagerProvider, optimizelyManagerActionsProvider, languageNewAppSettingProvider, debugFavouriteCategoriesAppSettingProvider, catalogAppSettingProvider, recentProductsAppSettingProvider, cmFutureDateAppSettingProvider, cmHomepageOverrideAppSettingProvider, cmCategoriesPageOverrideAppSettingProvider, appTrackerProvider, stateManagerProvider, productDetailsTrackerProvider, userAppSettingProvider, brandProvider);
  }

  /**
   * Builds the view model from values already in hand, bypassing all providers; get() uses it too,
   * so the EventsViewModel constructor is called from just this one place in the factory.
   */
  public static EventsViewModel newInstance(AppSessionStore appSessionStore,
      GetContentByPageUseCase getContentByPageUseCase,
      GetCategoryKeyForTypeUseCase getCategoryKeyForTypeUseCase,
      GetActionFromUrlUseCase getActionFromUrlUseCase, CountryManager countryManager,
      LocaleManager localeManager, OptimizelyManagerActions optimizelyManagerActions,
      LanguageNewAppSetting languageNewAppSetting,
      UserFavouriteCategoriesAppSetting debugFavouriteCategoriesAppSetting,
      CatalogAppSetting catalogAppSetting, RecentProductsAppSetting recentProductsAppSetting,
      CMFutureDateAppSetting cmFutureDateAppSetting,
      CMHomepageOverrideAppSetting cmHomepageOverrideAppSetting,
      CMCategoriesPageOverrideAppSetting cmCategoriesPageOverrideAppSetting,
      TrackerFacade appTracker, EventsStateManager stateManager,
      ProductDetailsTracker productDetailsTracker, UserAppSetting userAppSetting, Brand brand) {
    return new EventsViewModel(appSessionStore, getContentByPageUseCase, getCategoryKeyForTypeUseCase, getActionFromUrlUseCase, countryManager, localeManager, optimizelyManagerActions, languageNewAppSetting, debugFavouriteCategoriesAppSetting, catalogAppSetting, recentProductsAppSetting, cmFutureDateAppSetting, cmHomepageOverrideAppSetting, cmCategoriesPageOverrideAppSetting, appTracker, stateManager, productDetailsTracker, userAppSetting, brand);
  }
}
