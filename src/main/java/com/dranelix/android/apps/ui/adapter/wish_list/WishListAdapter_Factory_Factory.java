/*
 * Supplies WishListAdapter.Factory instances for Dagger. The constructor or create stores five
 * providers, and each get call asks every provider for its value and passes the five values to a
 * new WishListAdapter.Factory. Nothing is cached here, so each get returns a fresh factory.
 * Whether the dependencies inside it are shared depends on how the providers were bound.
 */
package com.dranelix.android.apps.ui.adapter.wish_list;

import com.dranelix.android.apps.core.persistence.settings.AccountAppSetting;
import com.dranelix.android.apps.ui.flow.bag.BagTransactionFlow;
import com.dranelix.android.apps.ui.flow.wishlist.WishListSyncLoginOptionalFlow;
import com.dranelix.android.apps.ui.flow.wishlist.WishListTransactionFlow;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListAdapter_Factory_Factory implements Factory<WishListAdapter.Factory> {
  private final Provider<WishListSyncLoginOptionalFlow> loginOptionalFlowProvider;

  private final Provider<WishListTransactionFlow.Factory> wishListTransactionFlowFactoryProvider;

  private final Provider<BagTransactionFlow.Factory> bagTransactionFlowFactoryProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  public WishListAdapter_Factory_Factory(
      Provider<WishListSyncLoginOptionalFlow> loginOptionalFlowProvider,
      Provider<WishListTransactionFlow.Factory> wishListTransactionFlowFactoryProvider,
      Provider<BagTransactionFlow.Factory> bagTransactionFlowFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider) {
    // These null checks run only when assertions are enabled. Otherwise a null provider is stored
    // here and only fails with an exception when get reads it.
    assert loginOptionalFlowProvider != null;
    this.loginOptionalFlowProvider = loginOptionalFlowProvider;
    assert wishListTransactionFlowFactoryProvider != null;
    this.wishListTransactionFlowFactoryProvider = wishListTransactionFlowFactoryProvider;
    assert bagTransactionFlowFactoryProvider != null;
    this.bagTransactionFlowFactoryProvider = bagTransactionFlowFactoryProvider;
    assert accountAppSettingProvider != null;
    this.accountAppSettingProvider = accountAppSettingProvider;
    assert imageUrlFactoryProvider != null;
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
  }

  @Override
  public WishListAdapter.Factory get() {
    // The providers are read here rather than in the constructor, so the dependencies are obtained
    // only when a factory is requested. They are passed by position, so their order must match the
    // parameters of WishListAdapter.Factory's constructor.
    return new WishListAdapter.Factory(
        loginOptionalFlowProvider.get(),
        wishListTransactionFlowFactoryProvider.get(),
        bagTransactionFlowFactoryProvider.get(),
        accountAppSettingProvider.get(),
        imageUrlFactoryProvider.get());
  }

  /**
   * Static entry point that wraps the same five providers, exactly as calling the constructor
   * does.
   */
  public static Factory<WishListAdapter.Factory> create(
      Provider<WishListSyncLoginOptionalFlow> loginOptionalFlowProvider,
      Provider<WishListTransactionFlow.Factory> wishListTransactionFlowFactoryProvider,
      Provider<BagTransactionFlow.Factory> bagTransactionFlowFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider) {
    return new WishListAdapter_Factory_Factory(
        loginOptionalFlowProvider,
        wishListTransactionFlowFactoryProvider,
        bagTransactionFlowFactoryProvider,
        accountAppSettingProvider,
        imageUrlFactoryProvider);
  }
}
