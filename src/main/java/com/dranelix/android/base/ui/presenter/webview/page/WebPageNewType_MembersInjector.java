/*
 * Copies four dependencies into the matching fields of a WebPageNewType instance. It holds one
 * Provider per field. injectMembers asks each provider for a value on every call, in the order
 * store info, environment setting, language setting, tracker, and writes the values straight into
 * the instance fields, which therefore cannot be private. The static inject methods set one field
 * each, so a single dependency can be replaced without touching the others.
 */
package com.dranelix.android.base.ui.presenter.webview.page;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.persistence.settings.EnvironmentAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.obrario.sdk.core.application.StoreInfo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WebPageNewType_MembersInjector implements MembersInjector<WebPageNewType> {
  private final Provider<StoreInfo> storeInfoProvider;

  private final Provider<EnvironmentAppSetting> environmentAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  public WebPageNewType_MembersInjector(Provider<StoreInfo> storeInfoProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.storeInfoProvider = storeInfoProvider;
    this.environmentAppSettingProvider = environmentAppSettingProvider;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  /**
   * Static factory that only forwards the four providers to the constructor; no provider is called
   * until injectMembers runs.
   */
  public static MembersInjector<WebPageNewType> create(
      Provider<StoreInfo> storeInfoProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new WebPageNewType_MembersInjector(storeInfoProvider, environmentAppSettingProvider, languageNewAppSettingProvider, appTrackerProvider);
  }

  @Override
  public void injectMembers(WebPageNewType instance) {
    // Each get() is made per call, so injecting the same instance again replaces all four fields
    // with whatever the providers return at that moment.
    injectStoreInfo(instance, storeInfoProvider.get());
    injectEnvironmentAppSetting(instance, environmentAppSettingProvider.get());
    injectLanguageNewAppSetting(instance, languageNewAppSettingProvider.get());
    injectAppTracker(instance, appTrackerProvider.get());
  }

  /**
   * The annotation names the exact field this method writes. The assignment is made without any
   * null check.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.presenter.webview.page.WebPageNewType.appTracker")
  public static void injectAppTracker(WebPageNewType instance, TrackerFacade appTracker) {
    instance.appTracker = appTracker;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.presenter.webview.page.WebPageNewType.environmentAppSetting")
  public static void injectEnvironmentAppSetting(WebPageNewType instance,
      EnvironmentAppSetting environmentAppSetting) {
    instance.environmentAppSetting = environmentAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.presenter.webview.page.WebPageNewType.languageNewAppSetting")
  public static void injectLanguageNewAppSetting(WebPageNewType instance,
      LanguageNewAppSetting languageNewAppSetting) {
    instance.languageNewAppSetting = languageNewAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.presenter.webview.page.WebPageNewType.storeInfo")
  public static void injectStoreInfo(WebPageNewType instance, StoreInfo storeInfo) {
    instance.storeInfo = storeInfo;
  }
}
