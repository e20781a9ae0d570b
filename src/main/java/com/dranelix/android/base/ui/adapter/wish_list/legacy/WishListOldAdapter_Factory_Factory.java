/*
 * Builds the wish-list adapter's nested Factory for Dagger from eight dependency providers. One
 * Provider is kept per constructor argument. get() asks each provider for a value in a fixed order
 * and hands the values to newInstance, which calls the WishListOldAdapter.Factory constructor.
 * create() and newInstance() are static entry points: create() wraps providers, and newInstance()
 * builds directly from values already at hand. Nothing is shared between calls beyond the stored
 * providers.
 */
package com.dranelix.android.base.ui.adapter.wish_list.legacy;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.flow.bag.legacy.BagTransactionOldFlow;
import com.dranelix.android.base.ui.flow.wishlist.WishListSyncLoginOptionalFlow;
import com.dranelix.android.base.ui.flow.wishlist.legacy.WishListTransactionOldFlow;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the dependency graph can ask it for a WishListOldAdapter.Factory
 * whenever one is needed.
 */
public final class WishListOldAdapter_Factory_Factory implements Factory<WishListOldAdapter.Factory> {
  private final Provider<WishListSyncLoginOptionalFlow> loginOptionalFlowProvider;

  private final Provider<WishListTransactionOldFlow.Factory> wishListTransactionFlowFactoryProvider;

  private final Provider<BagTransactionOldFlow.Factory> bagTransactionFlowFactoryProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  /**
   * Stores the providers as given without calling them, and makes no null check here. No value is
   * resolved until get() runs.
   */
  public WishListOldAdapter_Factory_Factory(Provider<WishListSyncLoginOptionalFlow> loginOptionalFlowProvider,
      Provider<WishListTransactionOldFlow.Factory> wishListTransactionFlowFactoryProvider,
      Provider<BagTransactionOldFlow.Factory> bagTransactionFlowFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider, Provider<TrackerFacade> appTrackerProvider) {
    this.loginOptionalFlowProvider = loginOptionalFlowProvider;
    this.wishListTransactionFlowFactoryProvider = wishListTransactionFlowFactoryProvider;
    this.bagTransactionFlowFactoryProvider = bagTransactionFlowFactoryProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  /**
   * Same as the constructor, offered as a static method with the same parameter order.
   */
  public static WishListOldAdapter_Factory_Factory create(
      Provider<WishListSyncLoginOptionalFlow> loginOptionalFlowProvider,
      Provider<WishListTransactionOldFlow.Factory> wishListTransactionFlowFactoryProvider,
      Provider<BagTransactionOldFlow.Factory> bagTransactionFlowFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider, Provider<TrackerFacade> appTrackerProvider) {
    return new WishListOldAdapter_Factory_Factory(loginOptionalFlowProvider, wishListTransactionFlowFactoryProvider, bagTransactionFlowFactoryProvider, accountAppSettingProvider, countryOldAppSettingProvider, sessionManagerProvider, imageUrlFactoryProvider, appTrackerProvider);
  }

  /**
   * Arguments go to the WishListOldAdapter.Factory constructor by position, so this order must
   * stay in step with that constructor's parameters. Each call creates a new object.
   */
  public static WishListOldAdapter.Factory newInstance(
      WishListSyncLoginOptionalFlow loginOptionalFlow,
      WishListTransactionOldFlow.Factory wishListTransactionFlowFactory,
      BagTransactionOldFlow.Factory bagTransactionFlowFactory,
      AccountAppSetting accountAppSetting, CountryOldAppSetting countryOldAppSetting,
      SessionManager sessionManager, ImageUrlFactory imageUrlFactory, TrackerFacade appTracker) {
    return new WishListOldAdapter.Factory(loginOptionalFlow, wishListTransactionFlowFactory, bagTransactionFlowFactory, accountAppSetting, countryOldAppSetting, sessionManager, imageUrlFactory, appTracker);
  }

  @Override
  public WishListOldAdapter.Factory get() {
    // Resolves all eight providers left to right in argument order, then builds. Whether a
    // provider returns a shared or a fresh value is up to its binding, but the returned Factory is
    // always new.
    return newInstance(loginOptionalFlowProvider.get(), wishListTransactionFlowFactoryProvider.get(), bagTransactionFlowFactoryProvider.get(), accountAppSettingProvider.get(), countryOldAppSettingProvider.get(), sessionManagerProvider.get(), imageUrlFactoryProvider.get(), appTrackerProvider.get());
  }
}
