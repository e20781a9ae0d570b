/*
 * Dagger factory that builds a WishListOldAdapter.Factory from six injected providers. The
 * providers are stored at construction, and nothing is resolved until get() is called. Each get()
 * asks every provider for its value and passes the results, in a fixed order, to the adapter
 * factory's constructor.
 */
package com.dranelix.android.apps.ui.adapter.wish_list.legacy;

import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.ui.flow.bag.legacy.BagTransactionOldFlow;
import com.dranelix.android.apps.ui.flow.wishlist.WishListSyncLoginOptionalFlow;
import com.dranelix.android.apps.ui.flow.wishlist.legacy.WishListTransactionOldFlow;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field holds one provider, and each one supplies exactly one constructor argument of
 * WishListOldAdapter.Factory.
 */
public final class WishListOldAdapter_Factory_Factory implements Factory<WishListOldAdapter.Factory> {
  private final Provider<WishListSyncLoginOptionalFlow> loginOptionalFlowProvider;

  private final Provider<WishListTransactionOldFlow.Factory> wishListTransactionFlowFactoryProvider;

  private final Provider<BagTransactionOldFlow.Factory> bagTransactionFlowFactoryProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  /**
   * Each assert runs only when the JVM has assertions enabled. Otherwise a null provider is stored
   * silently and surfaces later as a NullPointerException inside get().
   */
  public WishListOldAdapter_Factory_Factory(Provider<WishListSyncLoginOptionalFlow> loginOptionalFlowProvider, Provider<WishListTransactionOldFlow.Factory> wishListTransactionFlowFactoryProvider, Provider<BagTransactionOldFlow.Factory> bagTransactionFlowFactoryProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<SessionManager> sessionManagerProvider, Provider<ImageUrlFactory> imageUrlFactoryProvider) {  

    assert loginOptionalFlowProvider != null;
    this.loginOptionalFlowProvider = loginOptionalFlowProvider;
    assert wishListTransactionFlowFactoryProvider != null;
    this.wishListTransactionFlowFactoryProvider = wishListTransactionFlowFactoryProvider;
    assert bagTransactionFlowFactoryProvider != null;
    this.bagTransactionFlowFactoryProvider = bagTransactionFlowFactoryProvider;
    assert accountAppSettingProvider != null;
    this.accountAppSettingProvider = accountAppSettingProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert imageUrlFactoryProvider != null;
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
  }

  /**
   * Builds a new WishListOldAdapter.Factory on every call. Java evaluates arguments left to right,
   * so the providers are queried in declared order: login flow, wish-list transaction factory, bag
   * transaction factory, account setting, session manager, then image URL factory. Whether two
   * calls share dependency instances depends only on what each Provider returns.
   */
  @Override
  public WishListOldAdapter.Factory get() {  
    return new WishListOldAdapter.Factory(loginOptionalFlowProvider.get(), wishListTransactionFlowFactoryProvider.get(), bagTransactionFlowFactoryProvider.get(), accountAppSettingProvider.get(), sessionManagerProvider.get(), imageUrlFactoryProvider.get());  }

  /**
   * Static entry point equivalent to calling the constructor. The argument order must match the
   * constructor's, since several parameters are providers of factory types that a reorder could
   * easily confuse.
   */
  public static Factory<WishListOldAdapter.Factory> create(Provider<WishListSyncLoginOptionalFlow> loginOptionalFlowProvider, Provider<WishListTransactionOldFlow.Factory> wishListTransactionFlowFactoryProvider, Provider<BagTransactionOldFlow.Factory> bagTransactionFlowFactoryProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<SessionManager> sessionManagerProvider, Provider<ImageUrlFactory> imageUrlFactoryProvider) {  
    return new WishListOldAdapter_Factory_Factory(loginOptionalFlowProvider, wishListTransactionFlowFactoryProvider, bagTransactionFlowFactoryProvider, accountAppSettingProvider, sessionManagerProvider, imageUrlFactoryProvider);
  }
}
