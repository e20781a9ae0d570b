/*
 * Creates AppSessionStore instances for Dagger from nine dependencies: the user, session and
 * session-cookie settings, a language setting, three bag settings (count, total price, last
 * synced), an AppCookieStore and a DaggerDependencyRefresher. The constructor and create only hold
 * the providers. get() resolves all nine and passes them to newInstance, which calls the
 * AppSessionStore constructor directly. Unlike the module-backed factories above, this path has no
 * null check on the result.
 */
package com.dranelix.android.base.core.persistence;

import com.dranelix.core.DaggerDependencyRefresher;
import com.dranelix.persistence.settings.BagCountAppSetting;
import com.dranelix.persistence.settings.BagLastSyncedAppSetting;
import com.dranelix.persistence.settings.BagTotalPriceAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.persistence.settings.SessionAppSetting;
import com.dranelix.persistence.settings.SessionCookiesAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSessionStore_Factory implements Factory<AppSessionStore> {
  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<SessionAppSetting> sessionAppSettingProvider;

  private final Provider<SessionCookiesAppSetting> sessionCookiesAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final Provider<BagCountAppSetting> bagCountAppSettingProvider;

  private final Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider;

  private final Provider<BagLastSyncedAppSetting> bagLastSyncedAppSettingProvider;

  private final Provider<AppCookieStore> cookieStoreProvider;

  private final Provider<DaggerDependencyRefresher> dependencyRefresherProvider;

  /**
   * The nine providers have different type arguments, and Provider is invariant in its type, so
   * passing them in the wrong order fails to compile rather than binding the wrong setting.
   */
  public AppSessionStore_Factory(Provider<UserAppSetting> userAppSettingProvider,
      Provider<SessionAppSetting> sessionAppSettingProvider,
      Provider<SessionCookiesAppSetting> sessionCookiesAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider,
      Provider<BagLastSyncedAppSetting> bagLastSyncedAppSettingProvider,
      Provider<AppCookieStore> cookieStoreProvider,
      Provider<DaggerDependencyRefresher> dependencyRefresherProvider) {
    this.userAppSettingProvider = userAppSettingProvider;
    this.sessionAppSettingProvider = sessionAppSettingProvider;
    this.sessionCookiesAppSettingProvider = sessionCookiesAppSettingProvider;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    this.bagCountAppSettingProvider = bagCountAppSettingProvider;
    this.bagTotalPriceAppSettingProvider = bagTotalPriceAppSettingProvider;
    this.bagLastSyncedAppSettingProvider = bagLastSyncedAppSettingProvider;
    this.cookieStoreProvider = cookieStoreProvider;
    this.dependencyRefresherProvider = dependencyRefresherProvider;
  }

  @Override
  public AppSessionStore get() {
    // Each call queries every provider in field order and builds a new AppSessionStore. Whether
    // the nine dependencies are shared between calls depends on how their own providers are
    // scoped, not on this factory. If any provider throws, no store is built.
    return newInstance(userAppSettingProvider.get(), sessionAppSettingProvider.get(), sessionCookiesAppSettingProvider.get(), languageNewAppSettingProvider.get(), bagCountAppSettingProvider.get(), bagTotalPriceAppSettingProvider.get(), bagLastSyncedAppSettingProvider.get(), cookieStoreProvider.get(), dependencyRefresherProvider.get());
  }

  /**
   * Behaves exactly like the constructor. It takes the same nine providers in the same order and
   * resolves none of them yet.
   */
  public static AppSessionStore_Factory create(Provider<UserAppSetting> userAppSettingProvider,
      Provider<SessionAppSetting> sessionAppSettingProvider,
      Provider<SessionCookiesAppSetting> sessionCookiesAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider,
      Provider<BagLastSyncedAppSetting> bagLastSyncedAppSettingProvider,
      Provider<AppCookieStore> cookieStoreProvider,
      Provider<DaggerDependencyRefresher> dependencyRefresherProvider) {
    return new AppSessionStore_Factory(userAppSettingProvider, sessionAppSettingProvider, sessionCookiesAppSettingProvider, languageNewAppSettingProvider, bagCountAppSettingProvider, bagTotalPriceAppSettingProvider, bagLastSyncedAppSettingProvider, cookieStoreProvider, dependencyRefresherProvider);
  }

  /**
   * Public and static, so a caller that already holds the nine objects can build the store without
   * providers. The arguments go to the AppSessionStore constructor unchanged and in the same
   * order. No value is checked for null here, so any null argument reaches the constructor as it
   * is.
   */
  public static AppSessionStore newInstance(UserAppSetting userAppSetting,
      SessionAppSetting sessionAppSetting, SessionCookiesAppSetting sessionCookiesAppSetting,
      LanguageNewAppSetting languageNewAppSetting, BagCountAppSetting bagCountAppSetting,
      BagTotalPriceAppSetting bagTotalPriceAppSetting,
      BagLastSyncedAppSetting bagLastSyncedAppSetting, AppCookieStore cookieStore,
      DaggerDependencyRefresher dependencyRefresher) {
    return new AppSessionStore(userAppSetting, sessionAppSetting, sessionCookiesAppSetting, languageNewAppSetting, bagCountAppSetting, bagTotalPriceAppSetting, bagLastSyncedAppSetting, cookieStore, dependencyRefresher);
  }
}
