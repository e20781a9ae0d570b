/*
 * Builds the nested BagNewObservables.BagRequestBuilder.Factory from four bag request factories:
 * order calculation, bag count, add to bag and remove from bag. Unlike the factories above, this
 * one injects no fields. get() just resolves the four providers and passes their values to
 * newInstance, which calls the nested class's constructor. Because it implements Factory of that
 * nested type, it can also act as the provider that BagNewObservables_Factory needs for its first
 * argument.
 */
package com.dranelix.android.base.core.rx.observable.api;

import com.obrario.wcs.bag.addtobag.AddToBagFactory;
import com.obrario.wcs.bag.getbagcount.GetBagCountFactory;
import com.obrario.wcs.bag.ordercalculate.OrderCalculateFactory;
import com.obrario.wcs.bag.removefrombag.RemoveFromBagFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagNewObservables_BagRequestBuilder_Factory_Factory implements Factory<BagNewObservables.BagRequestBuilder.Factory> {
  private final Provider<OrderCalculateFactory> orderCalculateFactoryProvider;

  private final Provider<GetBagCountFactory> getBagCountFactoryProvider;

  private final Provider<AddToBagFactory> addToBagFactoryProvider;

  private final Provider<RemoveFromBagFactory> removeFromBagFactoryProvider;

  /**
   * Only stores providers; nothing is resolved until get().
   */
  public BagNewObservables_BagRequestBuilder_Factory_Factory(
      Provider<OrderCalculateFactory> orderCalculateFactoryProvider,
      Provider<GetBagCountFactory> getBagCountFactoryProvider,
      Provider<AddToBagFactory> addToBagFactoryProvider,
      Provider<RemoveFromBagFactory> removeFromBagFactoryProvider) {
    this.orderCalculateFactoryProvider = orderCalculateFactoryProvider;
    this.getBagCountFactoryProvider = getBagCountFactoryProvider;
    this.addToBagFactoryProvider = addToBagFactoryProvider;
    this.removeFromBagFactoryProvider = removeFromBagFactoryProvider;
  }

  @Override
  public BagNewObservables.BagRequestBuilder.Factory get() {
    // The provider values are passed positionally in the constructor's order: order calculation,
    // bag count, add, remove.
    return newInstance(orderCalculateFactoryProvider.get(), getBagCountFactoryProvider.get(), addToBagFactoryProvider.get(), removeFromBagFactoryProvider.get());
  }

  public static BagNewObservables_BagRequestBuilder_Factory_Factory create(
      Provider<OrderCalculateFactory> orderCalculateFactoryProvider,
      Provider<GetBagCountFactory> getBagCountFactoryProvider,
      Provider<AddToBagFactory> addToBagFactoryProvider,
      Provider<RemoveFromBagFactory> removeFromBagFactoryProvider) {
    return new BagNewObservables_BagRequestBuilder_Factory_Factory(orderCalculateFactoryProvider, getBagCountFactoryProvider, addToBagFactoryProvider, removeFromBagFactoryProvider);
  }

  /**
   * Builds the nested factory directly from already resolved values, with no further injection
   * needed.
   */
  public static BagNewObservables.BagRequestBuilder.Factory newInstance(
      OrderCalculateFactory orderCalculateFactory, GetBagCountFactory getBagCountFactory,
      AddToBagFactory addToBagFactory, RemoveFromBagFactory removeFromBagFactory) {
    return new BagNewObservables.BagRequestBuilder.Factory(orderCalculateFactory, getBagCountFactory, addToBagFactory, removeFromBagFactory);
  }
}
