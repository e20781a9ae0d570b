/*
 * Sets the isConnectedLiveData field of a BaseViewModel from a Provider of NetworkLiveData.
 * injectMembers fetches a value from the provider on each call. The static
 * injectIsConnectedLiveData lets injectors for subclasses, such as EventsViewModel's, fill the
 * same field.
 */
package com.dranelix.android.base.ui.viewmodel.base;

import com.dranelix.android.base.ui.livedata.state.NetworkLiveData;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({"cast", "deprecation"})
public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<NetworkLiveData> isConnectedLiveDataProvider;

  public BaseViewModel_MembersInjector(Provider<NetworkLiveData> isConnectedLiveDataProvider) {
    this.isConnectedLiveDataProvider = isConnectedLiveDataProvider;
  }

  public static MembersInjector<BaseViewModel> create(
      Provider<NetworkLiveData> isConnectedLiveDataProvider) {
    return new BaseViewModel_MembersInjector(isConnectedLiveDataProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // Provider.get runs on every injection; whether it hands back a shared instance depends on how
    // the provider is bound.
    injectIsConnectedLiveData(instance, isConnectedLiveDataProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.base.BaseViewModel.isConnectedLiveData")
  public static void injectIsConnectedLiveData(BaseViewModel instance,
      NetworkLiveData isConnectedLiveData) {
    instance.isConnectedLiveData = isConnectedLiveData;
  }
}
