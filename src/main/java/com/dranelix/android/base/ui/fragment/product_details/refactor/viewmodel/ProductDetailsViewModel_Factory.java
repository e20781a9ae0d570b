/*
 * Builds ProductDetailsViewModel instances for Dagger from twenty-three providers, which the
 * constructor stores one per field. These cover brand and environment, the section factory, nine
 * use cases, country and language managers, three app settings, the session store, two trackers, a
 * tablet flag and a SavedStateHandle. Each get() reads every provider once, in
 * constructor-parameter order, and forwards the values to newInstance, which calls the view
 * model's constructor in the same order. No scope is declared, so every request creates a new view
 * model with freshly obtained dependencies.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.analytics.optimizely.OptimizelyManagerActions;
import com.dranelix.android.base.ui.designer.domain.UpdateDesignerPreferencesUseCase;
import com.dranelix.android.base.ui.fragment.product_details.refactor.item.ProductDetailsSectionFactory;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.domain.country.CountryManager;
import com.dranelix.domain.country.usecase.GetCountryUseCase;
import com.dranelix.domain.currency.usecase.GetCurrencyRateUseCase;
import com.dranelix.domain.language.LanguageManager;
import com.dranelix.domain.productdetails.usecase.AddItemToBagUseCase;
import com.dranelix.domain.productdetails.usecase.AddItemToWishListUseCase;
import com.dranelix.domain.productdetails.usecase.GetProductDetailsUseCase;
import com.dranelix.domain.productdetails.usecase.GetRecommendationsUseCase;
import com.dranelix.domain.productdetails.usecase.GetSelectedWishListUseCase;
import com.dranelix.domain.productdetails.usecase.UpdateSelectedWishListUseCase;
import com.dranelix.persistence.environment.EnvironmentManager;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.AnalyticsListTrackingAppSetting;
import com.dranelix.persistence.settings.RecentProductsAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * javax.inject.Named in the qualifier metadata means the graph matches at least one parameter by
 * name as well as by type. Changing or dropping that name on the view model side breaks the
 * binding lookup.
 */
@ScopeMetadata
@QualifierMetadata({
    "javax.inject.Named"
})
@DaggerGenerated
public final class ProductDetailsViewModel_Factory implements Factory<ProductDetailsViewModel> {
  private final Provider<Brand> brandProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<ProductDetailsSectionFactory> productDetailsSectionFactoryProvider;

  // This is the first of nine use-case providers, running from product details to designer
  // preferences; each is read once per get() call.
  private final Provider<GetProductDetailsUseCase> getProductDetailsUseCaseProvider;

  // The currency-rate and country use cases are read right after the product-details use case, in
  // the same order as they are declared here.
  private final Provider<GetCurrencyRateUseCase> getCurrencyRateUseCaseProvider;

  private final Provider<GetCountryUseCase> getCountryUseCaseProvider;

  private final Provider<AddItemToBagUseCase> addItemToBagUseCaseProvider;

  private final Provider<AddItemToWishListUseCase> addItemToWishListUseCaseProvider;

  private final Provider<GetRecommendationsUseCase> getRecommendationsUseCaseProvider;

  // Updating and getting the selected wish list are two separate use cases, read in that order.
  private final Provider<UpdateSelectedWishListUseCase> updateSelectedWishListUseCaseProvider;

  private final Provider<GetSelectedWishListUseCase> getSelectedWishListUseCaseProvider;

  private final Provider<UpdateDesignerPreferencesUseCase> updateDesignerPreferencesUseCaseProvider;

  // CountryManager is supplied separately from GetCountryUseCase, and the two reach the view model
  // as distinct arguments.
  private final Provider<CountryManager> countryManagerProvider;

  // The three app-setting providers (user, recent products and analytics list tracking) are not
  // adjacent in the parameter list. The last one comes after the language manager, so keep
  // positions aligned when editing.
  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<RecentProductsAppSetting> recentProductsAppSettingProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  // Two tracking dependencies are kept apart: a ProductDetailsTracker, which
  // ProductDetailsTracker_Factory builds around a TrackerFacade, and a TrackerFacade passed in
  // directly.
  private final Provider<ProductDetailsTracker> trackerProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  // Boxed provider for the tablet flag. newInstance takes a primitive boolean, so the value is
  // unboxed in get(), and a null from this provider would throw NullPointerException.
  private final Provider<Boolean> isTabletProvider;

  private final Provider<OptimizelyManagerActions> optimizelyManagerActionsProvider;

