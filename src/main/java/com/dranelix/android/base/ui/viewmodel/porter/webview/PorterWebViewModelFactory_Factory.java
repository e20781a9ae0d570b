/*
 * Builds a PorterWebViewModelFactory from three dependencies: network LiveData and the legacy bag
 * and wish-list transaction flow factories. get reads one value from each provider and passes them
 * to newInstance in constructor order. Each call therefore constructs a new
 * PorterWebViewModelFactory unless the binding around this factory caches the result.
 */
package com.dranelix.android.base.ui.viewmodel.porter.webview;

import com.dranelix.android.base.ui.flow.bag.legacy.BagTransactionOldFlow;
import com.dranelix.android.base.ui.flow.wishlist.legacy.WishListTransactionOldFlow;
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PorterWebViewModelFactory_Factory implements Factory<PorterWebViewModelFactory> {
  private final Provider<NetworkLiveData> networkLiveDataProvider;

  private final Provider<BagTransactionOldFlow.Factory> bagTransactionFlowFactoryProvider;

  private final Provider<WishListTransactionOldFlow.Factory> wishListTransactionFlowFactoryProvider;

  public PorterWebViewModelFactory_Factory(
      Provider<NetworkLiveData> networkLiveDataProvider,
      Provider<BagTransactionOldFlow.Factory> bagTransactionFlowFactoryProvider,
      Provider<WishListTransactionOldFlow.Factory> wishListTransactionFlowFactoryProvider) {
    this.networkLiveDataProvider = networkLiveDataProvider;
    this.bagTransactionFlowFactoryProvider = bagTransactionFlowFactoryProvider;
    this.wishListTransactionFlowFactoryProvider = wishListTransactionFlowFactoryProvider;
  }

  @Override
  public PorterWebViewModelFactory get() {
    // Arguments are evaluated left to right, so any provider side effects happen network first,
    // then bag, then wish list.
    return newInstance(networkLiveDataProvider.get(), bagTransactionFlowFactoryProvider.get(), wishListTransactionFlowFactoryProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get is called.
   */
  public static PorterWebViewModelFactory_Factory create(
      Provider<NetworkLiveData> networkLiveDataProvider,
      Provider<BagTransactionOldFlow.Factory> bagTransactionFlowFactoryProvider,
      Provider<WishListTransactionOldFlow.Factory> wishListTransactionFlowFactoryProvider) {
    return new PorterWebViewModelFactory_Factory(networkLiveDataProvider, bagTransactionFlowFactoryProvider, wishListTransactionFlowFactoryProvider);
  }

  /**
   * Constructs directly from ready values, bypassing the providers, for callers that already hold
   * the three dependencies.
   */
  public static PorterWebViewModelFactory newInstance(NetworkLiveData networkLiveData,
      BagTransactionOldFlow.Factory bagTransactionFlowFactory,
      WishListTransactionOldFlow.Factory wishListTransactionFlowFactory) {
    return new PorterWebViewModelFactory(networkLiveData, bagTransactionFlowFactory, wishListTransactionFlowFactory);
  }
}
