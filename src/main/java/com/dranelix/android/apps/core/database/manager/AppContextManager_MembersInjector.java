/*
 * Fills the field-injected cookieManager of AppContextManager from a provider, either through the
 * MembersInjector interface or the static helper; each call asks the provider for a fresh value.
 */
package com.dranelix.android.apps.core.database.manager;

import com.dranelix.android.apps.ui.presenter.webview.WcsCookieManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppContextManager_MembersInjector implements MembersInjector<AppContextManager> {
  private final Provider<WcsCookieManager> cookieManagerProvider;

  public AppContextManager_MembersInjector(Provider<WcsCookieManager> cookieManagerProvider) {
    assert cookieManagerProvider != null;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  public static MembersInjector<AppContextManager> create(
      Provider<WcsCookieManager> cookieManagerProvider) {
    return new AppContextManager_MembersInjector(cookieManagerProvider);
  }

  @Override
  public void injectMembers(AppContextManager instance) {
    // Rejects a null target with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cookieManager = cookieManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this helper has no null check, so a null instance fails on the field
   * write.
   */
  public static void injectCookieManager(
      AppContextManager instance, Provider<WcsCookieManager> cookieManagerProvider) {
    instance.cookieManager = cookieManagerProvider.get();
  }
}
