/*
 * Builds WishListTransactionOldFlow objects for the legacy package from a WishListOldObservables,
 * a WishListTransactionAction and a ProductItem. A provider for each of the three is kept as a
 * final field. get() reads them in the order observables, action, item, and newInstance passes
 * them straight to the flow's constructor. Unlike the new flow's factory, the action here is a
 * typed value rather than an int, and the item is a whole ProductItem rather than an id string.
 */
package com.dranelix.android.base.ui.flow.wishlist.legacy;

import com.dranelix.android.base.core.rx.observable.api.legacy.WishListOldObservables;
import com.dranelix.api.client.wishlist.pojo.WishListTransactionAction;
import com.dranelix.persistence.database.ormlite.models.ProductItem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListTransactionOldFlow_Factory implements Factory<WishListTransactionOldFlow> {
  private final Provider<WishListOldObservables> observablesProvider;

  private final Provider<WishListTransactionAction> actionProvider;

  private final Provider<ProductItem> itemProvider;

  public WishListTransactionOldFlow_Factory(
      Provider<WishListOldObservables> observablesProvider,
      Provider<WishListTransactionAction> actionProvider, Provider<ProductItem> itemProvider) {
    this.observablesProvider = observablesProvider;
    this.actionProvider = actionProvider;
    this.itemProvider = itemProvider;
  }

  @Override
  public WishListTransactionOldFlow get() {
    // Each get() reads all three providers again, so a provider that returns a new value per call
    // yields a flow tied to that call's action and item.
    return newInstance(observablesProvider.get(), actionProvider.get(), itemProvider.get());
  }

  public static WishListTransactionOldFlow_Factory create(
      Provider<WishListOldObservables> observablesProvider,
      Provider<WishListTransactionAction> actionProvider, Provider<ProductItem> itemProvider) {
    return new WishListTransactionOldFlow_Factory(observablesProvider, actionProvider, itemProvider);
  }

  public static WishListTransactionOldFlow newInstance(WishListOldObservables observables,
      WishListTransactionAction action, ProductItem productItem) {
    return new WishListTransactionOldFlow(observables, action, productItem);
  }
}
