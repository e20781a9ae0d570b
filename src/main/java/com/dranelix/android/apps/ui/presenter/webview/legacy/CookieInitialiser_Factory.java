/*
 * Dagger factory that builds a CookieInitialiser in two steps. It calls the constructor with a
 * session, basket and domain taken from their providers, then passes the new object to the members
 * injector so the annotated fields are filled before anyone uses it.
 */
package com.dranelix.android.apps.ui.presenter.webview.legacy;

import com.dranelix.api.client.core.http.session.cookie.var.Basket;
import com.dranelix.api.client.core.http.session.cookie.var.Session;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CookieInitialiser_Factory implements Factory<CookieInitialiser> {
  private final MembersInjector<CookieInitialiser> cookieInitialiserMembersInjector;
  private final Provider<Session> sessionProvider;
  private final Provider<Basket> basketProvider;
  private final Provider<String> domainProvider;

  public CookieInitialiser_Factory(
      MembersInjector<CookieInitialiser> cookieInitialiserMembersInjector,
      Provider<Session> sessionProvider,
      Provider<Basket> basketProvider,
      Provider<String> domainProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider shows up
    // later, inside get.
    assert cookieInitialiserMembersInjector != null;
          this.cookieInitialiserMembersInjector = cookieInitialiserMembersInjector;
    assert sessionProvider != null;
          this.sessionProvider = sessionProvider;
    assert basketProvider != null;
          this.basketProvider = basketProvider;
    assert domainProvider != null;
          this.domainProvider = domainProvider;
  }

  @Override
  public CookieInitialiser get() {
    // Every call asks each provider again, so whether results are shared depends on the providers;
    // the fields are injected before the instance is returned.
    return MembersInjectors.injectMembers(
        cookieInitialiserMembersInjector,
        new CookieInitialiser(sessionProvider.get(), basketProvider.get(), domainProvider.get()));
  }

  /**
   * Static entry point used instead of the constructor; it adds no checks of its own.
   */
  public static Factory<CookieInitialiser> create(
      MembersInjector<CookieInitialiser> cookieInitialiserMembersInjector,
      Provider<Session> sessionProvider,
      Provider<Basket> basketProvider,
      Provider<String> domainProvider) {
    return new CookieInitialiser_Factory(
        cookieInitialiserMembersInjector, sessionProvider, basketProvider, domainProvider);
  }
}
