package com.dranelix.android.base.ui.flow.state;

import dagger.internal.Factory;

import f.a.a;

import h.e_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectivityStateFlow_Factory implements Factory<ConnectivityStateFlow> {
  private final a<e_2<Boolean>> connectivityObservableProvider;

  public ConnectivityStateFlow_Factory(
      a<e_2<Boolean>> connectivityObservableProvider) {
    this.connectivityObservableProvider = connectivityObservableProvider;
  }

  @Override
  public ConnectivityStateFlow get() {
    return newInstance(connectivityObservableProvider.get());
  }

  // Stores the provider without resolving it.
  public static ConnectivityStateFlow_Factory create(
      a<e_2<Boolean>> connectivityObservableProvider) {
    return new ConnectivityStateFlow_Factory(connectivityObservableProvider);
  }

  public static ConnectivityStateFlow newInstance(e_2<Boolean> connectivityObservable) {
    return new ConnectivityStateFlow(connectivityObservable);
  }
}
