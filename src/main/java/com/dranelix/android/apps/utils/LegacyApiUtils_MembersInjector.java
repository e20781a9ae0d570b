/*
 * Dagger members injector that fills the three injectable fields of a LegacyApiUtils object from
 * three Providers held since construction. injectMembers checks the target for null and then pulls
 * one value from each provider, in the order setting, session store, session manager. The static
 * inject methods do the same for a single field, using a provider the caller passes in. Each get()
 * asks its provider again, so whether the object receives a shared or a fresh instance depends on
 * how that provider is scoped.
 */
package com.dranelix.android.apps.utils;

import com.dranelix.android.apps.core.persistence.AppSessionStore;
import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.LegacyApiAppSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegacyApiUtils_MembersInjector implements MembersInjector<LegacyApiUtils> {
  private final Provider<LegacyApiAppSetting> legacyApiAppSettingProvider;

  private final Provider<AppSessionStore> sessionStoreProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public LegacyApiUtils_MembersInjector(
      Provider<LegacyApiAppSetting> legacyApiAppSettingProvider,
      Provider<AppSessionStore> sessionStoreProvider,
      Provider<SessionManager> sessionManagerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert legacyApiAppSettingProvider != null;
    this.legacyApiAppSettingProvider = legacyApiAppSettingProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<LegacyApiUtils> create(
      Provider<LegacyApiAppSetting> legacyApiAppSettingProvider,
      Provider<AppSessionStore> sessionStoreProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new LegacyApiUtils_MembersInjector(
        legacyApiAppSettingProvider, sessionStoreProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(LegacyApiUtils instance) {
    // Rejecting null here gives a clear message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.legacyApiAppSetting = legacyApiAppSettingProvider.get();
    instance.sessionStore = sessionStoreProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field helpers do not check instance for null, so a null
   * instance fails on the field write.
   */
  public static void injectLegacyApiAppSetting(
      LegacyApiUtils instance, Provider<LegacyApiAppSetting> legacyApiAppSettingProvider) {
    instance.legacyApiAppSetting = legacyApiAppSettingProvider.get();
  }

  public static void injectSessionStore(
      LegacyApiUtils instance, Provider<AppSessionStore> sessionStoreProvider) {
    instance.sessionStore = sessionStoreProvider.get();
  }

  public static void injectSessionManager(
      LegacyApiUtils instance, Provider<SessionManager> sessionManagerProvider) {
    instance.sessionManager = sessionManagerProvider.get();
  }
}
