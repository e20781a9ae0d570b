/*
 * Builds EventsStateManager objects for Dagger from thirteen providers covering the session store
 * and session handler, product, wish-list, category and designer lookups, experiment actions, five
 * stored settings and the tracker. The providers are stored once, by the constructor or create(),
 * and read only when get() runs. get() then pulls one value from each, in declaration order, and
 * passes them to newInstance(), which calls the EventsStateManager constructor. No instance is
 * kept, so each get() yields a separate manager; any sharing between managers comes from the
 * providers themselves returning the same objects.
 */
package com.dranelix.android.base.ui.viewmodel.events;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.analytics.optimizely.OptimizelyManagerActions;
import com.dranelix.android.base.ui.designer.domain.GetFavouriteDesignersUseCase;
import com.dranelix.android.base.ui.usecase.WcsProductListUseCase;
import com.dranelix.android.base.ui.usecase.WishListGetPrimaryUseCase;
import com.dranelix.android.base.zlayer.features.categories.list.domain.GetTopLevelCategoriesUseCase;
import com.dranelix.domain.session.repository.SessionHandler;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.DebugSubcategoriesAppSetting;
import com.dranelix.persistence.settings.RecentProductsAppSetting;
import com.dranelix.persistence.settings.SessionCounterAppSetting;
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
public final class EventsStateManager_Factory implements Factory<EventsStateManager> {
  /**
   * All thirteen fields are final and set only in the constructor, so a factory's dependency
   * sources cannot change after it is built; nothing checks them for null, so a null provider
   * fails with a NullPointerException only when get() dereferences it.
   */
  private final Provider<AppSessionStore> appSessionStoreProvider;

  private final Provider<SessionHandler> sessionHandlerProvider;

  private final Provider<WcsProductListUseCase> wcsProductListUseCaseProvider;

  private final Provider<WishListGetPrimaryUseCase> wishListGetPrimaryUseCaseProvider;

  private final Provider<GetTopLevelCategoriesUseCase> getTopLevelCategoriesUseCaseProvider;

  private final Provider<GetFavouriteDesignersUseCase> getFavouriteDesignersUseCaseProvider;

  private final Provider<OptimizelyManagerActions> optimizelyManagerActionsProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  /**
   * The type, not the name, decides what this supplies: a UserFavouriteCategoriesAppSetting, which
   * newInstance() passes to the manager's constructor as its ninth argument.
   */
  private final Provider<UserFavouriteCategoriesAppSetting> debugFavouriteCategoriesAppSettingProvider;

  private final Provider<SessionCounterAppSetting> sessionCounterAppSettingProvider;

  private final Provider<RecentProductsAppSetting> recentProductsAppSettingProvider;

