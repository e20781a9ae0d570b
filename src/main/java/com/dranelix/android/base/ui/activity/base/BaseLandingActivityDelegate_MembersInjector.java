/*
 * Fills the eight dependency fields of a BaseLandingActivityDelegate from Providers captured at
 * construction. On every call, injectMembers asks each Provider for a value and passes it to the
 * matching static inject method, which writes the delegate's field directly, so those fields must
 * be reachable from this package. Whether two calls receive the same object or new ones depends
 * only on how each Provider is bound. The static methods can also be called on their own to set a
 * single field, and each carries an annotation naming the exact field it writes.
 */
package com.dranelix.android.base.ui.activity.base;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.core.database.manager.ItemSyncManager;
import com.dranelix.android.base.core.persistence.AppContextManager;
import com.dranelix.android.base.ui.flow.country.CountryFlow;
import com.dranelix.android.base.ui.presenter.webview.legacy.LegacyCookieManager;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.EnableSmartLockAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Keeps no state besides the Providers, so one instance can inject any number of delegates;
 * nothing here checks for null Providers or null provided values, which are assigned as they come.
 */
public final class BaseLandingActivityDelegate_MembersInjector implements MembersInjector<BaseLandingActivityDelegate> {
  /**
   * Source of the delegate's countryFlow value, queried again on each injectMembers call rather
   * than once here.
   */
  private final Provider<CountryFlow> countryFlowProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  private final Provider<AppContextManager> appContextManagerProvider;

  private final Provider<ItemSyncManager> itemSyncManagerProvider;

  private final Provider<LegacyCookieManager> legacyCookieManagerProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  /**
   * Only stores the Providers without calling them, so no dependency is created until
   * injectMembers runs.
   */
  public BaseLandingActivityDelegate_MembersInjector(
      Provider<CountryFlow> countryFlowProvider,
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<AppContextManager> appContextManagerProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider,
      Provider<LegacyCookieManager> legacyCookieManagerProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.countryFlowProvider = countryFlowProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
    this.appContextManagerProvider = appContextManagerProvider;
    this.itemSyncManagerProvider = itemSyncManagerProvider;
    this.legacyCookieManagerProvider = legacyCookieManagerProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.enableSmartLockAppSettingProvider = enableSmartLockAppSettingProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returned as the MembersInjector
   * interface type; the Providers are again only stored, not queried.
   */
  public static MembersInjector<BaseLandingActivityDelegate> create(
      Provider<CountryFlow> countryFlowProvider,
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<AppContextManager> appContextManagerProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider,
      Provider<LegacyCookieManager> legacyCookieManagerProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new BaseLandingActivityDelegate_MembersInjector(countryFlowProvider, appSessionStoreProvider, appContextManagerProvider, itemSyncManagerProvider, legacyCookieManagerProvider, accountAppSettingProvider, enableSmartLockAppSettingProvider, appTrackerProvider);
  }

  @Override
  public void injectMembers(BaseLandingActivityDelegate instance) {
    injectCountryFlow(instance, countryFlowProvider.get());
    injectAppSessionStore(instance, appSessionStoreProvider.get());
    injectAppContextManager(instance, appContextManagerProvider.get());
    injectItemSyncManager(instance, itemSyncManagerProvider.get());
    injectLegacyCookieManager(instance, legacyCookieManagerProvider.get());
    injectAccountAppSetting(instance, accountAppSettingProvider.get());
    injectEnableSmartLockAppSetting(instance, enableSmartLockAppSettingProvider.get());
    injectAppTracker(instance, appTrackerProvider.get());
  }

  /**
   * Assigns the value with no check, so passing null clears the field; the annotation string names
   * the fully qualified field this method targets, and the other inject methods follow the same
   * pattern for their own fields.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseLandingActivityDelegate.countryFlow")
  public static void injectCountryFlow(BaseLandingActivityDelegate instance,
      CountryFlow countryFlow) {
    instance.countryFlow = countryFlow;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseLandingActivityDelegate.appSessionStore")
  public static void injectAppSessionStore(BaseLandingActivityDelegate instance,
      AppSessionStore appSessionStore) {
    instance.appSessionStore = appSessionStore;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseLandingActivityDelegate.appContextManager")
  public static void injectAppContextManager(BaseLandingActivityDelegate instance,
      AppContextManager appContextManager) {
    instance.appContextManager = appContextManager;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseLandingActivityDelegate.itemSyncManager")
  public static void injectItemSyncManager(BaseLandingActivityDelegate instance,
      ItemSyncManager itemSyncManager) {
    instance.itemSyncManager = itemSyncManager;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseLandingActivityDelegate.legacyCookieManager")
  public static void injectLegacyCookieManager(BaseLandingActivityDelegate instance,
      LegacyCookieManager legacyCookieManager) {
    instance.legacyCookieManager = legacyCookieManager;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseLandingActivityDelegate.accountAppSetting")
  public static void injectAccountAppSetting(BaseLandingActivityDelegate instance,
      AccountAppSetting accountAppSetting) {
    instance.accountAppSetting = accountAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseLandingActivityDelegate.enableSmartLockAppSetting")
  public static void injectEnableSmartLockAppSetting(BaseLandingActivityDelegate instance,
      EnableSmartLockAppSetting enableSmartLockAppSetting) {
    instance.enableSmartLockAppSetting = enableSmartLockAppSetting;
  }

  /**
   * Runs last in injectMembers, so the tracker Provider is queried only after all seven earlier
   * Providers have returned.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseLandingActivityDelegate.appTracker")
  public static void injectAppTracker(BaseLandingActivityDelegate instance,
      TrackerFacade appTracker) {
    instance.appTracker = appTracker;
  }
}
