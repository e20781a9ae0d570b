/*
 * Supplies WishListOldAdapter.Factory objects by combining an AdapterModule with nine providers.
 * These cover the login-optional flow, the wish list and bag transaction flow factories, account
 * and country settings, the session manager, the image URL factory, the bag count state flow and
 * the tracker facade. The constructor and create only store these providers; get() resolves all
 * nine when called and passes them through the static provide method to the module. That static
 * method rejects a null module result with NullPointerException. Since this class caches nothing,
 * each get() asks the providers and the module again.
 */
package com.dranelix.android.base.ui.adapter.injection;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.adapter.wish_list.legacy.WishListOldAdapter;
import com.dranelix.android.base.ui.flow.bag.legacy.BagTransactionOldFlow;
import com.dranelix.android.base.ui.flow.state.BagCountStateFlow;
import com.dranelix.android.base.ui.flow.wishlist.WishListSyncLoginOptionalFlow;
import com.dranelix.android.base.ui.flow.wishlist.legacy.WishListTransactionOldFlow;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdapterModule_ProvideWishListAdapterFactoryFactory
    implements Factory<WishListOldAdapter.Factory> {
  /**
   * Target of every call; its provideWishListAdapterFactory builds the returned factory.
   */
  private final AdapterModule module;

  private final Provider<WishListSyncLoginOptionalFlow> loginOptionalFlowProvider;

  /**
   * Supplies a factory, not a flow; the module receives the factory object itself.
   */
  private final Provider<WishListTransactionOldFlow.Factory> transactionFlowFactoryProvider;

  private final Provider<BagTransactionOldFlow.Factory> bagTransactionFlowFactoryProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  private final Provider<BagCountStateFlow> bagCountStateFlowProvider;

  /**
   * Holds a TrackerFacade provider whose value is passed to the module as its last argument.
   */
  private final Provider<TrackerFacade> appTrackerProvider;

  public AdapterModule_ProvideWishListAdapterFactoryFactory(AdapterModule module,
      Provider<WishListSyncLoginOptionalFlow> loginOptionalFlowProvider,
      Provider<WishListTransactionOldFlow.Factory> transactionFlowFactoryProvider,
      Provider<BagTransactionOldFlow.Factory> bagTransactionFlowFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<BagCountStateFlow> bagCountStateFlowProvider, Provider<TrackerFacade> appTrackerProvider) {
    // Fields are assigned without null checks, so a null provider surfaces only when get()
    // dereferences it.
    this.module = module;
    this.loginOptionalFlowProvider = loginOptionalFlowProvider;
    this.transactionFlowFactoryProvider = transactionFlowFactoryProvider;
    this.bagTransactionFlowFactoryProvider = bagTransactionFlowFactoryProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
    this.bagCountStateFlowProvider = bagCountStateFlowProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  /**
   * Mirrors the constructor's ten parameters in the same order; no provider is called.
   */
  public static AdapterModule_ProvideWishListAdapterFactoryFactory create(AdapterModule module,
      Provider<WishListSyncLoginOptionalFlow> loginOptionalFlowProvider,
      Provider<WishListTransactionOldFlow.Factory> transactionFlowFactoryProvider,
      Provider<BagTransactionOldFlow.Factory> bagTransactionFlowFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<BagCountStateFlow> bagCountStateFlowProvider, Provider<TrackerFacade> appTrackerProvider) {
    return new AdapterModule_ProvideWishListAdapterFactoryFactory(module, loginOptionalFlowProvider, transactionFlowFactoryProvider, bagTransactionFlowFactoryProvider, accountAppSettingProvider, countryOldAppSettingProvider, sessionManagerProvider, imageUrlFactoryProvider, bagCountStateFlowProvider, appTrackerProvider);
  }

  /**
   * Can be called directly with resolved values, skipping the providers; the values reach the
   * module in this same order.
   */
  public static WishListOldAdapter.Factory provideWishListAdapterFactory(AdapterModule module,
      WishListSyncLoginOptionalFlow loginOptionalFlow,
      WishListTransactionOldFlow.Factory transactionFlowFactory,
      BagTransactionOldFlow.Factory bagTransactionFlowFactory,
      AccountAppSetting accountAppSetting, CountryOldAppSetting countryOldAppSetting,
      SessionManager sessionManager, ImageUrlFactory imageUrlFactory,
      BagCountStateFlow bagCountStateFlow, TrackerFacade appTracker) {
    // A null return from the module becomes NullPointerException with this message, so get() never
    // returns null.
    return Preconditions.checkNotNull(module.provideWishListAdapterFactory(loginOptionalFlow, transactionFlowFactory, bagTransactionFlowFactory, accountAppSetting, countryOldAppSetting, sessionManager, imageUrlFactory, bagCountStateFlow, appTracker), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WishListOldAdapter.Factory get() {
    // Resolves each provider once per call, left to right, with the login-optional flow first and
    // the tracker facade last, before invoking the module.
    return provideWishListAdapterFactory(module, loginOptionalFlowProvider.get(), transactionFlowFactoryProvider.get(), bagTransactionFlowFactoryProvider.get(), accountAppSettingProvider.get(), countryOldAppSettingProvider.get(), sessionManagerProvider.get(), imageUrlFactoryProvider.get(), bagCountStateFlowProvider.get(), appTrackerProvider.get());
  }
}
