/*
 * Supplies BagItemOldAdapter.Factory instances through Dagger's Factory interface. The constructor
 * or create stores four providers. Each get call asks every provider for its value and passes the
 * four values, in declaration order, to a new BagItemOldAdapter.Factory. Nothing is cached here,
 * so every get builds a separate instance.
 */
package com.dranelix.android.apps.ui.adapter.bag.legacy;

import com.dranelix.android.apps.ui.flow.bag.BagSyncLoginOptionalFlow;
import com.dranelix.android.apps.ui.flow.bag.legacy.BagTransactionOldFlow;
import com.dranelix.android.apps.ui.flow.wishlist.legacy.WishListTransactionOldFlow;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagItemOldAdapter_Factory_Factory implements Factory<BagItemOldAdapter.Factory> {
  private final Provider<BagSyncLoginOptionalFlow> loginOptionalFlowProvider;

  private final Provider<BagTransactionOldFlow.Factory> transactionFlowFactoryProvider;

  private final Provider<WishListTransactionOldFlow.Factory> wishListTransactionFlowFactoryProvider;

  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  public BagItemOldAdapter_Factory_Factory(
      Provider<BagSyncLoginOptionalFlow> loginOptionalFlowProvider,
      Provider<BagTransactionOldFlow.Factory> transactionFlowFactoryProvider,
      Provider<WishListTransactionOldFlow.Factory> wishListTransactionFlowFactoryProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider) {
    // Assert statements run only when assertions are enabled at runtime. With them off, a null
    // provider is stored here and is first dereferenced when get calls it.
    assert loginOptionalFlowProvider != null;
    this.loginOptionalFlowProvider = loginOptionalFlowProvider;
    assert transactionFlowFactoryProvider != null;
    this.transactionFlowFactoryProvider = transactionFlowFactoryProvider;
    assert wishListTransactionFlowFactoryProvider != null;
    this.wishListTransactionFlowFactoryProvider = wishListTransactionFlowFactoryProvider;
    assert imageUrlFactoryProvider != null;
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
  }

  @Override
  public BagItemOldAdapter.Factory get() {
    // The providers are queried anew on every call, so whether the flows and image factory are
    // shared between results depends on each provider's own binding.
    return new BagItemOldAdapter.Factory(
        loginOptionalFlowProvider.get(),
        transactionFlowFactoryProvider.get(),
        wishListTransactionFlowFactoryProvider.get(),
        imageUrlFactoryProvider.get());
  }

  /**
   * Static alternative to the constructor that returns the instance typed as Factory, so callers
   * rely only on the get contract.
   */
  public static Factory<BagItemOldAdapter.Factory> create(
      Provider<BagSyncLoginOptionalFlow> loginOptionalFlowProvider,
      Provider<BagTransactionOldFlow.Factory> transactionFlowFactoryProvider,
      Provider<WishListTransactionOldFlow.Factory> wishListTransactionFlowFactoryProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider) {
    return new BagItemOldAdapter_Factory_Factory(
        loginOptionalFlowProvider,
        transactionFlowFactoryProvider,
        wishListTransactionFlowFactoryProvider,
        imageUrlFactoryProvider);
  }
}
