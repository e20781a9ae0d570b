/*
 * Injects a PorterLandingViewModel's fields: the network LiveData handled by the base-class
 * helper, plus factories for the legacy bag and wish-list transaction flows. The three providers
 * are held from construction. Each injectMembers call pulls one value from each provider and
 * writes them in a fixed order, base-class field first. The static inject methods let other code
 * set a single field without building the injector.
 */
package com.dranelix.android.base.ui.viewmodel.porter;

import com.dranelix.android.base.ui.flow.bag.legacy.BagTransactionOldFlow;
import com.dranelix.android.base.ui.flow.wishlist.legacy.WishListTransactionOldFlow;
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData;
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PorterLandingViewModel_MembersInjector implements MembersInjector<PorterLandingViewModel> {
  private final Provider<NetworkLiveData> isConnectedLiveDataProvider;

  /**
   * Supplies the BagTransactionOldFlow.Factory written into bagTransactionFactory. It is held as a
   * Provider, so the value is fetched at injection time rather than when the injector is built.
   */
  private final Provider<BagTransactionOldFlow.Factory> bagTransactionFactoryProvider;

  private final Provider<WishListTransactionOldFlow.Factory> wishListTransactionFactoryProvider;

  public PorterLandingViewModel_MembersInjector(
      Provider<NetworkLiveData> isConnectedLiveDataProvider,
      Provider<BagTransactionOldFlow.Factory> bagTransactionFactoryProvider,
      Provider<WishListTransactionOldFlow.Factory> wishListTransactionFactoryProvider) {
    this.isConnectedLiveDataProvider = isConnectedLiveDataProvider;
    this.bagTransactionFactoryProvider = bagTransactionFactoryProvider;
    this.wishListTransactionFactoryProvider = wishListTransactionFactoryProvider;
  }

  public static MembersInjector<PorterLandingViewModel> create(
      Provider<NetworkLiveData> isConnectedLiveDataProvider,
      Provider<BagTransactionOldFlow.Factory> bagTransactionFactoryProvider,
      Provider<WishListTransactionOldFlow.Factory> wishListTransactionFactoryProvider) {
    return new PorterLandingViewModel_MembersInjector(isConnectedLiveDataProvider, bagTransactionFactoryProvider, wishListTransactionFactoryProvider);
  }

  @Override
  public void injectMembers(PorterLandingViewModel instance) {
    // Delegates to the base class's injector, so the network LiveData field is set by the base
    // class's own helper rather than duplicated here.
    BaseViewModel_MembersInjector.injectIsConnectedLiveData(instance, isConnectedLiveDataProvider.get());
    injectBagTransactionFactory(instance, bagTransactionFactoryProvider.get());
    injectWishListTransactionFactory(instance, wishListTransactionFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.porter.PorterLandingViewModel.bagTransactionFactory")
  public static void injectBagTransactionFactory(PorterLandingViewModel instance,
      BagTransactionOldFlow.Factory bagTransactionFactory) {
    instance.bagTransactionFactory = bagTransactionFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.porter.PorterLandingViewModel.wishListTransactionFactory")
  public static void injectWishListTransactionFactory(PorterLandingViewModel instance,
      WishListTransactionOldFlow.Factory wishListTransactionFactory) {
    // Assigns the field directly; no null check happens here, so whatever the caller passes is
    // stored.
    instance.wishListTransactionFactory = wishListTransactionFactory;
  }
}