  private final Provider<DebugSubcategoriesAppSetting> debugSubcategoriesAppSettingProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  /**
   * The parameter order here is the order in which get() later reads the providers, and it mirrors
   * newInstance(). Adding a dependency means extending the fields, this constructor, create(),
   * get() and newInstance() together, keeping one order across all of them.
   */
  public EventsStateManager_Factory(Provider<AppSessionStore> appSessionStoreProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<WcsProductListUseCase> wcsProductListUseCaseProvider,
      Provider<WishListGetPrimaryUseCase> wishListGetPrimaryUseCaseProvider,
      Provider<GetTopLevelCategoriesUseCase> getTopLevelCategoriesUseCaseProvider,
      Provider<GetFavouriteDesignersUseCase> getFavouriteDesignersUseCaseProvider,
      Provider<OptimizelyManagerActions> optimizelyManagerActionsProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<UserFavouriteCategoriesAppSetting> debugFavouriteCategoriesAppSettingProvider,
      Provider<SessionCounterAppSetting> sessionCounterAppSettingProvider,
      Provider<RecentProductsAppSetting> recentProductsAppSettingProvider,
      Provider<DebugSubcategoriesAppSetting> debugSubcategoriesAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.appSessionStoreProvider = appSessionStoreProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
    this.wcsProductListUseCaseProvider = wcsProductListUseCaseProvider;
    this.wishListGetPrimaryUseCaseProvider = wishListGetPrimaryUseCaseProvider;
    this.getTopLevelCategoriesUseCaseProvider = getTopLevelCategoriesUseCaseProvider;
    this.getFavouriteDesignersUseCaseProvider = getFavouriteDesignersUseCaseProvider;
    this.optimizelyManagerActionsProvider = optimizelyManagerActionsProvider;
    this.userAppSettingProvider = userAppSettingProvider;
    this.debugFavouriteCategoriesAppSettingProvider = debugFavouriteCategoriesAppSettingProvider;
    this.sessionCounterAppSettingProvider = sessionCounterAppSettingProvider;
    this.recentProductsAppSettingProvider = recentProductsAppSettingProvider;
    this.debugSubcategoriesAppSettingProvider = debugSubcategoriesAppSettingProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public EventsStateManager get() {
    // Arguments are evaluated left to right, so the session store is obtained first and the
    // tracker last; if any provider throws, the later ones are never asked, no manager is created
    // and the exception reaches the caller. Calling get() twice runs all thirteen providers twice
    // and returns two distinct managers.
    return newInstance(appSessionStoreProvider.get(), sessionHandlerProvider.get(), wcsProductListUseCaseProvider.get(), wishListGetPrimaryUseCaseProvider.get(), getTopLevelCategoriesUseCaseProvider.get(), getFavouriteDesignersUseCaseProvider.get(), optimizelyManagerActionsProvider.get(), userAppSettingProvider.get(), debugFavouriteCategoriesAppSettingProvider.get(), sessionCounterAppSettingProvider.get(), recentProductsAppSettingProvider.get(), debugSubcategoriesAppSettingProvider.get(), appTrackerProvider.get());
  }

  /**
   * Returns a new factory around the same thirteen providers, exactly as the constructor would,
   * and reads none of them.
   */
  public static EventsStateManager_Factory create(
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<WcsProductListUseCase> wcsProductListUseCaseProvider,
      Provider<WishListGetPrimaryUseCase> wishListGetPrimaryUseCaseProvider,
      Provider<GetTopLevelCategoriesUseCase> getTopLevelCategoriesUseCaseProvider,
      Provider<GetFavouriteDesignersUseCase> getFavouriteDesignersUseCaseProvider,
      Provider<OptimizelyManagerActions> optimizelyManagerActionsProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<UserFavouriteCategoriesAppSetting> debugFavouriteCategoriesAppSettingProvider,
      Provider<SessionCounterAppSetting> sessionCounterAppSettingProvider,
      Provider<RecentProductsAppSetting> recentProductsAppSettingProvider,
      Provider<DebugSubcategoriesAppSetting> debugSubcategoriesAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new EventsStateManager_Factory(appSessionStoreProvider, sessionHandlerProvider, wcsProductListUseCaseProvider, wishListGetPrimaryUseCaseProvider, getTopLevelCategoriesUseCaseProvider, getFavouriteDesignersUseCaseProvider, optimizelyManagerActionsProvider, userAppSettingProvider, debugFavouriteCategoriesAppSettingProvider, sessionCounterAppSettingProvider, recentProductsAppSettingProvider, debugSubcategoriesAppSettingProvider, appTrackerProvider);
  }

  /**
   * Builds a manager directly from values already in hand, without touching any provider; get()
   * routes through here as well, so this is the factory's single call to the EventsStateManager
   * constructor.
   */
  public static EventsStateManager newInstance(AppSessionStore appSessionStore,
      SessionHandler sessionHandler, WcsProductListUseCase wcsProductListUseCase,
      WishListGetPrimaryUseCase wishListGetPrimaryUseCase,
      GetTopLevelCategoriesUseCase getTopLevelCategoriesUseCase,
      GetFavouriteDesignersUseCase getFavouriteDesignersUseCase,
      OptimizelyManagerActions optimizelyManagerActions, UserAppSetting userAppSetting,
      UserFavouriteCategoriesAppSetting debugFavouriteCategoriesAppSetting,
      SessionCounterAppSetting sessionCounterAppSetting,
      RecentProductsAppSetting recentProductsAppSetting,
      DebugSubcategoriesAppSetting debugSubcategoriesAppSetting, TrackerFacade appTracker) {
    return new EventsStateManager(appSessionStore, sessionHandler, wcsProductListUseCase, wishListGetPrimaryUseCase, getTopLevelCategoriesUseCase, getFavouriteDesignersUseCase, optimizelyManagerActions, userAppSetting, debugFavouriteCategoriesAppSetting, sessionCounterAppSetting, recentProductsAppSetting, debugSubcategoriesAppSetting, appTracker);
  }
}
