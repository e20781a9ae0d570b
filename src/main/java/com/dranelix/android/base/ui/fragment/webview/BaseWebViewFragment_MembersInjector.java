/*
 * Gives a BaseWebViewFragment its seven injected fields: it keeps one javax.inject.Provider per
 * field and, in injectMembers, asks each provider for a value and writes it into the matching
 * field. Each static inject method writes a single field and needs no injector instance. Because
 * get() runs on every injectMembers call, whether two fragments share an instance depends on how
 * each provider's binding is scoped. The fields are independent of one another, so the order of
 * the writes matters only for any side effects of the providers themselves.
 */
package com.dranelix.android.base.ui.fragment.webview;

import com.dranelix.analytics.AnalyticsWebInterface;
import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.presenter.webview.legacy.LegacyCookieManager;
import com.dranelix.persistence.environment.EnvironmentManager;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.session.WcsCookieManager;
import com.dranelix.persistence.settings.AffiliateTrackingAppSetting;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Members injector of BaseWebViewFragment, in the form of the committed injectors of its
 * subclasses, which call its static inject methods for the base fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class BaseWebViewFragment_MembersInjector implements MembersInjector<BaseWebViewFragment> {
  /**
   * Read only inside injectMembers, with one get() for each fragment injected.
   */
  private final Provider<LegacyCookieManager> legacyCookieManagerProvider;

  private final Provider<WcsCookieManager> wcsCookieManagerProvider;

  private final Provider<AnalyticsWebInterface> analyticsWebInterfaceProvider;

  private final Provider<AffiliateTrackingAppSetting> affiliateTrackingAppSettingProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  /**
   * Stores the providers as given and checks none of them for null; a null provider fails only
   * later, when injectMembers calls get() on it.
   */
  public BaseWebViewFragment_MembersInjector(
      Provider<LegacyCookieManager> legacyCookieManagerProvider,
      Provider<WcsCookieManager> wcsCookieManagerProvider,
      Provider<AnalyticsWebInterface> analyticsWebInterfaceProvider,
      Provider<AffiliateTrackingAppSetting> affiliateTrackingAppSettingProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<AppSessionStore> appSessionStoreProvider, Provider<TrackerFacade> appTrackerProvider) {
    this.legacyCookieManagerProvider = legacyCookieManagerProvider;
    this.wcsCookieManagerProvider = wcsCookieManagerProvider;
    this.analyticsWebInterfaceProvider = analyticsWebInterfaceProvider;
    this.affiliateTrackingAppSettingProvider = affiliateTrackingAppSettingProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  /**
   * Same as the constructor. Every parameter has a distinct type, so passing two providers in the
   * wrong order does not compile.
   */
  public static MembersInjector<BaseWebViewFragment> create(
      Provider<LegacyCookieManager> legacyCookieManagerProvider,
      Provider<WcsCookieManager> wcsCookieManagerProvider,
      Provider<AnalyticsWebInterface> analyticsWebInterfaceProvider,
      Provider<AffiliateTrackingAppSetting> affiliateTrackingAppSettingProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<AppSessionStore> appSessionStoreProvider, Provider<TrackerFacade> appTrackerProvider) {
    return new BaseWebViewFragment_MembersInjector(legacyCookieManagerProvider, wcsCookieManagerProvider, analyticsWebInterfaceProvider, affiliateTrackingAppSettingProvider, environmentManagerProvider, appSessionStoreProvider, appTrackerProvider);
  }

  /**
   * Each provider's value is fetched before its field is written. With a null instance, the first
   * provider is still asked for a value, and the write then throws a NullPointerException, so none
   * of the fields is set.
   */
  @Override
  public void injectMembers(BaseWebViewFragment instance) {
    injectLegacyCookieManager(instance, legacyCookieManagerProvider.get());
    injectWcsCookieManager(instance, wcsCookieManagerProvider.get());
    injectAnalyticsWebInterface(instance, analyticsWebInterfaceProvider.get());
    injectAffiliateTrackingAppSetting(instance, affiliateTrackingAppSettingProvider.get());
    injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectAppSessionStore(instance, appSessionStoreProvider.get());
    injectAppTracker(instance, appTrackerProvider.get());
  }

  /**
   * The annotation's string records the fully qualified Kotlin field that this method writes; it
   * names the same field as the assignment below.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.webview.BaseWebViewFragment.legacyCookieManager")
  public static void injectLegacyCookieManager(BaseWebViewFragment instance,
      LegacyCookieManager legacyCookieManager) {
    // Writes the backing field of the lateinit property directly. If null is written here, Kotlin
    // throws UninitializedPropertyAccessException when the property is read, rather than at this
    // point.
    instance.legacyCookieManager = legacyCookieManager;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.webview.BaseWebViewFragment.wcsCookieManager")
  public static void injectWcsCookieManager(BaseWebViewFragment instance,
      WcsCookieManager wcsCookieManager) {
    instance.wcsCookieManager = wcsCookieManager;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.webview.BaseWebViewFragment.analyticsWebInterface")
  public static void injectAnalyticsWebInterface(BaseWebViewFragment instance,
      AnalyticsWebInterface analyticsWebInterface) {
    instance.analyticsWebInterface = analyticsWebInterface;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.webview.BaseWebViewFragment.affiliateTrackingAppSetting")
  public static void injectAffiliateTrackingAppSetting(BaseWebViewFragment instance,
      AffiliateTrackingAppSetting affiliateTrackingAppSetting) {
    instance.affiliateTrackingAppSetting = affiliateTrackingAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.webview.BaseWebViewFragment.environmentManager")
  public static void injectEnvironmentManager(BaseWebViewFragment instance,
      EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.webview.BaseWebViewFragment.appSessionStore")
  public static void injectAppSessionStore(BaseWebViewFragment instance,
      AppSessionStore appSessionStore) {
    instance.appSessionStore = appSessionStore;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.webview.BaseWebViewFragment.appTracker")
  public static void injectAppTracker(BaseWebViewFragment instance, TrackerFacade appTracker) {
    // Same direct field write as the other six methods; here the field takes the tracker.
    instance.appTracker = appTracker;
  }
}