  // LanguageManager is read after the tablet flag and the next dependency, matching its
  // constructor position.
  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<AnalyticsListTrackingAppSetting> analyticsListTrackingAppSettingProvider;

  // Read on every get() like the others, so each view model receives whatever SavedStateHandle the
  // binding provides at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Only stores the providers; nothing is read until get(), so constructing the factory never
  // triggers dependency creation.
  public ProductDetailsViewModel_Factory(Provider<Brand> brandProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<ProductDetailsSectionFactory> productDetailsSectionFactoryProvider,
      Provider<GetProductDetailsUseCase> getProductDetailsUseCaseProvider,
      Provider<GetCurrencyRateUseCase> getCurrencyRateUseCaseProvider,
      Provider<GetCountryUseCase> getCountryUseCaseProvider,
      Provider<AddItemToBagUseCase> addItemToBagUseCaseProvider,
      Provider<AddItemToWishListUseCase> addItemToWishListUseCaseProvider,
      Provider<GetRecommendationsUseCase> getRecommendationsUseCaseProvider,
      Provider<UpdateSelectedWishListUseCase> updateSelectedWishListUseCaseProvider,
      Provider<GetSelectedWishListUseCase> getSelectedWishListUseCaseProvider,
      Provider<UpdateDesignerPreferencesUseCase> updateDesignerPreferencesUseCaseProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<RecentProductsAppSetting> recentProductsAppSettingProvider,
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<ProductDetailsTracker> trackerProvider, Provider<TrackerFacade> appTrackerProvider,
      Provider<Boolean> isTabletProvider,
      Provider<OptimizelyManagerActions> optimizelyManagerActionsProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<AnalyticsListTrackingAppSetting> analyticsListTrackingAppSettingProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Each parameter is assigned to the field of the same name. Every provider type here differs,
    // so a mixed-up assignment fails compilation instead of silently wiring the wrong dependency.
    this.brandProvider = brandProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.productDetailsSectionFactoryProvider = productDetailsSectionFactoryProvider;
    this.getProductDetailsUseCaseProvider = getProductDetailsUseCaseProvider;
    this.getCurrencyRateUseCaseProvider = getCurrencyRateUseCaseProvider;
    this.getCountryUseCaseProvider = getCountryUseCaseProvider;
    this.addItemToBagUseCaseProvider = addItemToBagUseCaseProvider;
    this.addItemToWishListUseCaseProvider = addItemToWishListUseCaseProvider;
    this.getRecommendationsUseCaseProvider = getRecommendationsUseCaseProvider;
    this.updateSelectedWishListUseCaseProvider = updateSelectedWishListUseCaseProvider;
    this.getSelectedWishListUseCaseProvider = getSelectedWishListUseCaseProvider;
    this.updateDesignerPreferencesUseCaseProvider = updateDesignerPreferencesUseCaseProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.userAppSettingProvider = userAppSettingProvider;
    this.recentProductsAppSettingProvider = recentProductsAppSettingProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
    this.trackerProvider = trackerProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.isTabletProvider = isTabletProvider;
    this.optimizelyManagerActionsProvider = optimizelyManagerActionsProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.analyticsListTrackingAppSettingProvider = analyticsListTrackingAppSettingProvider;
    // This is the last assignment; the field count, twenty-three, matches the parameters of the
    // constructor, create and newInstance.
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  // Calls each provider's get() left to right in the order listed. If one throws, the later
  // providers are not read and no view model is built.
  @Override
  public ProductDetailsViewModel get() {
    return newInstance(brandProvider.get(), environmentManagerProvider.get(), productDetailsSectionFactoryProvider.get(), getProductDetailsUseCaseProvider.get(), getCurrencyRateUseCaseProvider.get(), getCountryUseCaseProvider.get(), addItemToBagUseCaseProvider.get(), addItemToWishListUseCaseProvider.get(), getRecommendationsUseCaseProvider.get(), updateSelectedWishListUseCaseProvider.get(), getSelectedWishListUseCaseProvider.get(), updateDesignerPreferencesUseCaseProvider.get(), countryManagerProvider.get(), userAppSettingProvider.get(), recentProductsAppSettingProvider.get(), appSessionStoreProvider.get(), trackerProvider.get(), appTrackerProvider.get(), isTabletProvider.get(), optimizelyManagerActionsProvider.get(), languageManagerProvider.get(), analyticsListTrackingAppSettingProvider.get(), savedStateHandleProvider.get());
  }

  // Static entry point that wraps the twenty-three providers in a new factory, with argument order
  // matching the constructor exactly.
  public static ProductDetailsViewModel_Factory create(Provider<Brand> brandProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<ProductDetailsSectionFactory> productDetailsSectionFactoryProvider,
      Provider<GetProductDetailsUseCase> getProductDetailsUseCaseProvider,
      Provider<GetCurrencyRateUseCase> getCurrencyRateUseCaseProvider,
      Provider<GetCountryUseCase> getCountryUseCaseProvider,
      Provider<AddItemToBagUseCase> addItemToBagUseCaseProvider,
      Provider<AddItemToWishListUseCase> addItemToWishListUseCaseProvider,
      Provider<GetRecommendationsUseCase> getRecommendationsUseCaseProvider,
      Provider<UpdateSelectedWishListUseCase> updateSelectedWishListUseCaseProvider,
      Provider<GetSelectedWishListUseCase> getSelectedWishListUseCaseProvider,
      Provider<UpdateDesignerPreferencesUseCase> updateDesignerPreferencesUseCaseProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<RecentProductsAppSetting> recentProductsAppSettingProvider,
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<ProductDetailsTracker> trackerProvider, Provider<TrackerFacade> appTrackerProvider,
      Provider<Boolean> isTabletProvider,
      Provider<OptimizelyManagerActions> optimizelyManagerActionsProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<AnalyticsListTrackingAppSetting> analyticsListTrackingAppSettingProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Passes the providers through untouched; no provider is called here.
    return new ProductDetailsViewModel_Factory(brandProvider, environmentManagerProvider, productDetailsSectionFactoryProvider, getProductDetailsUseCaseProvider, getCurrencyRateUseCaseProvider, getCountryUseCaseProvider, addItemToBagUseCaseProvider, addItemToWishListUseCaseProvider, getRecommendationsUseCaseProvider, updateSelectedWishListUseCaseProvider, getSelectedWishListUseCaseProvider, updateDesignerPreferencesUseCaseProvider, countryManagerProvider, userAppSettingProvider, recentProductsAppSettingProvider, appSessionStoreProvider, trackerProvider, appTrackerProvider, isTabletProvider, optimizelyManagerActionsProvider, languageManagerProvider, analyticsListTrackingAppSettingProvider, savedStateHandleProvider);
  }

  // Constructs the view model directly from already-resolved values, bypassing the providers.
  // isTablet is a primitive here, so a caller holding a Boolean must supply a non-null one.
  public static ProductDetailsViewModel newInstance(Brand brand,
      EnvironmentManager environmentManager,
      ProductDetailsSectionFactory productDetailsSectionFactory,
      GetProductDetailsUseCase getProductDetailsUseCase,
      GetCurrencyRateUseCase getCurrencyRateUseCase, GetCountryUseCase getCountryUseCase,
      AddItemToBagUseCase addItemToBagUseCase, AddItemToWishListUseCase addItemToWishListUseCase,
      GetRecommendationsUseCase getRecommendationsUseCase,
      UpdateSelectedWishListUseCase updateSelectedWishListUseCase,
      GetSelectedWishListUseCase getSelectedWishListUseCase,
      UpdateDesignerPreferencesUseCase updateDesignerPreferencesUseCase,
      CountryManager countryManager, UserAppSetting userAppSetting,
      RecentProductsAppSetting recentProductsAppSetting, AppSessionStore appSessionStore,
      ProductDetailsTracker tracker, TrackerFacade appTracker, boolean isTablet,
      OptimizelyManagerActions optimizelyManagerActions, LanguageManager languageManager,
      AnalyticsListTrackingAppSetting analyticsListTrackingAppSetting,
      SavedStateHandle savedStateHandle) {
    // Arguments are forwarded in unchanged order to the ProductDetailsViewModel constructor.
    // Adding or removing a dependency means updating the fields, the factory constructor, get(),
    // create, newInstance and this call together.
    return new ProductDetailsViewModel(brand, environmentManager, productDetailsSectionFactory, getProductDetailsUseCase, getCurrencyRateUseCase, getCountryUseCase, addItemToBagUseCase, addItemToWishListUseCase, getRecommendationsUseCase, updateSelectedWishListUseCase, getSelectedWishListUseCase, updateDesignerPreferencesUseCase, countryManager, userAppSetting, recentProductsAppSetting, appSessionStore, tracker, appTracker, isTablet, optimizelyManagerActions, languageManager, analyticsListTrackingAppSetting, savedStateHandle);
  }
}
