/*
 * Builds AppContextManager objects for dependency injection. Providers for all five dependencies
 * are stored, and get() pulls the four constructor values, builds the instance through newInstance
 * and then sets the cookie manager field through the members injector. Callers of get() therefore
 * receive a fully populated object. Callers of newInstance alone receive one whose cookie manager
 * is still null.
 */
package com.dranelix.android.base.core.persistence;

import com.dranelix.android.base.core.rx.observable.api.LoginNewObservables;
import com.dranelix.android.base.ui.presenter.webview.WcsCookieManager;
import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.persistence.session.AppSessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppContextManager_Factory implements Factory<AppContextManager> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppSessionStore> sessionStoreProvider;

  private final Provider<SharedPreferenceStore> sharedPreferenceStoreProvider;

  private final Provider<LoginNewObservables> loginObservablesProvider;

  private final Provider<WcsCookieManager> cookieManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs, so creating the factory
   * builds none of the dependencies.
   */
  public AppContextManager_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<AppSessionStore> sessionStoreProvider,
      Provider<SharedPreferenceStore> sharedPreferenceStoreProvider,
      Provider<LoginNewObservables> loginObservablesProvider,
      Provider<WcsCookieManager> cookieManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.sharedPreferenceStoreProvider = sharedPreferenceStoreProvider;
    this.loginObservablesProvider = loginObservablesProvider;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public AppContextManager get() {
    // Each get() call asks every provider again, so whether instances are shared depends on how
    // those providers are scoped, not on this factory.
    AppContextManager instance = newInstance(sessionManagerProvider.get(), sessionStoreProvider.get(), sharedPreferenceStoreProvider.get(), loginObservablesProvider.get());
    // Field injection must follow construction because the field belongs to the new instance;
    // skipping it leaves clearState and logout without a cookie manager.
    AppContextManager_MembersInjector.injectCookieManager(instance, cookieManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor with the same argument order.
   */
  public static AppContextManager_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppSessionStore> sessionStoreProvider,
      Provider<SharedPreferenceStore> sharedPreferenceStoreProvider,
      Provider<LoginNewObservables> loginObservablesProvider,
      Provider<WcsCookieManager> cookieManagerProvider) {
    return new AppContextManager_Factory(sessionManagerProvider, sessionStoreProvider, sharedPreferenceStoreProvider, loginObservablesProvider, cookieManagerProvider);
  }

  /**
   * Takes only the four constructor values; the returned object still needs its cookie manager set
   * before clearState is used.
   */
  public static AppContextManager newInstance(SessionManager sessionManager,
      AppSessionStore sessionStore, SharedPreferenceStore sharedPreferenceStore,
      LoginNewObservables loginObservables) {
    return new AppContextManager(sessionManager, sessionStore, sharedPreferenceStore, loginObservables);
  }
}
