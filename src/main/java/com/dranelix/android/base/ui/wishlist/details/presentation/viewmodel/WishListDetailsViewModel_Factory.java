/*
 * Builds WishListDetailsViewModel instances for Dagger from fourteen providers, one per view model
 * constructor argument. The constructor and create only store the providers. get resolves all
 * fourteen in field order on every call and hands the results to newInstance, which calls the view
 * model constructor directly. Nothing here caches the result, so each get call yields a new view
 * model and a new lookup from each provider, unless a provider itself returns a shared instance.
 */
package com.dranelix.android.base.ui.wishlist.details.presentation.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.designer.domain.UpdateDesignerPreferencesUseCase;
import com.dranelix.android.base.ui.wishlist.details.domain.factories.WishListDetailsSectionFactory;
import com.dranelix.android.base.ui.wishlist.details.domain.usecase.RemoveItemFromWishListUseCase;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.domain.country.CountryManager;
import com.dranelix.domain.language.LanguageManager;
import com.dranelix.domain.productdetails.usecase.AddItemToBagUseCase;
import com.dranelix.domain.productdetails.usecase.AddItemToWishListUseCase;
import com.dranelix.domain.productdetails.usecase.GetRecommendationsUseCase;
import com.dranelix.domain.productdetails.usecase.GetSelectedWishListUseCase;
import com.dranelix.persistence.environment.EnvironmentManager;
import com.dranelix.persistence.settings.UserAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so dependencies are looked up only when get runs, not
 * when the factory is built.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WishListDetailsViewModel_Factory implements Factory<WishListDetailsViewModel> {
  /**
   * A handle is drawn from this provider on each get call, so each new view model receives
   * whatever handle the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetRecommendationsUseCase> getRecommendationsUseCaseProvider;

  private final Provider<AddItemToBagUseCase> addItemToBagUseCaseProvider;

  private final Provider<AddItemToWishListUseCase> addItemToWishListUseCaseProvider;

  private final Provider<RemoveItemFromWishListUseCase> removeFromWishListUseCaseProvider;

  private final Provider<GetSelectedWishListUseCase> getSelectedWishListUseCaseProvider;

  private final Provider<UpdateDesignerPreferencesUseCase> updateDesignerPreferencesUseCaseProvider;

  private final Provider<WishListDetailsSectionFactory> sectionsFactoryProvider;

  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<Brand> brandProvider;

  /**
   * Stores each provider as given, with no null check; a null provider only fails later, when get
   * calls it.
   */
  public WishListDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetRecommendationsUseCase> getRecommendationsUseCaseProvider,
      Provider<AddItemToBagUseCase> addItemToBagUseCaseProvider,
      Provider<AddItemToWishListUseCase> addItemToWishListUseCaseProvider,
      Provider<RemoveItemFromWishListUseCase> removeFromWishListUseCaseProvider,
      Provider<GetSelectedWishListUseCase> getSelectedWishListUseCaseProvider,
      Provider<UpdateDesignerPreferencesUseCase> updateDesignerPreferencesUseCaseProvider,
      Provider<WishListDetailsSectionFactory> sectionsFactoryProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<UserAppSetting> userAppSettingProvider, Provider<TrackerFacade> appTrackerProvider,
      Provider<Brand> brandProvider) {
    // Plain assignments only: no provider is invoked here, so building the factory cannot fail on
    // a dependency that is not yet available.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getRecommendationsUseCaseProvider = getRecommendationsUseCaseProvider;
    this.addItemToBagUseCaseProvider = addItemToBagUseCaseProvider;
    this.addItemToWishListUseCaseProvider = addItemToWishListUseCaseProvider;
    this.removeFromWishListUseCaseProvider = removeFromWishListUseCaseProvider;
    this.getSelectedWishListUseCaseProvider = getSelectedWishListUseCaseProvider;
    this.updateDesignerPreferencesUseCaseProvider = updateDesignerPreferencesUseCaseProvider;
    this.sectionsFactoryProvider = sectionsFactoryProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.userAppSettingProvider = userAppSettingProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.brandProvider = brandProvider;
  }

  /**
   * For example, two calls to get produce two distinct view models, each built from its own round
   * of fourteen provider lookups.
   */
  @Override
  public WishListDetailsViewModel get() {
    // Arguments follow the exact order of newInstance's parameters; because all fourteen types
    // differ, a reordering would fail to compile rather than silently swap values.
    return newInstance(savedStateHandleProvider.get(), getRecommendationsUseCaseProvider.get(), addItemToBagUseCaseProvider.get(), addItemToWishListUseCaseProvider.get(), removeFromWishListUseCaseProvider.get(), getSelectedWishListUseCaseProvider.get(), updateDesignerPreferencesUseCaseProvider.get(), sectionsFactoryProvider.get(), countryManagerProvider.get(), environmentManagerProvider.get(), languageManagerProvider.get(), userAppSettingProvider.get(), appTrackerProvider.get(), brandProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, letting callers build the factory from
   * provider instances without naming the constructor.
   */
  public static WishListDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetRecommendationsUseCase> getRecommendationsUseCaseProvider,
      Provider<AddItemToBagUseCase> addItemToBagUseCaseProvider,
      Provider<AddItemToWishListUseCase> addItemToWishListUseCaseProvider,
      Provider<RemoveItemFromWishListUseCase> removeFromWishListUseCaseProvider,
      Provider<GetSelectedWishListUseCase> getSelectedWishListUseCaseProvider,
      Provider<UpdateDesignerPreferencesUseCase> updateDesignerPreferencesUseCaseProvider,
      Provider<WishListDetailsSectionFactory> sectionsFactoryProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<UserAppSetting> userAppSettingProvider, Provider<TrackerFacade> appTrackerProvider,
      Provider<Brand> brandProvider) {
    // Passes the providers through in the same order as the constructor's parameters, which this
    // method's own signature mirrors.
    return new WishListDetailsViewModel_Factory(savedStateHandleProvider, getRecommendationsUseCaseProvider, addItemToBagUseCaseProvider, addItemToWishListUseCaseProvider, removeFromWishListUseCaseProvider, getSelectedWishListUseCaseProvider, updateDesignerPreferencesUseCaseProvider, sectionsFactoryProvider, countryManagerProvider, environmentManagerProvider, languageManagerProvider, userAppSettingProvider, appTrackerProvider, brandProvider);
  }

  /**
   * Skips the providers entirely, so a caller that already holds all fourteen dependencies can
   * build the view model directly with them.
   */
  public static WishListDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetRecommendationsUseCase getRecommendationsUseCase,
      AddItemToBagUseCase addItemToBagUseCase, AddItemToWishListUseCase addItemToWishListUseCase,
      RemoveItemFromWishListUseCase removeFromWishListUseCase,
      GetSelectedWishListUseCase getSelectedWishListUseCase,
      UpdateDesignerPreferencesUseCase updateDesignerPreferencesUseCase,
      WishListDetailsSectionFactory sectionsFactory, CountryManager countryManager,
      EnvironmentManager environmentManager, LanguageManager languageManager,
      UserAppSetting userAppSetting, TrackerFacade appTracker, Brand brand) {
    // Forwards each argument unchanged to the view model constructor, so the order here must track
    // that constructor's parameter list; adding a dependency there means adding a matching
    // parameter, field and provider in this class.
    return new WishListDetailsViewModel(savedStateHandle, getRecommendationsUseCase, addItemToBagUseCase, addItemToWishListUseCase, removeFromWishListUseCase, getSelectedWishListUseCase, updateDesignerPreferencesUseCase, sectionsFactory, countryManager, environmentManager, languageManager, userAppSetting, appTracker, brand);
  }
}
