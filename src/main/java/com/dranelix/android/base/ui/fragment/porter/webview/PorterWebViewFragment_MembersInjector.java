/*
 * Dagger members injector that takes nine providers and, in injectMembers, writes nine fields into
 * an existing PorterWebViewFragment. Seven of those writes go through the static setters of
 * BaseWebViewFragment_MembersInjector. The last two use the setters declared here. The constructor
 * and create only store the providers, and no value is fetched until injectMembers runs.
 */
package com.dranelix.android.base.ui.fragment.porter.webview;

import com.dranelix.analytics.AnalyticsWebInterface;
import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.view.AbstractBaseFragmentTransactionFactory;
import com.dranelix.android.base.ui.base.ProgressBarHandler;
import com.dranelix.android.base.ui.fragment.webview.BaseWebViewFragment_MembersInjector;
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
 * The qualifier list is empty, so none of the nine bindings carries a qualifier annotation and
 * each is resolved by its type alone.
 */
@QualifierMetadata
@DaggerGenerated
public final class PorterWebViewFragment_MembersInjector implements MembersInjector<PorterWebViewFragment> {
  private final Provider<LegacyCookieManager> legacyCookieManagerProvider;

  private final Provider<WcsCookieManager> wcsCookieManagerProvider;

  private final Provider<AnalyticsWebInterface> analyticsWebInterfaceProvider;

  private final Provider<AffiliateTrackingAppSetting> affiliateTrackingAppSettingProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  /**
   * Supplies the TrackerFacade that injectMembers passes to injectAppTracker, so the value ends up
   * in a field named appTracker.
   */
  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<AbstractBaseFragmentTransactionFactory> fragmentFactoryProvider;

  private final Provider<ProgressBarHandler> progressBarHandlerProvider;

  /**
   * Only stores the providers and resolves nothing, so a provider that fails does so during
   * injectMembers rather than here.
   */
  public PorterWebViewFragment_MembersInjector(
      Provider<LegacyCookieManager> legacyCookieManagerProvider,
      Provider<WcsCookieManager> wcsCookieManagerProvider,
      Provider<AnalyticsWebInterface> analyticsWebInterfaceProvider,
      Provider<AffiliateTrackingAppSetting> affiliateTrackingAppSettingProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<AppSessionStore> appSessionStoreProvider, Provider<TrackerFacade> appTrackerProvider,
      Provider<AbstractBaseFragmentTransactionFactory> fragmentFactoryProvider,
      Provider<ProgressBarHandler> progressBarHandlerProvider) {
    this.legacyCookieManagerProvider = legacyCookieManagerProvider;
    this.wcsCookieManagerProvider = wcsCookieManagerProvider;
    this.analyticsWebInterfaceProvider = analyticsWebInterfaceProvider;
    this.affiliateTrackingAppSettingProvider = affiliateTrackingAppSettingProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.progressBarHandlerProvider = progressBarHandlerProvider;
  }

  public static MembersInjector<PorterWebViewFragment> create(
      Provider<LegacyCookieManager> legacyCookieManagerProvider,
      Provider<WcsCookieManager> wcsCookieManagerProvider,
      Provider<AnalyticsWebInterface> analyticsWebInterfaceProvider,
      Provider<AffiliateTrackingAppSetting> affiliateTrackingAppSettingProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<AppSessionStore> appSessionStoreProvider, Provider<TrackerFacade> appTrackerProvider,
      Provider<AbstractBaseFragmentTransactionFactory> fragmentFactoryProvider,
      Provider<ProgressBarHandler> progressBarHandlerProvider) {
    return new PorterWebViewFragment_MembersInjector(legacyCookieManagerProvider, wcsCookieManagerProvider, analyticsWebInterfaceProvider, affiliateTrackingAppSettingProvider, environmentManagerProvider, appSessionStoreProvider, appTrackerProvider, fragmentFactoryProvider, progressBarHandlerProvider);
  }

  /**
   * Calls get() on each provider once per call, in the order written. The seven fields handled by
   * BaseWebViewFragment_MembersInjector are filled before fragmentFactory and progressBarHandler.
   */
  @Override
  public void injectMembers(PorterWebViewFragment instance) {
    // These setters take a PorterWebViewFragment, so the fields they write are reachable through
    // this fragment's supertype.
    BaseWebViewFragment_MembersInjector.injectLegacyCookieManager(instance, legacyCookieManagerProvider.get());
    BaseWebViewFragment_MembersInjector.injectWcsCookieManager(instance, wcsCookieManagerProvider.get());
    BaseWebViewFragment_MembersInjector.injectAnalyticsWebInterface(instance, analyticsWebInterfaceProvider.get());
    BaseWebViewFragment_MembersInjector.injectAffiliateTrackingAppSetting(instance, affiliateTrackingAppSettingProvider.get());
    BaseWebViewFragment_MembersInjector.injectEnvironmentManager(instance, environmentManagerProvider.get());
    BaseWebViewFragment_MembersInjector.injectAppSessionStore(instance, appSessionStoreProvider.get());
    BaseWebViewFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    // Only these two fields are specific to this class, and they go through the setters defined
    // below.
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
    injectProgressBarHandler(instance, progressBarHandlerProvider.get());
  }

  /**
   * Writes the field directly, so fragmentFactory must be non-private and visible from this
   * package. The method is public and static, so other injectors can set the field without an
   * instance of this class.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.porter.webview.PorterWebViewFragment.fragmentFactory")
  public static void injectFragmentFactory(PorterWebViewFragment instance,
      AbstractBaseFragmentTransactionFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  /**
   * Makes the same direct field write as injectFragmentFactory, this time for the progress bar
   * handler.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.porter.webview.PorterWebViewFragment.progressBarHandler")
  public static void injectProgressBarHandler(PorterWebViewFragment instance,
      ProgressBarHandler progressBarHandler) {
    instance.progressBarHandler = progressBarHandler;
  }
}
