package com.dranelix.android.base.ui.presenter.webview.page;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.persistence.settings.EnvironmentAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.obrario.sdk.core.application.StoreInfo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import f.a.a;

public final class WebPageNewType_MembersInjector implements MembersInjector<WebPageNewType> {
  private final a<StoreInfo> storeInfoProvider;

  private final a<EnvironmentAppSetting> environmentAppSettingProvider;

  private final a<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final a<TrackerFacade> appTrackerProvider;

  public WebPageNewType_MembersInjector(a<StoreInfo> storeInfoProvider,
      a<EnvironmentAppSetting> environmentAppSettingProvider,
      a<LanguageNewAppSetting> languageNewAppSettingProvider,
      a<TrackerFacade> appTrackerProvider) {
    this.storeInfoProvider = storeInfoProvider;
    this.environmentAppSettingProvider = environmentAppSettingProvider;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  public static MembersInjector<WebPageNewType> create(
      a<StoreInfo> storeInfoProvider,
      a<EnvironmentAppSetting> environmentAppSettingProvider,
      a<LanguageNewAppSetting> languageNewAppSettingProvider,
      a<TrackerFacade> appTrackerProvider) {
    return new WebPageNewType_MembersInjector(storeInfoProvider, environmentAppSettingProvider, languageNewAppSettingProvider, appTrackerProvider);
  }

  @Override
  public void injectMembers(WebPageNewType instance) {
    // Each injection calls `get()` on every holder again, so re-injecting can replace all four
    // fields. The assignments do not depend on each other.
    injectStoreInfo(instance, storeInfoProvider.get());
    injectEnvironmentAppSetting(instance, environmentAppSettingProvider.get());
    injectLanguageNewAppSetting(instance, languageNewAppSettingProvider.get());
    injectAppTracker(instance, appTrackerProvider.get());
  }

  /**
   * The static setters let a single field be set on an instance without building the whole
   * injector.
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
