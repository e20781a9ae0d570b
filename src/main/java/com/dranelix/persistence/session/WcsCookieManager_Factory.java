/*
 * Creates WcsCookieManager objects for Dagger from the session store, a version-name string, the
 * environment manager and an affiliate tracking setting. get resolves the four providers in that
 * order and passes them to newInstance, which calls the constructor, while create builds the
 * factory from providers. A bare String such as the version name can be told apart from other
 * String bindings only by a qualifier, and Named is the one recorded in the metadata.
 */
package com.dranelix.persistence.session;

import com.dranelix.persistence.environment.EnvironmentManager;
import com.dranelix.persistence.settings.AffiliateTrackingAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WcsCookieManager_Factory implements Factory<WcsCookieManager> {
  private final Provider<AppSessionStore> sessionStoreProvider;

  // The String is the only plain platform type among the inputs, and its value is passed through
  // as the versionName argument.
  private final Provider<String> versionNameProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<AffiliateTrackingAppSetting> affiliateTrackingAppSettingProvider;

  public WcsCookieManager_Factory(Provider<AppSessionStore> sessionStoreProvider,
      Provider<String> versionNameProvider, Provider<EnvironmentManager> environmentManagerProvider,
      Provider<AffiliateTrackingAppSetting> affiliateTrackingAppSettingProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.versionNameProvider = versionNameProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.affiliateTrackingAppSettingProvider = affiliateTrackingAppSettingProvider;
  }

  @Override
  public WcsCookieManager get() {
    // Empty scope metadata and a direct constructor call mean each get yields a new manager, while
    // the session store it receives is whatever that store's own binding supplies.
    return newInstance(sessionStoreProvider.get(), versionNameProvider.get(), environmentManagerProvider.get(), affiliateTrackingAppSettingProvider.get());
  }

  public static WcsCookieManager_Factory create(Provider<AppSessionStore> sessionStoreProvider,
      Provider<String> versionNameProvider, Provider<EnvironmentManager> environmentManagerProvider,
      Provider<AffiliateTrackingAppSetting> affiliateTrackingAppSettingProvider) {
    return new WcsCookieManager_Factory(sessionStoreProvider, versionNameProvider, environmentManagerProvider, affiliateTrackingAppSettingProvider);
  }

  public static WcsCookieManager newInstance(AppSessionStore sessionStore, String versionName,
      EnvironmentManager environmentManager,
      AffiliateTrackingAppSetting affiliateTrackingAppSetting) {
    return new WcsCookieManager(sessionStore, versionName, environmentManager, affiliateTrackingAppSetting);
  }
}
