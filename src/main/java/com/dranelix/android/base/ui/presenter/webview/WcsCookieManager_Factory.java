/*
 * Dagger factory for WcsCookieManager: get() reads a session store, a version-name string and an
 * environment setting from their providers and passes them to the constructor through newInstance.
 * create only stores the providers, so nothing is resolved until get() is called, and every call
 * builds a new manager.
 */
package com.dranelix.android.base.ui.presenter.webview;

import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.EnvironmentAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WcsCookieManager_Factory implements Factory<WcsCookieManager> {
  private final Provider<AppSessionStore> sessionStoreProvider;

  /**
   * A plain String provider, so the version name it supplies is whatever the String binding in use
   * returns.
   */
  private final Provider<String> versionNameProvider;

  private final Provider<EnvironmentAppSetting> environmentAppSettingProvider;

  public WcsCookieManager_Factory(Provider<AppSessionStore> sessionStoreProvider,
      Provider<String> versionNameProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.versionNameProvider = versionNameProvider;
    this.environmentAppSettingProvider = environmentAppSettingProvider;
  }

  @Override
  public WcsCookieManager get() {
    // The arguments are passed in the constructor's order: session store, version name,
    // environment setting.
    return newInstance(sessionStoreProvider.get(), versionNameProvider.get(), environmentAppSettingProvider.get());
  }

  public static WcsCookieManager_Factory create(Provider<AppSessionStore> sessionStoreProvider,
      Provider<String> versionNameProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider) {
    return new WcsCookieManager_Factory(sessionStoreProvider, versionNameProvider, environmentAppSettingProvider);
  }

  public static WcsCookieManager newInstance(AppSessionStore sessionStore, String versionName,
      EnvironmentAppSetting environmentAppSetting) {
    return new WcsCookieManager(sessionStore, versionName, environmentAppSetting);
  }
}
