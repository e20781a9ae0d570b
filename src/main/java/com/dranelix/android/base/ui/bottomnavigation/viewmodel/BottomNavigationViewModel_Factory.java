/*
 * Produces BottomNavigationViewModel instances for Dagger's Factory contract from nineteen
 * dependencies: settings stores, account, wish list, bag and content use cases, session and
 * country handling, tracking, designer lookup, and app-rating and visual-search helpers. The
 * constructor and create() only store the nineteen Providers, and nothing is resolved until get()
 * runs. get() then asks every Provider for its value and passes the results to newInstance(),
 * which calls the view model constructor. Each get() call resolves the Providers afresh and builds
 * a new view model; whether its dependencies are shared with other instances depends on how the
 * Providers were bound.
 */
package com.dranelix.android.base.ui.bottomnavigation.viewmodel;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.bottomnavigation.domain.GetWishListsUseCase;
import com.dranelix.android.base.ui.designer.domain.GetDesignersRepository;
import com.dranelix.android.base.utils.VisualSearchUtils;
import com.dranelix.android.base.utils.playstore.AppRateUtils;
import com.dranelix.domain.account.usecase.GetUserSummaryUseCase;
import com.dranelix.domain.account.usecase.UpdateUserDetailsUseCase;
import com.dranelix.domain.bag.usecase.GetBagCountUseCase;
import com.dranelix.domain.content.domain.GetGdprContentUseCase;
import com.dranelix.domain.country.CountryManager;
import com.dranelix.android.base.core.persistence.AppContextManager;
import com.dranelix.domain.session.repository.SessionHandler;
import com.dranelix.domain.wishlist.useCase.GetWishListAlertsUseCase;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.BagCountAppSetting;
import com.dranelix.persistence.settings.MessageCentreAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;
import com.dranelix.persistence.settings.WishListAlertsAppSetting;
import com.dranelix.persistence.settings.WishListSelectedAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BottomNavigationViewModel_Factory implements Factory<BottomNavigationViewModel> {
  // There is one Provider field per view-model constructor argument, declared in the same order as
  // the constructor's parameters, and get() reads them in this order. Adding a dependency
  // therefore means adding a field, a constructor parameter, a create() parameter and a
  // newInstance() parameter, all in matching positions.
  private final Provider<BagCountAppSetting> bagCountAppSettingProvider;

  private final Provider<WishListSelectedAppSetting> wishListSelectedAppSettingProvider;

  private final Provider<WishListAlertsAppSetting> wishListAlertsAppSettingProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<GetUserSummaryUseCase> getUserSummaryUseCaseProvider;

  private final Provider<GetWishListAlertsUseCase> getWishListAlertsUseCaseProvider;

  private final Provider<GetGdprContentUseCase> getGdprContentUseCaseProvider;

  // GetWishListsUseCase comes from the bottomnavigation domain package alongside this view model,
  // while the other use cases come from shared domain packages.
  private final Provider<GetWishListsUseCase> getWishListsUseCaseProvider;

  private final Provider<UpdateUserDetailsUseCase> updateUserDetailsUseCaseProvider;

  private final Provider<GetBagCountUseCase> getBagCountUseCaseProvider;

  // SessionHandler, from the session repository package, and AppSessionStore, from persistence,
  // are separate dependencies with separate Providers. The view model receives them as its
  // eleventh and thirteenth arguments.
  private final Provider<SessionHandler> sessionHandlerProvider;

  private final Provider<AppContextManager> appContextManagerProvider;

  // The field name sessionStoreProvider differs from its type, AppSessionStore. It feeds the
  // thirteenth argument, right after appContextManager.
  private final Provider<AppSessionStore> sessionStoreProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<MessageCentreAppSetting> messageCentreAppSettingProvider;

  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<GetDesignersRepository> designerRepositoryProvider;

  private final Provider<AppRateUtils> appRateUtilsProvider;

  private final Provider<VisualSearchUtils> visualSearchUtilsProvider;

  // The Providers are stored without being called or checked for null. A null Provider only
  // surfaces as a NullPointerException when get() later dereferences it.
  public BottomNavigationViewModel_Factory(
      Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<WishListSelectedAppSetting> wishListSelectedAppSettingProvider,
      Provider<WishListAlertsAppSetting> wishListAlertsAppSettingProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<GetUserSummaryUseCase> getUserSummaryUseCaseProvider,
      Provider<GetWishListAlertsUseCase> getWishListAlertsUseCaseProvider,
      Provider<GetGdprContentUseCase> getGdprContentUseCaseProvider,
      Provider<GetWishListsUseCase> getWishListsUseCaseProvider,
      Provider<UpdateUserDetailsUseCase> updateUserDetailsUseCaseProvider,
      Provider<GetBagCountUseCase> getBagCountUseCaseProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<AppContextManager> appContextManagerProvider,
      Provider<AppSessionStore> sessionStoreProvider, Provider<TrackerFacade> appTrackerProvider,
      Provider<MessageCentreAppSetting> messageCentreAppSettingProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<GetDesignersRepository> designerRepositoryProvider,
      Provider<AppRateUtils> appRateUtilsProvider,
      Provider<VisualSearchUtils> visualSearchUtilsProvider) {
    // These are plain assignments to final fields, so the set of dependencies is fixed for the
    // factory's lifetime and get() always draws from the same Providers.
    this.bagCountAppSettingProvider = bagCountAppSettingProvider;
    this.wishListSelectedAppSettingProvider = wishListSelectedAppSettingProvider;
    this.wishListAlertsAppSettingProvider = wishListAlertsAppSettingProvider;
    this.userAppSettingProvider = userAppSettingProvider;
    this.getUserSummaryUseCaseProvider = getUserSummaryUseCaseProvider;
    this.getWishListAlertsUseCaseProvider = getWishListAlertsUseCaseProvider;
    this.getGdprContentUseCaseProvider = getGdprContentUseCaseProvider;
    this.getWishListsUseCaseProvider = getWishListsUseCaseProvider;
    this.updateUserDetailsUseCaseProvider = updateUserDetailsUseCaseProvider;
    this.getBagCountUseCaseProvider = getBagCountUseCaseProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
    this.appContextManagerProvider = appContextManagerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.messageCentreAppSettingProvider = messageCentreAppSettingProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.designerRepositoryProvider = designerRepositoryProvider;
    this.appRateUtilsProvider = appRateUtilsProvider;
    this.visualSearchUtilsProvider = visualSearchUtilsProvider;
  }

  @Override
  public BottomNavigationViewModel get() {
    // Java evaluates these arguments left to right, so the Providers are resolved in field order,
    // bagCountAppSetting first and visualSearchUtils last. If one throws, the ones after it are
    // not called and no view model is built. Each call repeats all nineteen lookups.
    return newInstance(bagCountAppSettingProvider.get(), wishListSelectedAppSettingProvider.get(), wishListAlertsAppSettingProvider.get(), userAppSettingProvider.get(), getUserSummaryUseCaseProvider.get(), getWishListAlertsUseCaseProvider.get(), getGdprContentUseCaseProvider.get(), getWishListsUseCaseProvider.get(), updateUserDetailsUseCaseProvider.get(), getBagCountUseCaseProvider.get(), sessionHandlerProvider.get(), appContextManagerProvider.get(), sessionStoreProvider.get(), appTrackerProvider.get(), messageCentreAppSettingProvider.get(), countryManagerProvider.get(), designerRepositoryProvider.get(), appRateUtilsProvider.get(), visualSearchUtilsProvider.get());
  }

  // This static entry point wraps the same nineteen Providers in a new factory. It does no
  // resolution, so it can be called before any dependency has been produced.
  public static BottomNavigationViewModel_Factory create(
      Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<WishListSelectedAppSetting> wishListSelectedAppSettingProvider,
      Provider<WishListAlertsAppSetting> wishListAlertsAppSettingProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<GetUserSummaryUseCase> getUserSummaryUseCaseProvider,
      Provider<GetWishListAlertsUseCase> getWishListAlertsUseCaseProvider,
      Provider<GetGdprContentUseCase> getGdprContentUseCaseProvider,
      Provider<GetWishListsUseCase> getWishListsUseCaseProvider,
      Provider<UpdateUserDetailsUseCase> updateUserDetailsUseCaseProvider,
      Provider<GetBagCountUseCase> getBagCountUseCaseProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<AppContextManager> appContextManagerProvider,
      Provider<AppSessionStore> sessionStoreProvider, Provider<TrackerFacade> appTrackerProvider,
      Provider<MessageCentreAppSetting> messageCentreAppSettingProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<GetDesignersRepository> designerRepositoryProvider,
      Provider<AppRateUtils> appRateUtilsProvider,
      Provider<VisualSearchUtils> visualSearchUtilsProvider) {
    // The Providers are forwarded positionally, and this parameter list mirrors the constructor's,
    // so the two must change together.
    return new BottomNavigationViewModel_Factory(bagCountAppSettingProvider, wishListSelectedAppSettingProvider, wishListAlertsAppSettingProvider, userAppSettingProvider, getUserSummaryUseCaseProvider, getWishListAlertsUseCaseProvider, getGdprContentUseCaseProvider, getWishListsUseCaseProvider, updateUserDetailsUseCaseProvider, getBagCountUseCaseProvider, sessionHandlerProvider, appContextManagerProvider, sessionStoreProvider, appTrackerProvider, messageCentreAppSettingProvider, countryManagerProvider, designerRepositoryProvider, appRateUtilsProvider, visualSearchUtilsProvider);
  }

  // Builds the view model straight from already-resolved objects, bypassing every Provider. get()
  // delegates here so both routes construct it identically, and hand-wired code or tests can call
  // it with their own instances.
  public static BottomNavigationViewModel newInstance(BagCountAppSetting bagCountAppSetting,
      WishListSelectedAppSetting wishListSelectedAppSetting,
      WishListAlertsAppSetting wishListAlertsAppSetting, UserAppSetting userAppSetting,
      GetUserSummaryUseCase getUserSummaryUseCase,
      GetWishListAlertsUseCase getWishListAlertsUseCase,
      GetGdprContentUseCase getGdprContentUseCase, GetWishListsUseCase getWishListsUseCase,
      UpdateUserDetailsUseCase updateUserDetailsUseCase, GetBagCountUseCase getBagCountUseCase,
      SessionHandler sessionHandler, AppContextManager appContextManager,
      AppSessionStore sessionStore, TrackerFacade appTracker,
      MessageCentreAppSetting messageCentreAppSetting, CountryManager countryManager,
      GetDesignersRepository designerRepository, AppRateUtils appRateUtils,
      VisualSearchUtils visualSearchUtils) {
    // Each call constructs a fresh BottomNavigationViewModel. No instance is cached in this class,
    // so any reuse of the view model is up to whoever calls get().
    return new BottomNavigationViewModel(bagCountAppSetting, wishListSelectedAppSetting, wishListAlertsAppSetting, userAppSetting, getUserSummaryUseCase, getWishListAlertsUseCase, getGdprContentUseCase, getWishListsUseCase, updateUserDetailsUseCase, getBagCountUseCase, sessionHandler, appContextManager, sessionStore, appTracker, messageCentreAppSetting, countryManager, designerRepository, appRateUtils, visualSearchUtils);
  }
}
