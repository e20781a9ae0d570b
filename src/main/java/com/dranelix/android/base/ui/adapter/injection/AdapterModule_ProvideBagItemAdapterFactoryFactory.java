/*
 * Supplies BagItemOldAdapter.Factory to Dagger through AdapterModule.provideBagItemAdapterFactory.
 * The constructor or create() stores the module instance and five providers, and nothing is
 * resolved until get(). get() pulls each provider once, in declaration order, and passes the
 * values with the module to the static helper. The helper calls the module method and rejects a
 * null result, so every successful get() returns a newly built factory.
 */
package com.dranelix.android.base.ui.adapter.injection;

import com.dranelix.android.base.ui.adapter.bag.legacy.BagItemOldAdapter;
import com.dranelix.android.base.ui.flow.bag.BagSyncLoginOptionalFlow;
import com.dranelix.android.base.ui.flow.bag.legacy.BagTransactionOldFlow;
import com.dranelix.android.base.ui.flow.state.BagCountStateFlow;
import com.dranelix.android.base.ui.flow.wishlist.legacy.WishListTransactionOldFlow;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdapterModule_ProvideBagItemAdapterFactoryFactory implements Factory<BagItemOldAdapter.Factory> {
  private final AdapterModule module;

  private final Provider<BagSyncLoginOptionalFlow> loginOptionalFlowProvider;

  private final Provider<BagTransactionOldFlow.Factory> transactionFlowFactoryProvider;

  private final Provider<WishListTransactionOldFlow.Factory> wishListTransactionFlowFactoryProvider;

  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  /**
   * Resolved on each get() like the other providers, so a failure while building BagCountStateFlow
   * makes get() fail as well.
   */
  private final Provider<BagCountStateFlow> bagCountStateFlowProvider;

  public AdapterModule_ProvideBagItemAdapterFactoryFactory(AdapterModule module,
      Provider<BagSyncLoginOptionalFlow> loginOptionalFlowProvider,
      Provider<BagTransactionOldFlow.Factory> transactionFlowFactoryProvider,
      Provider<WishListTransactionOldFlow.Factory> wishListTransactionFlowFactoryProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<BagCountStateFlow> bagCountStateFlowProvider) {
    this.module = module;
    this.loginOptionalFlowProvider = loginOptionalFlowProvider;
    this.transactionFlowFactoryProvider = transactionFlowFactoryProvider;
    this.wishListTransactionFlowFactoryProvider = wishListTransactionFlowFactoryProvider;
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
    this.bagCountStateFlowProvider = bagCountStateFlowProvider;
  }

  @Override
  public BagItemOldAdapter.Factory get() {
    // Arguments must stay in the order the helper and the module method expect: login flow, bag
    // transaction factory, wish-list transaction factory, image URL factory, bag count flow.
    return provideBagItemAdapterFactory(module, loginOptionalFlowProvider.get(), transactionFlowFactoryProvider.get(), wishListTransactionFlowFactoryProvider.get(), imageUrlFactoryProvider.get(), bagCountStateFlowProvider.get());
  }

  /**
   * Only wraps the arguments; it neither checks nor resolves the providers.
   */
  public static AdapterModule_ProvideBagItemAdapterFactoryFactory create(AdapterModule module,
      Provider<BagSyncLoginOptionalFlow> loginOptionalFlowProvider,
      Provider<BagTransactionOldFlow.Factory> transactionFlowFactoryProvider,
      Provider<WishListTransactionOldFlow.Factory> wishListTransactionFlowFactoryProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<BagCountStateFlow> bagCountStateFlowProvider) {
    return new AdapterModule_ProvideBagItemAdapterFactoryFactory(module, loginOptionalFlowProvider, transactionFlowFactoryProvider, wishListTransactionFlowFactoryProvider, imageUrlFactoryProvider, bagCountStateFlowProvider);
  }

  /**
   * Static so callers holding resolved values can bypass providers. checkNotNull turns a null from
   * the module into a NullPointerException with the quoted message.
   */
  public static BagItemOldAdapter.Factory provideBagItemAdapterFactory(AdapterModule instance,
      BagSyncLoginOptionalFlow loginOptionalFlow, BagTransactionOldFlow.Factory transactionFlowFactory,
      WishListTransactionOldFlow.Factory wishListTransactionFlowFactory,
      ImageUrlFactory imageUrlFactory, BagCountStateFlow bagCountStateFlow) {
    return Preconditions.checkNotNull(instance.provideBagItemAdapterFactory(loginOptionalFlow, transactionFlowFactory, wishListTransactionFlowFactory, imageUrlFactory, bagCountStateFlow), "Cannot return null from a non-@Nullable @Provides method");
  }
}
