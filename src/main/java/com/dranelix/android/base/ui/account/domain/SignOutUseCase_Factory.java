/*
 * Creates SignOutUseCase instances for Dagger from four dependencies: a SignOutRepository, a
 * SessionStore, a WcsCookieManager and an ItemSyncManager. get() resolves the four providers in
 * that order and passes the values to newInstance, which calls the use-case constructor in the
 * same order.
 */
package com.dranelix.android.base.ui.account.domain;

import com.dranelix.android.base.core.database.manager.ItemSyncManager;
import com.dranelix.android.base.ui.presenter.webview.WcsCookieManager;
import com.obrario.sdk.core.store.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignOutUseCase_Factory implements Factory<SignOutUseCase> {
  private final Provider<SignOutRepository> repositoryProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<WcsCookieManager> cookieManagerProvider;

  private final Provider<ItemSyncManager> itemSyncManagerProvider;

  public SignOutUseCase_Factory(Provider<SignOutRepository> repositoryProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<WcsCookieManager> cookieManagerProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.itemSyncManagerProvider = itemSyncManagerProvider;
  }

  /**
   * Each call asks all four providers again. If one throws, the ones after it are not asked and no
   * use case is built.
   */
  @Override
  public SignOutUseCase get() {
    return newInstance(repositoryProvider.get(), sessionStoreProvider.get(), cookieManagerProvider.get(), itemSyncManagerProvider.get());
  }

  public static SignOutUseCase_Factory create(Provider<SignOutRepository> repositoryProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<WcsCookieManager> cookieManagerProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider) {
    return new SignOutUseCase_Factory(repositoryProvider, sessionStoreProvider, cookieManagerProvider, itemSyncManagerProvider);
  }

  /**
   * Builds the use case from objects already in hand, with no null checks of its own, so a caller
   * can bypass the providers entirely.
   */
  public static SignOutUseCase newInstance(SignOutRepository repository, SessionStore sessionStore,
      WcsCookieManager cookieManager, ItemSyncManager itemSyncManager) {
    return new SignOutUseCase(repository, sessionStore, cookieManager, itemSyncManager);
  }
}
