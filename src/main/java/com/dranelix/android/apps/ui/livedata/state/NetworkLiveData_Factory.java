/*
 * Supplies NetworkLiveData to Dagger. Each get() builds a new instance from the current Context
 * and then runs the members injector on it, so the object is fully injected before it is returned.
 */
package com.dranelix.android.apps.ui.livedata.state;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NetworkLiveData_Factory implements Factory<NetworkLiveData> {
  private final MembersInjector<NetworkLiveData> networkLiveDataMembersInjector;

  private final Provider<Context> contextProvider;

  public NetworkLiveData_Factory(
      MembersInjector<NetworkLiveData> networkLiveDataMembersInjector,
      Provider<Context> contextProvider) {
    assert networkLiveDataMembersInjector != null;
    this.networkLiveDataMembersInjector = networkLiveDataMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkLiveData get() {
    // MembersInjectors.injectMembers applies the injector and returns the same instance, so
    // construction and field injection happen in one expression, with the constructor first.
    return MembersInjectors.injectMembers(
        networkLiveDataMembersInjector, new NetworkLiveData(contextProvider.get()));
  }

  public static Factory<NetworkLiveData> create(
      MembersInjector<NetworkLiveData> networkLiveDataMembersInjector,
      Provider<Context> contextProvider) {
    return new NetworkLiveData_Factory(networkLiveDataMembersInjector, contextProvider);
  }
}
