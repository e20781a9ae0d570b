/*
 * Builds WishListFormViewModelFactory objects from three providers: network state LiveData, the
 * multiple-wish-list repository and the tracker facade. get() resolves all three at call time and
 * passes them to newInstance, which calls the constructor. create only wraps the providers and
 * resolves none of them.
 */
package com.dranelix.android.base.ui.viewmodel.wishlist.form;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData;
import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListMultipleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListFormViewModelFactory_Factory implements Factory<WishListFormViewModelFactory> {
  private final Provider<NetworkLiveData> networkLiveDataProvider;

  private final Provider<WishListMultipleRepository> multipleWishListRepositoryProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  public WishListFormViewModelFactory_Factory(Provider<NetworkLiveData> networkLiveDataProvider,
      Provider<WishListMultipleRepository> multipleWishListRepositoryProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.networkLiveDataProvider = networkLiveDataProvider;
    this.multipleWishListRepositoryProvider = multipleWishListRepositoryProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public WishListFormViewModelFactory get() {
    // Java evaluates arguments left to right, so the providers are asked in the order network,
    // repository, tracker; a provider that throws stops creation before the constructor runs.
    return newInstance(networkLiveDataProvider.get(), multipleWishListRepositoryProvider.get(), appTrackerProvider.get());
  }

  public static WishListFormViewModelFactory_Factory create(
      Provider<NetworkLiveData> networkLiveDataProvider,
      Provider<WishListMultipleRepository> multipleWishListRepositoryProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new WishListFormViewModelFactory_Factory(networkLiveDataProvider, multipleWishListRepositoryProvider, appTrackerProvider);
  }

  /**
   * Takes ready values instead of providers, so a caller that already holds the dependencies can
   * build the factory without this class's state.
   */
  public static WishListFormViewModelFactory newInstance(NetworkLiveData networkLiveData,
      WishListMultipleRepository multipleWishListRepository, TrackerFacade appTracker) {
    return new WishListFormViewModelFactory(networkLiveData, multipleWishListRepository, appTracker);
  }
}
