/*
 * Wraps ManagerModule.provideAppContextManager as a Dagger Factory. It keeps the module and four
 * providers, and on each get resolves the providers and passes their values to the module method.
 * The result is checked for null, so a provider method that returns null fails at once with a
 * clear message. create builds the factory. proxyProvideAppContextManager calls the module method
 * directly with values already in hand, skipping both the providers and the null check.
 */
package com.dranelix.android.apps.core.database.ormlite.injection;

import com.dranelix.android.apps.core.database.manager.AppContextManager;
import com.dranelix.android.apps.core.persistence.AppSessionStore;
import com.dranelix.android.apps.core.persistence.SharedPreferenceStore;
import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.rx.observable.api.LoginNewObservables;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideAppContextManagerFactory implements Factory<AppContextManager> {
  private final ManagerModule module;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<AppSessionStore> appSessionStoreProvider;
  private final Provider<SharedPreferenceStore> sharedPreferenceStoreProvider;
  private final Provider<LoginNewObservables> legacyLoginObservablesProvider;

  public ManagerModule_ProvideAppContextManagerFactory(
      ManagerModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<SharedPreferenceStore> sharedPreferenceStoreProvider,
      Provider<LoginNewObservables> legacyLoginObservablesProvider) {
    // These asserts run only with assertions enabled; without them a null module or provider is
    // kept and surfaces as a NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert appSessionStoreProvider != null;
    this.appSessionStoreProvider = appSessionStoreProvider;
    assert sharedPreferenceStoreProvider != null;
    this.sharedPreferenceStoreProvider = sharedPreferenceStoreProvider;
    assert legacyLoginObservablesProvider != null;
    this.legacyLoginObservablesProvider = legacyLoginObservablesProvider;
  }

  @Override
  public AppContextManager get() {
    // Preconditions.checkNotNull throws a NullPointerException carrying the given message when the
    // module returns null. A new AppContextManager is built on every call, because the module
    // method itself does the constructing.
    return Preconditions.checkNotNull(
        module.provideAppContextManager(
            sessionManagerProvider.get(),
            appSessionStoreProvider.get(),
            sharedPreferenceStoreProvider.get(),
            legacyLoginObservablesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppContextManager> create(
      ManagerModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<SharedPreferenceStore> sharedPreferenceStoreProvider,
      Provider<LoginNewObservables> legacyLoginObservablesProvider) {
    return new ManagerModule_ProvideAppContextManagerFactory(module, sessionManagerProvider, appSessionStoreProvider, sharedPreferenceStoreProvider, legacyLoginObservablesProvider);
  }

  public static AppContextManager proxyProvideAppContextManager(
      ManagerModule instance,
      SessionManager sessionManager,
      AppSessionStore appSessionStore,
      SharedPreferenceStore sharedPreferenceStore,
      LoginNewObservables legacyLoginObservables) {
    // Skips the null check that get applies, so whatever the module returns, null included, passes
    // straight to the caller.
    return instance.provideAppContextManager(sessionManager, appSessionStore, sharedPreferenceStore, legacyLoginObservables);
  }
}
