/*
 * Dagger members injector that fills PorterWebViewFragment's injected fields from ten providers,
 * one per dependency. The constructor is private, so create is the way to obtain one, and it only
 * stores the providers. Each call to injectMembers asks every provider for a value at that moment.
 * The first values go to the static injectors of AbstractBaseFragment and BaseWebViewFragment for
 * inherited fields. The last two set fields declared on PorterWebViewFragment itself. Whether a
 * provider returns a new or a shared instance depends on its binding, not on this class.
 */
package com.dranelix.android.apps.ui.fragment.porter.webview;

import com.dranelix.android.apps.analytics.AnalyticsWebInterface;
import com.dranelix.android.apps.core.AbstractBaseFragmentTransactionFactory;
import com.dranelix.android.apps.ui.base.BrandResolver;
import com.dranelix.android.apps.ui.base.ProgressBarHandler;
import com.dranelix.android.apps.ui.fragment.base.AbstractBaseFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.webview.BaseWebViewFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.webview.cookies.LegacyCookieManager;
import com.dranelix.android.apps.ui.fragment.webview.cookies.WcsCookieManager;
import com.dranelix.common.providers.EnvironmentUrlProvider;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.data.persistence.settings.AffiliateTrackingAppSetting;
import com.dranelix.domain.analytics.TrackerFacade;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PorterWebViewFragment_MembersInjector implements MembersInjector<PorterWebViewFragment> {
  /**
   * These are held as providers, not values, so nothing is resolved until injectMembers runs.
   */
  private final Provider<BrandResolver> brandResolverProvider;

  private final Provider<LegacyCookieManager> legacyCookieManagerProvider;

  private final Provider<WcsCookieManager> wcsCookieManagerProvider;

  private final Provider<AnalyticsWebInterface> analyticsWebInterfaceProvider;

  private final Provider<AffiliateTrackingAppSetting> affiliateTrackingAppSettingProvider;

  private final Provider<EnvironmentUrlProvider> environmentUrlProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  /**
   * Consumed by injectFragmentFactory, which writes a field on PorterWebViewFragment rather than
   * on a base class.
   */
  private final Provider<AbstractBaseFragmentTransactionFactory> fragmentFactoryProvider;

  private final Provider<ProgressBarHandler> progressBarHandlerProvider;

  /**
   * Private, so instances come only through create.
   */
  private PorterWebViewFragment_MembersInjector(Provider<BrandResolver> brandResolverProvider,
      Provider<LegacyCookieManager> legacyCookieManagerProvider,
      Provider<WcsCookieManager> wcsCookieManagerProvider,
      Provider<AnalyticsWebInterface> analyticsWebInterfaceProvider,
      Provider<AffiliateTrackingAppSetting> affiliateTrackingAppSettingProvider,
      Provider<EnvironmentUrlProvider> environmentUrlProvider,
      Provider<AppSessionStore> appSessionStoreProvider, Provider<TrackerFacade> appTrackerProvider,
      Provider<AbstractBaseFragmentTransactionFactory> fragmentFactoryProvider,
      Provider<ProgressBarHandler> progressBarHandlerProvider) {
    this.brandResolverProvider = brandResolverProvider;
    this.legacyCookieManagerProvider = legacyCookieManagerProvider;
    this.wcsCookieManagerProvider = wcsCookieManagerProvider;
    this.analyticsWebInterfaceProvider = analyticsWebInterfaceProvider;
    this.affiliateTrackingAppSettingProvider = affiliateTrackingAppSettingProvider;
    this.environmentUrlProvider = environmentUrlProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.progressBarHandlerProvider = progressBarHandlerProvider;
  }

  /**
   * The arguments are positional but all of distinct types, so passing them in the wrong order
   * fails to compile.
   */
  public static MembersInjector<PorterWebViewFragment> create(
      Provider<BrandResolver> brandResolverProvider,
      Provider<LegacyCookieManager> legacyCookieManagerProvider,
      Provider<WcsCookieManager> wcsCookieManagerProvider,
      Provider<AnalyticsWebInterface> analyticsWebInterfaceProvider,
      Provider<AffiliateTrackingAppSetting> affiliateTrackingAppSettingProvider,
      Provider<EnvironmentUrlProvider> environmentUrlProvider,
      Provider<AppSessionStore> appSessionStoreProvider, Provider<TrackerFacade> appTrackerProvider,
      Provider<AbstractBaseFragmentTransactionFactory> fragmentFactoryProvider,
      Provider<ProgressBarHandler> progressBarHandlerProvider) {
    return new PorterWebViewFragment_MembersInjector(brandResolverProvider, legacyCookieManagerProvider, wcsCookieManagerProvider, analyticsWebInterfaceProvider, affiliateTrackingAppSettingProvider, environmentUrlProvider, appSessionStoreProvider, appTrackerProvider, fragmentFactoryProvider, progressBarHandlerProvider);
  }

  @Override
  public void injectMembers(PorterWebViewFragment instance) {
    // Inherited fields come first: the brand resolver through AbstractBaseFragment's injector,
    // then seven web-view fields through BaseWebViewFragment's injector.
    AbstractBaseFragment_MembersInjector.injectBrandResolver(instance, brandResolverProvider.get());
    BaseWebViewFragment_MembersInjector.injectLegacyCookieManager(instance, legacyCookieManagerProvider.get());
    BaseWebViewFragment_MembersInjector.injectWcsCookieManager(instance, wcsCookieManagerProvider.get());
    BaseWebViewFragment_MembersInjector.injectAnalyticsWebInterface(instance, analyticsWebInterfaceProvider.get());
    BaseWebViewFragment_MembersInjector.injectAffiliateTrackingAppSetting(instance, affiliateTrackingAppSettingProvider.get());
    BaseWebViewFragment_MembersInjector.injectEnvironmentUrlProvider(instance, environmentUrlProvider.get());
    BaseWebViewFragment_MembersInjector.injectAppSessionStore(instance, appSessionStoreProvider.get());
    BaseWebViewFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    // The two fields declared on PorterWebViewFragment itself are set last.
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
    injectProgressBarHandler(instance, progressBarHandlerProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance. It assigns the field directly with
   * no null check, so a null argument leaves the field null.
   */
  @InjectedFieldSignature("com.dranelix.android.apps.ui.fragment.porter.webview.PorterWebViewFragment.fragmentFactory")
  public static void injectFragmentFactory(PorterWebViewFragment instance,
      AbstractBaseFragmentTransactionFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  /**
   * Works the same way as injectFragmentFactory: a direct assignment with no null check.
   */
  @InjectedFieldSignature("com.dranelix.android.apps.ui.fragment.porter.webview.PorterWebViewFragment.progressBarHandler")
  public static void injectProgressBarHandler(PorterWebViewFragment instance,
      ProgressBarHandler progressBarHandler) {
    instance.progressBarHandler = progressBarHandler;
  }
}
