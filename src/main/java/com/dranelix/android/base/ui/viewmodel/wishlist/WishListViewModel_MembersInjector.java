/*
 * Injects the two fields of an existing WishListViewModel: the connectivity LiveData inherited
 * from the base view model and the wish list repository. injectMembers pulls one value from each
 * provider per call and hands them to the base injector and then to injectRepository, in that
 * order.
 */
package com.dranelix.android.base.ui.viewmodel.wishlist;

import com.dranelix.android.base.ui.livedata.state.NetworkLiveData;
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel_MembersInjector;
import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WishListViewModel_MembersInjector implements MembersInjector<WishListViewModel> {
  private final Provider<NetworkLiveData> isConnectedLiveDataProvider;

  private final Provider<WishListRepository> repositoryProvider;

  public WishListViewModel_MembersInjector(Provider<NetworkLiveData> isConnectedLiveDataProvider,
      Provider<WishListRepository> repositoryProvider) {
    this.isConnectedLiveDataProvider = isConnectedLiveDataProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<WishListViewModel> create(
      Provider<NetworkLiveData> isConnectedLiveDataProvider,
      Provider<WishListRepository> repositoryProvider) {
    return new WishListViewModel_MembersInjector(isConnectedLiveDataProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(WishListViewModel instance) {
    BaseViewModel_MembersInjector.injectIsConnectedLiveData(instance, isConnectedLiveDataProvider.get());
    // The provider is asked on every injectMembers call, not when this injector is constructed.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.wishlist.WishListViewModel.repository")
  public static void injectRepository(WishListViewModel instance, WishListRepository repository) {
    // Direct assignment, so the repository field must be visible from this package; calling this
    // again replaces the earlier value.
    instance.repository = repository;
  }
}
