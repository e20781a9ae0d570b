/*
 * A Dagger factory that asks ApiObservableNewModule for an AppCookieStore built from the
 * CookieStore provider's value. get() fetches a CookieStore on every call and delegates to the
 * static provideAppCookiesStore. That method throws NullPointerException with a fixed message if
 * the module returns null.
 */
package com.dranelix.android.base.core.rx.observable.injection;

import com.dranelix.android.base.core.persistence.AppCookieStore;
import com.obrario.sdk.core.store.CookieStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableNewModule_ProvideAppCookiesStoreFactory implements Factory<AppCookieStore> {
  private final ApiObservableNewModule module;

  private final Provider<CookieStore> cookieStoreProvider;

  public ApiObservableNewModule_ProvideAppCookiesStoreFactory(ApiObservableNewModule module,
      Provider<CookieStore> cookieStoreProvider) {
    this.module = module;
    this.cookieStoreProvider = cookieStoreProvider;
  }

  @Override
  public AppCookieStore get() {
    return provideAppCookiesStore(module, cookieStoreProvider.get());
  }

  /**
   * Only stores the module and the provider; no cookie store is fetched until get() is called.
   */
  public static ApiObservableNewModule_ProvideAppCookiesStoreFactory create(
      ApiObservableNewModule module, Provider<CookieStore> cookieStoreProvider) {
    return new ApiObservableNewModule_ProvideAppCookiesStoreFactory(module, cookieStoreProvider);
  }

  public static AppCookieStore provideAppCookiesStore(ApiObservableNewModule instance,
      CookieStore cookieStore) {
    return Preconditions.checkNotNull(instance.provideAppCookiesStore(cookieStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
