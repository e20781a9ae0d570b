/*
 * Supplies AppContextManager by calling ManagerModule.provideAppContextManager with values drawn
 * from four providers. The factory holds the module and the providers. get() resolves all four
 * dependencies and delegates to the static helper, which calls the module method and rejects a
 * null result. The module method constructs a new object each time, so every get() returns a
 * distinct AppContextManager.
 */
package com.dranelix.android.base.core.database.ormlite.injection;

import com.dranelix.android.base.core.persistence.AppContextManager;
import com.dranelix.android.base.core.rx.observable.api.LoginNewObservables;
import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.persistence.session.AppSessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideAppContextManagerFactory implements Factory<AppContextManager> {
  /**
   * The module instance whose provideAppContextManager method is called. The factory never
   * replaces it, so all results come from that one object.
   */
  private final ManagerModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppSessionStore> sessionStoreProvider;

  private final Provider<SharedPreferenceStore> sharedPreferenceStoreProvider;

  private final Provider<LoginNewObservables> loginObservablesProvider;

  public ManagerModule_ProvideAppContextManagerFactory(ManagerModule module,
      Provider<SessionManager> sessionManagerProvider, Provider<AppSessionStore> sessionStoreProvider,
      Provider<SharedPreferenceStore> sharedPreferenceStoreProvider,
      Provider<LoginNewObservables> loginObservablesProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.sharedPreferenceStoreProvider = sharedPreferenceStoreProvider;
    this.loginObservablesProvider = loginObservablesProvider;
  }

  /**
   * Only stores the providers and calls none of them until get(), so creating the factory does not
   * touch the session or preference stores.
   */
  public static ManagerModule_ProvideAppContextManagerFactory create(ManagerModule module,
      Provider<SessionManager> sessionManagerProvider, Provider<AppSessionStore> sessionStoreProvider,
      Provider<SharedPreferenceStore> sharedPreferenceStoreProvider,
      Provider<LoginNewObservables> loginObservablesProvider) {
    return new ManagerModule_ProvideAppContextManagerFactory(module, sessionManagerProvider, sessionStoreProvider, sharedPreferenceStoreProvider, loginObservablesProvider);
  }

  public static AppContextManager provideAppContextManager(ManagerModule instance,
      SessionManager sessionManager, AppSessionStore sessionStore,
      SharedPreferenceStore sharedPreferenceStore, LoginNewObservables loginObservables) {
    // The module builds its result with a constructor call, so this null check cannot fail with
    // the module as written.
    return Preconditions.checkNotNull(instance.provideAppContextManager(sessionManager, sessionStore, sharedPreferenceStore, loginObservables), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppContextManager get() {
    // Providers are resolved in argument order, session manager first and login observables last,
    // before the module method runs.
    return provideAppContextManager(module, sessionManagerProvider.get(), sessionStoreProvider.get(), sharedPreferenceStoreProvider.get(), loginObservablesProvider.get());
  }
}
