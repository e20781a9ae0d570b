package com.dranelix.android.base.ui.viewmodel.wishlist;

import com.dranelix.android.base.ui.livedata.state.NetworkLiveData;
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel_MembersInjector;
import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import f.a.a;

/**
 * Works like the register injector: one base field and one own field, both set on an existing
 * instance.
 */
public final class WishListViewModel_MembersInjector implements MembersInjector<WishListViewModel> {
  private final a<NetworkLiveData> isConnectedLiveDataProvider;

  private final a<WishListRepository> repositoryProvider;

  public WishListViewModel_MembersInjector(a<NetworkLiveData> isConnectedLiveDataProvider,
      a<WishListRepository> repositoryProvider) {
    this.isConnectedLiveDataProvider = isConnectedLiveDataProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<WishListViewModel> create(
      a<NetworkLiveData> isConnectedLiveDataProvider,
      a<WishListRepository> repositoryProvider) {
    return new WishListViewModel_MembersInjector(isConnectedLiveDataProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(WishListViewModel instance) {
    // Nothing is cached here, so every call reads both sources again.
    BaseViewModel_MembersInjector.injectIsConnectedLiveData(instance, isConnectedLiveDataProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Writes the repository field directly, so that field must not become private.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.wishlist.WishListViewModel.repository")
  public static void injectRepository(WishListViewModel instance, WishListRepository repository) {
    instance.repository = repository;
  }
}
