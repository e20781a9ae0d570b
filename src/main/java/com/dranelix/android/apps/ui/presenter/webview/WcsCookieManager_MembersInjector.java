/*
 * Fills WcsCookieManager's versionName field from a String provider after the object is built. The
 * static injectVersionName writes the same field for a given instance and provider.
 */
package com.dranelix.android.apps.ui.presenter.webview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WcsCookieManager_MembersInjector implements MembersInjector<WcsCookieManager> {
  private final Provider<String> versionNameProvider;

  public WcsCookieManager_MembersInjector(Provider<String> versionNameProvider) {
    assert versionNameProvider != null;
    this.versionNameProvider = versionNameProvider;
  }

  public static MembersInjector<WcsCookieManager> create(Provider<String> versionNameProvider) {
    return new WcsCookieManager_MembersInjector(versionNameProvider);
  }

  @Override
  public void injectMembers(WcsCookieManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so each instance gets whatever value the binding
    // returns at that moment.
    instance.versionName = versionNameProvider.get();
  }

  public static void injectVersionName(
      WcsCookieManager instance, Provider<String> versionNameProvider) {
    instance.versionName = versionNameProvider.get();
  }
}
