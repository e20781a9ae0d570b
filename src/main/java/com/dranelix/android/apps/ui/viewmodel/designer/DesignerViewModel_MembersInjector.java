/*
 * Dagger members injector that fills a DesignerViewModel's isConnected and repository fields from
 * two providers. It keeps both providers from construction and calls each one per injectMembers
 * call, so every injected instance gets whatever those providers return at that moment.
 */
package com.dranelix.android.apps.ui.viewmodel.designer;

import com.dranelix.android.apps.ui.livedata.state.NetworkLiveData;
import com.dranelix.android.apps.ui.repository.DesignerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DesignerViewModel_MembersInjector implements MembersInjector<DesignerViewModel> {
  private final Provider<NetworkLiveData> isConnectedProvider;

  private final Provider<DesignerRepository> repositoryProvider;

  public DesignerViewModel_MembersInjector(Provider<NetworkLiveData> isConnectedProvider, Provider<DesignerRepository> repositoryProvider) {  
    // These asserts check for null providers only when assertions are enabled at runtime.
    assert isConnectedProvider != null;
    this.isConnectedProvider = isConnectedProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DesignerViewModel> create(Provider<NetworkLiveData> isConnectedProvider, Provider<DesignerRepository> repositoryProvider) {  
      return new DesignerViewModel_MembersInjector(isConnectedProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(DesignerViewModel instance) {  
    // Fails fast on null before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.isConnected = isConnectedProvider.get();
    instance.repository = repositoryProvider.get();
  }
}
