/*
 * Supplies WebPageUrlFactory instances from five providers: session manager, session, old country
 * setting, old language setting and brand. The constructor and create only store the providers.
 * get() pulls one value from each and passes them, in that order, to newInstance, which calls the
 * WebPageUrlFactory constructor. Every get() therefore builds a new object.
 */
package com.dranelix.android.base.ui.presenter.webview.page;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.cookie.var.Session;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebPageUrlFactory_Factory implements Factory<WebPageUrlFactory> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<Brand> brandProvider;

  public WebPageUrlFactory_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<Session> sessionProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<Brand> brandProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionProvider = sessionProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.brandProvider = brandProvider;
  }

  public static WebPageUrlFactory_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<Session> sessionProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<Brand> brandProvider) {
    return new WebPageUrlFactory_Factory(sessionManagerProvider, sessionProvider, countryOldAppSettingProvider, languageOldAppSettingProvider, brandProvider);
  }

  /**
   * Builds directly from ready values, bypassing the providers. The arguments are taken in the
   * same order the constructor expects.
   */
  public static WebPageUrlFactory newInstance(SessionManager sessionManager, Session session,
      CountryOldAppSetting countryOldAppSetting, LanguageOldAppSetting languageOldAppSetting,
      Brand brand) {
    return new WebPageUrlFactory(sessionManager, session, countryOldAppSetting, languageOldAppSetting, brand);
  }

  @Override
  public WebPageUrlFactory get() {
    // Each call asks all five providers again, so separate calls may see different session or
    // setting values if the providers return new ones.
    return newInstance(sessionManagerProvider.get(), sessionProvider.get(), countryOldAppSettingProvider.get(), languageOldAppSettingProvider.get(), brandProvider.get());
  }
}
