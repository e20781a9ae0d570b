/*
 * Creates WcsCookieManager instances for Dagger. Each get() builds one from the session store and
 * the two domain strings, then runs the members injector, which sets the versionName field that
 * the constructor does not take.
 */
package com.dranelix.android.apps.ui.presenter.webview;

import com.dranelix.android.apps.core.persistence.AppSessionStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WcsCookieManager_Factory implements Factory<WcsCookieManager> {
  private final MembersInjector<WcsCookieManager> wcsCookieManagerMembersInjector;

  private final Provider<AppSessionStore> sessionStoreProvider;

  /**
   * domainProvider and cnDomainProvider both yield plain Strings, so only their position keeps
   * them apart. get() passes domain before cnDomain, matching the constructor's order.
   */
  private final Provider<String> domainProvider;

  private final Provider<String> cnDomainProvider;

  public WcsCookieManager_Factory(
      MembersInjector<WcsCookieManager> wcsCookieManagerMembersInjector,
      Provider<AppSessionStore> sessionStoreProvider,
      Provider<String> domainProvider,
      Provider<String> cnDomainProvider) {
    assert wcsCookieManagerMembersInjector != null;
    this.wcsCookieManagerMembersInjector = wcsCookieManagerMembersInjector;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
    assert domainProvider != null;
    this.domainProvider = domainProvider;
    assert cnDomainProvider != null;
    this.cnDomainProvider = cnDomainProvider;
  }

  @Override
  public WcsCookieManager get() {
    // Injection happens before the object is returned, so callers never receive a WcsCookieManager
    // whose versionName is still unset.
    return MembersInjectors.injectMembers(
        wcsCookieManagerMembersInjector,
        new WcsCookieManager(
            sessionStoreProvider.get(), domainProvider.get(), cnDomainProvider.get()));
  }

  public static Factory<WcsCookieManager> create(
      MembersInjector<WcsCookieManager> wcsCookieManagerMembersInjector,
      Provider<AppSessionStore> sessionStoreProvider,
      Provider<String> domainProvider,
      Provider<String> cnDomainProvider) {
    return new WcsCookieManager_Factory(wcsCookieManagerMembersInjector, sessionStoreProvider, domainProvider, cnDomainProvider);
  }
}
