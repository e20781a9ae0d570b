/*
 * A Dagger factory that asks ApiObservableNewModule for an AppSessionStore built from a
 * SessionStore and a StoreInfo. get() pulls one value from each provider on every call and passes
 * both to the static provideAppSessionStore. That method hands them to the module and turns a null
 * result into a NullPointerException with a fixed message.
 */
package com.dranelix.android.base.core.rx.observable.injection;

import com.dranelix.android.base.core.persistence.AppSessionStore;
import com.obrario.sdk.core.application.StoreInfo;
import com.obrario.sdk.core.store.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableNewModule_ProvideAppSessionStoreFactory implements Factory<AppSessionStore> {
  private final ApiObservableNewModule module;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<StoreInfo> storeInfoProvider;

  public ApiObservableNewModule_ProvideAppSessionStoreFactory(ApiObservableNewModule module,
      Provider<SessionStore> sessionStoreProvider, Provider<StoreInfo> storeInfoProvider) {
    this.module = module;
    this.sessionStoreProvider = sessionStoreProvider;
    this.storeInfoProvider = storeInfoProvider;
  }

  @Override
  public AppSessionStore get() {
    // sessionStoreProvider is queried before storeInfoProvider, matching the order of the module
    // method's parameters.
    return provideAppSessionStore(module, sessionStoreProvider.get(), storeInfoProvider.get());
  }

  /**
   * Only stores the module and the two providers; nothing is fetched until get() is called.
   */
  public static ApiObservableNewModule_ProvideAppSessionStoreFactory create(
      ApiObservableNewModule module, Provider<SessionStore> sessionStoreProvider,
      Provider<StoreInfo> storeInfoProvider) {
    return new ApiObservableNewModule_ProvideAppSessionStoreFactory(module, sessionStoreProvider, storeInfoProvider);
  }

  public static AppSessionStore provideAppSessionStore(ApiObservableNewModule instance,
      SessionStore sessionStore, StoreInfo storeInfo) {
    return Preconditions.checkNotNull(instance.provideAppSessionStore(sessionStore, storeInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
