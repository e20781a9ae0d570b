/*
 * Builds ProductDetailsRecyclerAdapterImpl objects for Dagger from a Provider of the adapter's
 * Callback. get resolves the callback and passes it to newInstance, which calls the adapter's
 * constructor. create and the constructor only store the provider.
 */
package com.dranelix.android.base.zlayer.features.productdetails.view.list;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsRecyclerAdapterImpl_Factory implements Factory<ProductDetailsRecyclerAdapterImpl> {
  private final Provider<ProductDetailsRecyclerAdapter.Callback> callbackProvider;

  public ProductDetailsRecyclerAdapterImpl_Factory(Provider<ProductDetailsRecyclerAdapter.Callback> callbackProvider) {
    this.callbackProvider = callbackProvider;
  }

  @Override
  public ProductDetailsRecyclerAdapterImpl get() {
    // The callback is fetched on every get, so each adapter receives whatever instance the
    // Callback binding yields at that moment.
    return newInstance(callbackProvider.get());
  }

  public static ProductDetailsRecyclerAdapterImpl_Factory create(
      Provider<ProductDetailsRecyclerAdapter.Callback> callbackProvider) {
    return new ProductDetailsRecyclerAdapterImpl_Factory(callbackProvider);
  }

  public static ProductDetailsRecyclerAdapterImpl newInstance(ProductDetailsRecyclerAdapter.Callback callback) {
    return new ProductDetailsRecyclerAdapterImpl(callback);
  }
}
