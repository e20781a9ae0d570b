/*
 * Supplies the HTTP client's SessionManager by passing the persistence-layer SessionManager to the
 * module's provideCoreSessionManager, which turns one into the other. get() resolves the input and
 * hands off to the static method, and that method adds a non-null check on the result.
 */
package com.dranelix.android.base.injection.module;

import com.dranelix.api.client.core.http.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppOverridableModule_ProvideCoreSessionManagerFactory implements Factory<SessionManager> {
  private final AppOverridableModule module;

  /**
   * Written fully qualified because the returned type has the same simple name; this provider
   * yields the persistence-layer manager.
   */
  private final Provider<com.dranelix.android.base.core.persistence.legacy.SessionManager> sessionManagerProvider;

  public AppOverridableModule_ProvideCoreSessionManagerFactory(AppOverridableModule module,
      Provider<com.dranelix.android.base.core.persistence.legacy.SessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SessionManager get() {
    // The provider is read on every call, so each get() reaches the module again with whatever the
    // provider returns at that moment.
    return provideCoreSessionManager(module, sessionManagerProvider.get());
  }

  public static AppOverridableModule_ProvideCoreSessionManagerFactory create(
      AppOverridableModule module,
      Provider<com.dranelix.android.base.core.persistence.legacy.SessionManager> sessionManagerProvider) {
    return new AppOverridableModule_ProvideCoreSessionManagerFactory(module, sessionManagerProvider);
  }

  public static SessionManager provideCoreSessionManager(AppOverridableModule instance,
      com.dranelix.android.base.core.persistence.legacy.SessionManager sessionManager) {
    // If the module returns null, this throws NullPointerException with the message below instead
    // of handing null to the caller.
    return Preconditions.checkNotNull(instance.provideCoreSessionManager(sessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
