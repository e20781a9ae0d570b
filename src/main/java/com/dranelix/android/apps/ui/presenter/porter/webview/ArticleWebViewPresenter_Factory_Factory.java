/*
 * Supplies ArticleWebViewPresenter.Factory instances to Dagger. It holds one Provider for each
 * constructor argument plus a MembersInjector. Each get() pulls a value from every provider,
 * passes them in order to the Factory constructor, then runs member injection on the new object
 * before returning it. The static create method wires the providers in, and the constructor only
 * stores them. Providers are queried on each get() call, not when this class is constructed.
 */
package com.dranelix.android.apps.ui.presenter.porter.webview;

import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.ui.flow.bag.legacy.BagTransactionOldFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.wishlist.legacy.WishListTransactionOldFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ArticleWebViewPresenter_Factory_Factory implements Factory<ArticleWebViewPresenter.Factory> {
   /**
    * Applied after construction, so any injected fields or methods on the Factory are filled in
    * only once its constructor has run.
    */
   private final MembersInjector<ArticleWebViewPresenter.Factory> factoryMembersInjector;

   private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

   private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

   private final Provider<BagTransactionOldFlow.Factory> bagTransactionFlowFactoryProvider;

   private final Provider<WishListTransactionOldFlow.Factory> wishListTransactionFlowFactoryProvider;

   private final Provider<SessionManager> sessionManagerProvider;

   public ArticleWebViewPresenter_Factory_Factory(MembersInjector<ArticleWebViewPresenter.Factory> factoryMembersInjector, Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, Provider<ConnectivityStateFlow> connectivityStateFlowProvider, Provider<BagTransactionOldFlow.Factory> bagTransactionFlowFactoryProvider, Provider<WishListTransactionOldFlow.Factory> wishListTransactionFlowFactoryProvider, Provider<SessionManager> sessionManagerProvider) {  
       // These assert checks run only when the JVM has assertions enabled. Without them a null
       // provider is stored anyway and surfaces as a NullPointerException on the first get().
       assert factoryMembersInjector != null;
     this.factoryMembersInjector = factoryMembersInjector;
       assert uncaughtExceptionHandlerProvider != null;
     this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
       assert connectivityStateFlowProvider != null;
     this.connectivityStateFlowProvider = connectivityStateFlowProvider;
       assert bagTransactionFlowFactoryProvider != null;
     this.bagTransactionFlowFactoryProvider = bagTransactionFlowFactoryProvider;
       assert wishListTransactionFlowFactoryProvider != null;
     this.wishListTransactionFlowFactoryProvider = wishListTransactionFlowFactoryProvider;
       assert sessionManagerProvider != null;
     this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Builds a new Factory on every call. Arguments go in constructor order: handler, connectivity
   * flow, bag flow factory, wish-list flow factory, session manager. Whether those dependencies
   * are shared across calls depends on each provider's scoping.
   */
  @Override public ArticleWebViewPresenter.Factory get() {  
    return MembersInjectors.injectMembers(factoryMembersInjector, new ArticleWebViewPresenter.Factory(uncaughtExceptionHandlerProvider.get(), connectivityStateFlowProvider.get(), bagTransactionFlowFactoryProvider.get(), wishListTransactionFlowFactoryProvider.get(), sessionManagerProvider.get()));
  }

  /**
   * Same as calling the constructor, but returns the instance typed as the Factory interface.
   */
  public static Factory<ArticleWebViewPresenter.Factory> create(MembersInjector<ArticleWebViewPresenter.Factory> factoryMembersInjector, Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, Provider<ConnectivityStateFlow> connectivityStateFlowProvider, Provider<BagTransactionOldFlow.Factory> bagTransactionFlowFactoryProvider, Provider<WishListTransactionOldFlow.Factory> wishListTransactionFlowFactoryProvider, Provider<SessionManager> sessionManagerProvider) {  
    return new ArticleWebViewPresenter_Factory_Factory(factoryMembersInjector, uncaughtExceptionHandlerProvider, connectivityStateFlowProvider, bagTransactionFlowFactoryProvider, wishListTransactionFlowFactoryProvider, sessionManagerProvider);
  }
}
