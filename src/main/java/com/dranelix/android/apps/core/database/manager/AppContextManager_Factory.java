/*
 * Builds AppContextManager instances for the dependency-injection graph. Each get() asks the four
 * providers for their current values, passes them to the constructor, and then hands the new
 * object to the members injector so that cookieManager is filled before the instance is returned.
 * The factory holds only the providers and keeps no instance of its own, so every get() produces a
 * new object. create is a static shortcut to the constructor with the same arguments.
 */
package com.dranelix.android.apps.core.database.manager;

import com.dranelix.android.apps.core.persistence.AppSessionStore;
import com.dranelix.android.apps.core.persistence.SharedPreferenceStore;
import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.rx.observable.api.LoginNewObservables;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppContextManager_Factory implements Factory<AppContextManager> {
  private final MembersInjector<AppContextManager> appContextManagerMembersInjector;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<AppSessionStore> sessionStoreProvider;
  private final Provider<SharedPreferenceStore> sharedPreferenceStoreProvider;
  private final Provider<LoginNewObservables> loginObservablesProvider;

  public AppContextManager_Factory(
      MembersInjector<AppContextManager> appContextManagerMembersInjector,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppSessionStore> sessionStoreProvider,
      Provider<SharedPreferenceStore> sharedPreferenceStoreProvider,
      Provider<LoginNewObservables> loginObservablesProvider) {
    // These null checks run only when Java assertions are enabled; without them, a null provider
    // is stored and the failure shows up only in get().
    assert appContextManagerMembersInjector != null;
    this.appContextManagerMembersInjector = appContextManagerMembersInjector;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
    assert sharedPreferenceStoreProvider != null;
    this.sharedPreferenceStoreProvider = sharedPreferenceStoreProvider;
    assert loginObservablesProvider != null;
    this.loginObservablesProvider = loginObservablesProvider;
  }

  @Override
  public AppContextManager get() {
    // Constructor injection comes first and field injection second, so callers receive an instance
    // whose cookieManager is already set and can call clearState at once.
    return MembersInjectors.injectMembers(
        appContextManagerMembersInjector,
        new AppContextManager(
            sessionManagerProvider.get(),
            sessionStoreProvider.get(),
            sharedPreferenceStoreProvider.get(),
            loginObservablesProvider.get()));
  }

  /**
   * Takes the same five arguments in the same order as the constructor and adds no checks of its
   * own.
   */
  public static Factory<AppContextManager> create(
      MembersInjector<AppContextManager> appContextManagerMembersInjector,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppSessionStore> sessionStoreProvider,
      Provider<SharedPreferenceStore> sharedPreferenceStoreProvider,
      Provider<LoginNewObservables> loginObservablesProvider) {
    return new AppContextManager_Factory(
        appContextManagerMembersInjector,
        sessionManagerProvider,
        sessionStoreProvider,
        sharedPreferenceStoreProvider,
        loginObservablesProvider);
  }
}
