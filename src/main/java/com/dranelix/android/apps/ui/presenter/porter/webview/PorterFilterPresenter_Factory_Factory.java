/*
 * Supplies PorterFilterPresenter.Factory instances. Each get() takes the current
 * uncaught-exception handler and connectivity flow from their providers and constructs the Factory
 * with them in that order. It then passes the Factory through the MembersInjector before returning
 * it. create only stores the providers for later calls.
 */
package com.dranelix.android.apps.ui.presenter.porter.webview;

import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PorterFilterPresenter_Factory_Factory implements Factory<PorterFilterPresenter.Factory> {
   private final MembersInjector<PorterFilterPresenter.Factory> factoryMembersInjector;

   private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

   private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

   public PorterFilterPresenter_Factory_Factory(MembersInjector<PorterFilterPresenter.Factory> factoryMembersInjector, Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {  
       // These null checks act only when assertions are enabled; otherwise a null provider fails
       // with a NullPointerException at get().
       assert factoryMembersInjector != null;
     this.factoryMembersInjector = factoryMembersInjector;
       assert uncaughtExceptionHandlerProvider != null;
     this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
       assert connectivityStateFlowProvider != null;
     this.connectivityStateFlowProvider = connectivityStateFlowProvider;
  }

  /**
   * A fresh Factory comes out of each call, and member injection always happens after the
   * constructor, never before.
   */
  @Override public PorterFilterPresenter.Factory get() {  
    return MembersInjectors.injectMembers(factoryMembersInjector, new PorterFilterPresenter.Factory(uncaughtExceptionHandlerProvider.get(), connectivityStateFlowProvider.get()));
  }

  public static Factory<PorterFilterPresenter.Factory> create(MembersInjector<PorterFilterPresenter.Factory> factoryMembersInjector, Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {  
    return new PorterFilterPresenter_Factory_Factory(factoryMembersInjector, uncaughtExceptionHandlerProvider, connectivityStateFlowProvider);
  }
}
