/*
 * Supplies ConnectivityStateFlow instances through Dagger from a stored provider of the Boolean
 * connectivity stream. get() resolves the provider, and newInstance calls the constructor.
 */
package com.dranelix.android.base.ui.flow.state;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectivityStateFlow_Factory implements Factory<ConnectivityStateFlow> {
  private final Provider<Observable<Boolean>> connectivityObservableProvider;

  public ConnectivityStateFlow_Factory(
      Provider<Observable<Boolean>> connectivityObservableProvider) {
    this.connectivityObservableProvider = connectivityObservableProvider;
  }

  @Override
  public ConnectivityStateFlow get() {
    // A new flow is built per call around whatever stream the provider returns.
    return newInstance(connectivityObservableProvider.get());
  }

  public static ConnectivityStateFlow_Factory create(
      Provider<Observable<Boolean>> connectivityObservableProvider) {
    return new ConnectivityStateFlow_Factory(connectivityObservableProvider);
  }

  // Direct path when the stream is already at hand.
  public static ConnectivityStateFlow newInstance(Observable<Boolean> connectivityObservable) {
    return new ConnectivityStateFlow(connectivityObservable);
  }
}
