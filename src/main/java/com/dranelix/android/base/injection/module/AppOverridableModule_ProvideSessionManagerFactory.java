/*
 * Builds the persistence-layer SessionManager for the app. get() resolves every provider and
 * passes the values, together with the module, to the static provideSessionManager. That method
 * delegates to the module's method of the same name and rejects a null result. The constructor and
 * create() take the same fifteen arguments in the same order. Both must change in step with the
 * static method's parameter list whenever an input is added or removed.
 */
package com.dranelix.android.base.injection.module;

import com.dranelix.api.client.core.http.session.OnIntercept;
import com.dranelix.api.client.core.http.session.cookie.MysteriousCookie;
import com.dranelix.api.client.core.http.session.cookie.var.Basket;
import com.dranelix.api.client.core.http.session.cookie.var.Channel;
import com.dranelix.api.client.core.http.session.cookie.var.Country;
import com.dranelix.api.client.core.http.session.cookie.var.CountryCode;
import com.dranelix.api.client.core.http.session.cookie.var.CountryRegion;
import com.dranelix.api.client.core.http.session.cookie.var.Device;
import com.dranelix.api.client.core.http.session.cookie.var.Language;
import com.dranelix.api.client.core.http.session.cookie.var.Remembered;
import com.dranelix.api.client.core.http.session.cookie.var.Session;
import com.dranelix.api.client.core.http.session.cookie.var.Time;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the legacy persistence SessionManager from fourteen inputs: cookie variables, two account
 * settings and an interceptor. Each input is held in its own Provider<...> and read only when get() runs.
 */
public final class AppOverridableModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  /**
   * The module's provideSessionManager does the actual construction; this class only resolves
   * providers and checks the result.
   */
  private final AppOverridableModule module;

  private final Provider<Session> sessionVarProvider;

  private final Provider<Basket> basketVarProvider;

  private final Provider<Country> countryVarProvider;

  private final Provider<CountryCode> countryCodeVarProvider;

  private final Provider<CountryRegion> countryRegionVarProvider;

  private final Provider<Channel> channelVarProvider;

  private final Provider<Language> languageVarProvider;

  /**
   * This input comes from the cookie package rather than cookie.var like its neighbours, but it is
   * passed to the module in the same way.
   */
  private final Provider<MysteriousCookie> mysteriousCookieProvider;

  private final Provider<Remembered> rememberedVarProvider;

  private final Provider<Time> timeVarProvider;

  private final Provider<Device> deviceVarProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;

  /**
   * Whatever OnIntercept this provider yields becomes the last argument to the module, after the
   * two account settings.
   */
  private final Provider<OnIntercept> userAgentInterceptorProvider;

  /**
   * Providers are stored as given, without null checks; a null provider fails only later, when
   * get() calls it.
   */
  public AppOverridableModule_ProvideSessionManagerFactory(AppOverridableModule module,
      Provider<Session> sessionVarProvider, Provider<Basket> basketVarProvider,
      Provider<Country> countryVarProvider, Provider<CountryCode> countryCodeVarProvider,
      Provider<CountryRegion> countryRegionVarProvider, Provider<Channel> channelVarProvider,
      Provider<Language> languageVarProvider, Provider<MysteriousCookie> mysteriousCookieProvider,
      Provider<Remembered> rememberedVarProvider, Provider<Time> timeVarProvider, Provider<Device> deviceVarProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
      Provider<OnIntercept> userAgentInterceptorProvider) {
    this.module = module;
    this.sessionVarProvider = sessionVarProvider;
    this.basketVarProvider = basketVarProvider;
    this.countryVarProvider = countryVarProvider;
    this.countryCodeVarProvider = countryCodeVarProvider;
    this.countryRegionVarProvider = countryRegionVarProvider;
    this.channelVarProvider = channelVarProvider;
    this.languageVarProvider = languageVarProvider;
    this.mysteriousCookieProvider = mysteriousCookieProvider;
    this.rememberedVarProvider = rememberedVarProvider;
    this.timeVarProvider = timeVarProvider;
    this.deviceVarProvider = deviceVarProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.accountLastSignedAppSettingProvider = accountLastSignedAppSettingProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
  }

  @Override
  public SessionManager get() {
    // Java evaluates arguments left to right, so the session provider is read first and the
    // interceptor last. If any provider throws, the providers after it are never read and no
    // SessionManager is built. Every call resolves all the inputs again, so a provider without its
    // own scope may yield a new object each time.
    return provideSessionManager(module, sessionVarProvider.get(), basketVarProvider.get(), countryVarProvider.get(), countryCodeVarProvider.get(), countryRegionVarProvider.get(), channelVarProvider.get(), languageVarProvider.get(), mysteriousCookieProvider.get(), rememberedVarProvider.get(), timeVarProvider.get(), deviceVarProvider.get(), accountAppSettingProvider.get(), accountLastSignedAppSettingProvider.get(), userAgentInterceptorProvider.get());
  }

  /**
   * Every provider has a distinct type argument, so passing two of them in the wrong order fails
   * to compile rather than wiring the wrong value.
   */
  public static AppOverridableModule_ProvideSessionManagerFactory create(AppOverridableModule module,
      Provider<Session> sessionVarProvider, Provider<Basket> basketVarProvider,
      Provider<Country> countryVarProvider, Provider<CountryCode> countryCodeVarProvider,
      Provider<CountryRegion> countryRegionVarProvider, Provider<Channel> channelVarProvider,
      Provider<Language> languageVarProvider, Provider<MysteriousCookie> mysteriousCookieProvider,
      Provider<Remembered> rememberedVarProvider, Provider<Time> timeVarProvider, Provider<Device> deviceVarProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
      Provider<OnIntercept> userAgentInterceptorProvider) {
    return new AppOverridableModule_ProvideSessionManagerFactory(module, sessionVarProvider, basketVarProvider, countryVarProvider, countryCodeVarProvider, countryRegionVarProvider, channelVarProvider, languageVarProvider, mysteriousCookieProvider, rememberedVarProvider, timeVarProvider, deviceVarProvider, accountAppSettingProvider, accountLastSignedAppSettingProvider, userAgentInterceptorProvider);
  }

  /**
   * Works without a factory instance when a caller already holds the resolved values; it never
   * touches any provider.
   */
  public static SessionManager provideSessionManager(AppOverridableModule instance,
      Session sessionVar, Basket basketVar, Country countryVar, CountryCode countryCodeVar,
      CountryRegion countryRegionVar, Channel channelVar, Language languageVar,
      MysteriousCookie mysteriousCookie, Remembered rememberedVar, Time timeVar, Device deviceVar,
      AccountAppSetting accountAppSetting,
      AccountLastSignedAppSetting accountLastSignedAppSetting, OnIntercept userAgentInterceptor) {
    // Only the result is checked; the inputs go to the module as they are, so a null input is left
    // for the module to deal with. A null result throws NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(instance.provideSessionManager(sessionVar, basketVar, countryVar, countryCodeVar, countryRegionVar, channelVar, languageVar, mysteriousCookie, rememberedVar, timeVar, deviceVar, accountAppSetting, accountLastSignedAppSetting, userAgentInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
