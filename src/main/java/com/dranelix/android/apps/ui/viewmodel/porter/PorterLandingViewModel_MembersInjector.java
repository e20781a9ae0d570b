/*
 * Dagger members injector that fills a PorterLandingViewModel's connectivity field and its bag and
 * wishlist transaction factories from three providers. The providers are stored at construction,
 * by the constructor or the static create method. Each injectMembers call then rejects a null
 * target and assigns each field from one provider call, in field order.
 */
package com.dranelix.android.apps.ui.viewmodel.porter;

import com.dranelix.android.apps.ui.flow.bag.legacy.BagTransactionOldFlow;
import com.dranelix.android.apps.ui.flow.wishlist.legacy.WishListTransactionOldFlow;
import com.dranelix.android.apps.ui.livedata.state.NetworkLiveData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PorterLandingViewModel_MembersInjector implements MembersInjector<PorterLandingViewModel> {
  private final Provider<NetworkLiveData> isConnectedProvider;

  private final Provider<BagTransactionOldFlow.Factory> bagTransactionFactoryProvider;

  private final Provider<WishListTransactionOldFlow.Factory> wishListTransactionFactoryProvider;

  public PorterLandingViewModel_MembersInjector(Provider<NetworkLiveData> isConnectedProvider, Provider<BagTransactionOldFlow.Factory> bagTransactionFactoryProvider, Provider<WishListTransactionOldFlow.Factory> wishListTransactionFactoryProvider) {  
    // These null checks are asserts, so they run only when assertions are enabled; otherwise a
    // null provider fails later in injectMembers.
    assert isConnectedProvider != null;
    this.isConnectedProvider = isConnectedProvider;
    assert bagTransactionFactoryProvider != null;
    this.bagTransactionFactoryProvider = bagTransactionFactoryProvider;
    assert wishListTransactionFactoryProvider != null;
    this.wishListTransactionFactoryProvider = wishListTransactionFactoryProvider;
  }

  public static MembersInjector<PorterLandingViewModel> create(Provider<NetworkLiveData> isConnectedProvider, Provider<BagTransactionOldFlow.Factory> bagTransactionFactoryProvider, Provider<WishListTransactionOldFlow.Factory> wishListTransactionFactoryProvider) {  
      return new PorterLandingViewModel_MembersInjector(isConnectedProvider, bagTransactionFactoryProvider, wishListTransactionFactoryProvider);
  }

  @Override
  public void injectMembers(PorterLandingViewModel instance) {  
    if (instance == null) {
      // Throws before any field is touched, so a null target leaves no partial injection.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() happens on every injection, so scoping is decided by the provider's binding, not
    // here.
    instance.isConnected = isConnectedProvider.get();
    instance.bagTransactionFactory = bagTransactionFactoryProvider.get();
    instance.wishListTransactionFactory = wishListTransactionFactoryProvider.get();
  }
}
