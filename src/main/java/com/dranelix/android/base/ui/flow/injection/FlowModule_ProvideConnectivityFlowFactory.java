package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

/**
 * The field name does not affect matching; the graph must contain an Observable<Boolean> binding, because
 * that type alone selects the dependency.
 */
public final class FlowModule_ProvideConnectivityFlowFactory implements Factory<ConnectivityStateFlow> {
  private final FlowModule module;

  private final Provider<Observable<Boolean>> connectivityObservableProvider;

  public FlowModule_ProvideConnectivityFlowFactory(FlowModule module,
      Provider<Observable<Boolean>> connectivityObservableProvider) {
    this.module = module;
    this.connectivityObservableProvider = connectivityObservableProvider;
  }

  @Override
  public ConnectivityStateFlow get() {
    // A new ConnectivityStateFlow is built on every get(), from the Observable<Boolean> the provider
    // returns at that call.
    return provideConnectivityFlow(module, connectivityObservableProvider.get());
  }

  public static FlowModule_ProvideConnectivityFlowFactory create(FlowModule module,
      Provider<Observable<Boolean>> connectivityObservableProvider) {
    return new FlowModule_ProvideConnectivityFlowFactory(module, connectivityObservableProvider);
  }

  public static ConnectivityStateFlow provideConnectivityFlow(FlowModule instance,
      Observable<Boolean> observable) {
    // A null result throws NullPointerException here with the non-@Nullable message.
    return Preconditions.checkNotNull(instance.provideConnectivityFlow(observable), "Cannot return null from a non-@Nullable @Provides method");
  }
}
