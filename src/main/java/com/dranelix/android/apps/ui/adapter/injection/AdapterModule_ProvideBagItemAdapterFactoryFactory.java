/*
 * Adapts AdapterModule.provideBagItemAdapterFactory to dagger's Factory interface. It stores the
 * module and one provider per parameter of that method. Each get() resolves all five dependencies
 * in parameter order and calls the module method. Nothing is cached in this class, so every get()
 * produces a new result.
 */
package com.dranelix.android.apps.ui.adapter.injection;

import com.dranelix.android.apps.ui.adapter.bag.legacy.BagItemOldAdapter;
import com.dranelix.android.apps.ui.flow.bag.BagSyncLoginOptionalFlow;
import com.dranelix.android.apps.ui.flow.bag.legacy.BagTransactionOldFlow;
import com.dranelix.android.apps.ui.flow.state.BagCountStateFlow;
import com.dranelix.android.apps.ui.flow.wishlist.legacy.WishListTransactionOldFlow;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The field types mirror the module method's parameters one for one. Adding a parameter there
 * needs a matching provider here, in the constructor and in create.
 */
public final class AdapterModule_ProvideBagItemAdapterFactoryFactory implements Factory<BagItemOldAdapter.Factory> {
  private final AdapterModule module;
  private final Provider<BagSyncLoginOptionalFlow> loginOptionalFlowProvider;
  private final Provider<BagTransactionOldFlow.Factory> transactionFlowFactoryProvider;
  private final Provider<WishListTransactionOldFlow.Factory> wishListTransactionFlowFactoryProvider;
  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;
  /**
   * Resolved on every get() like the others, because the module method declares a
   * BagCountStateFlow parameter.
   */
  private final Provider<BagCountStateFlow> bagCountStateFlowProvider;

  public AdapterModule_ProvideBagItemAdapterFactoryFactory(AdapterModule module,
      Provider<BagSyncLoginOptionalFlow> loginOptionalFlowProvider,
      Provider<BagTransactionOldFlow.Factory> transactionFlowFactoryProvider,
      Provider<WishListTransactionOldFlow.Factory> wishListTransactionFlowFactoryProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<BagCountStateFlow> bagCountStateFlowProvider) {
    // These null checks run only when Java assertions are enabled, and they follow the parameter
    // order.
    assert module != null;
    this.module = module;
    assert loginOptionalFlowProvider != null;
    this.loginOptionalFlowProvider = loginOptionalFlowProvider;
    assert transactionFlowFactoryProvider != null;
    this.transactionFlowFactoryProvider = transactionFlowFactoryProvider;
    assert wishListTransactionFlowFactoryProvider != null;
    this.wishListTransactionFlowFactoryProvider = wishListTransactionFlowFactoryProvider;
    assert imageUrlFactoryProvider != null;
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
    assert bagCountStateFlowProvider != null;
    this.bagCountStateFlowProvider = bagCountStateFlowProvider;
  }

  @Override
  public BagItemOldAdapter.Factory get() {
    // Java evaluates arguments left to right, so the providers are asked in declared order: login
    // flow, bag transaction factory, wish-list transaction factory, image URL factory, then bag
    // count flow. A provider that throws stops the ones after it.
    return Preconditions.checkNotNull(
        module.provideBagItemAdapterFactory(
            loginOptionalFlowProvider.get(),
            transactionFlowFactoryProvider.get(),
            wishListTransactionFlowFactoryProvider.get(),
            imageUrlFactoryProvider.get(),
            bagCountStateFlowProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation helper taking the same six arguments in constructor order.
   */
  public static Factory<BagItemOldAdapter.Factory> create(
      AdapterModule module,
      Provider<BagSyncLoginOptionalFlow> loginOptionalFlowProvider,
      Provider<BagTransactionOldFlow.Factory> transactionFlowFactoryProvider,
      Provider<WishListTransactionOldFlow.Factory> wishListTransactionFlowFactoryProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<BagCountStateFlow> bagCountStateFlowProvider) {
    return new AdapterModule_ProvideBagItemAdapterFactoryFactory(
        module,
        loginOptionalFlowProvider,
        transactionFlowFactoryProvider,
        wishListTransactionFlowFactoryProvider,
        imageUrlFactoryProvider,
        bagCountStateFlowProvider);
  }
}
