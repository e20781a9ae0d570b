/*
 * Dagger members injector that fills a CategoriesViewModel's isConnected field from a provider
 * each time injectMembers is called.
 */
package com.dranelix.android.apps.ui.viewmodel.categories;

import com.dranelix.android.apps.ui.livedata.state.NetworkLiveData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoriesViewModel_MembersInjector implements MembersInjector<CategoriesViewModel> {
  private final Provider<NetworkLiveData> isConnectedProvider;

  public CategoriesViewModel_MembersInjector(Provider<NetworkLiveData> isConnectedProvider) {  
    // Assertions run only when enabled on the runtime.
    assert isConnectedProvider != null;
    this.isConnectedProvider = isConnectedProvider;
  }

  public static MembersInjector<CategoriesViewModel> create(Provider<NetworkLiveData> isConnectedProvider) {  
      return new CategoriesViewModel_MembersInjector(isConnectedProvider);
  }

  @Override
  public void injectMembers(CategoriesViewModel instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider on every injection; whether it returns a shared or new instance depends
    // on its binding.
    instance.isConnected = isConnectedProvider.get();
  }
}
