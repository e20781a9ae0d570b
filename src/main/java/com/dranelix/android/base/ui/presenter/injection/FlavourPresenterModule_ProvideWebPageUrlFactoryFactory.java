/*
 * Provider that builds a WebPageUrlFactory through FlavourPresenterModule. It holds the module
 * plus Providers for the session manager, the session, the legacy country and language settings,
 * and the brand. get() resolves all five at call time and delegates to the static
 * provideWebPageUrlFactory, which calls the module method and rejects a null result. create only
 * wraps the constructor.
 */
package com.dranelix.android.base.ui.presenter.injection;

import com.dranelix.android.base.ui.presenter.webview.page.WebPageUrlFactory;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.cookie.var.Session;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlavourPresenterModule_ProvideWebPageUrlFactoryFactory implements Factory<WebPageUrlFactory> {
  /**
   * Instance on which provideWebPageUrlFactory is invoked on each get().
   */
  private final FlavourPresenterModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * The Session is read from its Provider on every get(), so two calls receive whatever that
   * Provider hands out at the time of each call.
   */
  private final Provider<Session> sessionProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<Brand> brandProvider;

  public FlavourPresenterModule_ProvideWebPageUrlFactoryFactory(FlavourPresenterModule module,
      Provider<SessionManager> sessionManagerProvider, Provider<Session> sessionProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<Brand> brandProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionProvider = sessionProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public WebPageUrlFactory get() {
    // The Providers are read left to right in the argument order of the module method, and each
    // call yields a new WebPageUrlFactory.
    return provideWebPageUrlFactory(module, sessionManagerProvider.get(), sessionProvider.get(), countryOldAppSettingProvider.get(), languageOldAppSettingProvider.get(), brandProvider.get());
  }

  public static FlavourPresenterModule_ProvideWebPageUrlFactoryFactory create(
      FlavourPresenterModule module, Provider<SessionManager> sessionManagerProvider,
      Provider<Session> sessionProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<Brand> brandProvider) {
    return new FlavourPresenterModule_ProvideWebPageUrlFactoryFactory(module, sessionManagerProvider, sessionProvider, countryOldAppSettingProvider, languageOldAppSettingProvider, brandProvider);
  }

  public static WebPageUrlFactory provideWebPageUrlFactory(FlavourPresenterModule instance,
      SessionManager sessionManager, Session session,
      CountryOldAppSetting countryOldAppSetting, LanguageOldAppSetting languageOldAppSetting,
      Brand brand) {
    // A null from the module method becomes a NullPointerException carrying this message, so the
    // failure surfaces at the point of injection.
    return Preconditions.checkNotNull(instance.provideWebPageUrlFactory(sessionManager, session, countryOldAppSetting, languageOldAppSetting, brand), "Cannot return null from a non-@Nullable @Provides method");
  }
}
