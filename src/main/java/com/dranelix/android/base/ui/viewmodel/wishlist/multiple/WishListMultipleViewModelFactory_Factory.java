/*
 * Builds WishListMultipleViewModelFactory objects from six dependencies. These are network state
 * LiveData, the multiple-wish-list repository, the single wish list repository, the wish list
 * tracker, the session store and the sort option setting. get() resolves every provider at call
 * time and passes the values to newInstance in constructor order. Nothing is cached here, so two
 * get() calls ask each provider twice.
 */
package com.dranelix.android.base.ui.viewmodel.wishlist.multiple;

import com.dranelix.android.base.ui.livedata.state.NetworkLiveData;
import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListMultipleRepository;
import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListRepository;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.WishListSortOptionAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListMultipleViewModelFactory_Factory implements Factory<WishListMultipleViewModelFactory> {
  private final Provider<NetworkLiveData> networkLiveDataProvider;

  private final Provider<WishListMultipleRepository> multipleWishListRepositoryProvider;

  /**
   * Both wish list repositories are passed on; this one fills the third constructor slot, after
   * the multiple-wish-list repository.
   */
  private final Provider<WishListRepository> itemRepositoryProvider;

  private final Provider<WishListMultipleTracker> wishListMultipleTrackerProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  private final Provider<WishListSortOptionAppSetting> wishListSortOptionAppSettingProvider;

  public WishListMultipleViewModelFactory_Factory(Provider<NetworkLiveData> networkLiveDataProvider,
      Provider<WishListMultipleRepository> multipleWishListRepositoryProvider,
      Provider<WishListRepository> itemRepositoryProvider,
      Provider<WishListMultipleTracker> wishListMultipleTrackerProvider,
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<WishListSortOptionAppSetting> wishListSortOptionAppSettingProvider) {
    this.networkLiveDataProvider = networkLiveDataProvider;
    this.multipleWishListRepositoryProvider = multipleWishListRepositoryProvider;
    this.itemRepositoryProvider = itemRepositoryProvider;
    this.wishListMultipleTrackerProvider = wishListMultipleTrackerProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
    this.wishListSortOptionAppSettingProvider = wishListSortOptionAppSettingProvider;
  }

  @Override
  public WishListMultipleViewModelFactory get() {
    // Arguments are evaluated left to right, so the providers are asked in field order; if one
    // throws, the ones after it are never asked and no factory is built.
    return newInstance(networkLiveDataProvider.get(), multipleWishListRepositoryProvider.get(), itemRepositoryProvider.get(), wishListMultipleTrackerProvider.get(), appSessionStoreProvider.get(), wishListSortOptionAppSettingProvider.get());
  }

  /**
   * Stores the six providers without calling any of them, so building this factory does not create
   * the dependencies.
   */
  public static WishListMultipleViewModelFactory_Factory create(
      Provider<NetworkLiveData> networkLiveDataProvider,
      Provider<WishListMultipleRepository> multipleWishListRepositoryProvider,
      Provider<WishListRepository> itemRepositoryProvider,
      Provider<WishListMultipleTracker> wishListMultipleTrackerProvider,
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<WishListSortOptionAppSetting> wishListSortOptionAppSettingProvider) {
    return new WishListMultipleViewModelFactory_Factory(networkLiveDataProvider, multipleWishListRepositoryProvider, itemRepositoryProvider, wishListMultipleTrackerProvider, appSessionStoreProvider, wishListSortOptionAppSettingProvider);
  }

  /**
   * Parameter order must match the WishListMultipleViewModelFactory constructor; the two
   * repository parameters have different types, so swapping them fails to compile rather than
   * silently mixing them up.
   */
  public static WishListMultipleViewModelFactory newInstance(NetworkLiveData networkLiveData,
      WishListMultipleRepository multipleWishListRepository, WishListRepository itemRepository,
      WishListMultipleTracker wishListMultipleTracker, AppSessionStore appSessionStore,
      WishListSortOptionAppSetting wishListSortOptionAppSetting) {
    return new WishListMultipleViewModelFactory(networkLiveData, multipleWishListRepository, itemRepository, wishListMultipleTracker, appSessionStore, wishListSortOptionAppSetting);
  }
}
