/*
 * Supplies a WishListTransactionOldFlow.Factory by handing a WishListOldObservables from the
 * stored Provider to the FlowModule. get() delegates to the static provide method, which throws if
 * the module returns null. Because the module is called on every get(), no result is shared unless
 * the module itself shares it.
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.legacy.WishListOldObservables;
import com.dranelix.android.base.ui.flow.wishlist.legacy.WishListTransactionOldFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowModule_ProvideWishListTransactionFlowFactoryFactory implements Factory<WishListTransactionOldFlow.Factory> {
  private final FlowModule module;

  private final Provider<WishListOldObservables> observablesProvider;

  public FlowModule_ProvideWishListTransactionFlowFactoryFactory(FlowModule module,
      Provider<WishListOldObservables> observablesProvider) {
    this.module = module;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public WishListTransactionOldFlow.Factory get() {
    // Resolving the provider here defers creating the observables until a factory is actually
    // requested.
    return provideWishListTransactionFlowFactory(module, observablesProvider.get());
  }

  public static FlowModule_ProvideWishListTransactionFlowFactoryFactory create(FlowModule module,
      Provider<WishListOldObservables> observablesProvider) {
    return new FlowModule_ProvideWishListTransactionFlowFactoryFactory(module, observablesProvider);
  }

  public static WishListTransactionOldFlow.Factory provideWishListTransactionFlowFactory(
      FlowModule instance, WishListOldObservables observables) {
    // This is the single path to the module method; both get() and direct static callers pass
    // through the same null check.
    return Preconditions.checkNotNull(instance.provideWishListTransactionFlowFactory(observables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
