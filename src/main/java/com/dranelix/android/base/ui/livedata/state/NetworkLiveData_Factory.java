/*
 * Builds NetworkLiveData objects from a Context provider. get() fetches a Context and passes it to
 * newInstance, which calls the constructor, so every get() yields a new object.
 */
package com.dranelix.android.base.ui.livedata.state;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkLiveData_Factory implements Factory<NetworkLiveData> {
  private final Provider<Context> contextProvider;

  public NetworkLiveData_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkLiveData get() {
    return newInstance(contextProvider.get());
  }

  /**
   * create only wraps the provider, and no Context is read until get runs.
   */
  public static NetworkLiveData_Factory create(Provider<Context> contextProvider) {
    return new NetworkLiveData_Factory(contextProvider);
  }

  public static NetworkLiveData newInstance(Context context) {
    return new NetworkLiveData(context);
  }
}
