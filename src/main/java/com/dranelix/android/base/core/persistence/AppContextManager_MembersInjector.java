/*
 * Sets the cookie manager field of an existing AppContextManager, either from a stored provider
 * through injectMembers or directly through the static injectCookieManager, which the factory also
 * calls.
 */
package com.dranelix.android.base.core.persistence;

import com.dranelix.android.base.ui.presenter.webview.WcsCookieManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AppContextManager_MembersInjector implements MembersInjector<AppContextManager> {
  private final Provider<WcsCookieManager> cookieManagerProvider;

  public AppContextManager_MembersInjector(Provider<WcsCookieManager> cookieManagerProvider) {
    this.cookieManagerProvider = cookieManagerProvider;
  }

  public static MembersInjector<AppContextManager> create(
      Provider<WcsCookieManager> cookieManagerProvider) {
    return new AppContextManager_MembersInjector(cookieManagerProvider);}

  @Override
  public void injectMembers(AppContextManager instance) {
    injectCookieManager(instance, cookieManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class shares the
   * field's package; the annotation names that field.
   */
  @InjectedFieldSignature("com.dranelix.android.base.core.persistence.AppContextManager.cookieManager")
  public static void injectCookieManager(AppContextManager instance,
      WcsCookieManager cookieManager) {
    instance.cookieManager = cookieManager;
  }
}
