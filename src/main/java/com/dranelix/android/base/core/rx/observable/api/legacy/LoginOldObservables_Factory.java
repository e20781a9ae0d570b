/*
 * Dagger factory that builds LoginOldObservables from one Provider per constructor dependency.
 * create and the constructor only store the providers. get pulls a value from each provider and
 * hands them to newInstance, which calls the LoginOldObservables constructor with the arguments in
 * the same positional order. Nothing is cached here, so every get() yields a new object.
 */
package com.dranelix.android.base.core.rx.observable.api.legacy;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.login.client.LoginApiClient;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.persistence.settings.ConfigurationLastReceivedAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.obrario.configuration.request.GetRemoteConfigurationFactory;
import com.obrario.gdpr.getschema.GetSchemaFactory;
import com.obrario.sdk.core.application.StoreInfo;
import com.obrario.wcs.session.newcaptcha.NewCaptchaFactory;
import com.obrario.wcs.session.verifycaptcha.VerifyCaptchaFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginOldObservables_Factory implements Factory<LoginOldObservables> {
  /**
   * The provider fields mirror the LoginOldObservables constructor parameters one for one, and
   * they are declared in that constructor's order.
   */
  private final Provider<LoginApiClient> apiClientProvider;

  private final Provider<GetRemoteConfigurationFactory> getRemoteConfigurationFactoryProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<BagOldObservables> bagObservablesProvider;

  private final Provider<WishListOldObservables> wishListObservablesProvider;

  private final Provider<NewCaptchaFactory> newCaptchaFactoryProvider;

  private final Provider<VerifyCaptchaFactory> verifyCaptchaFactoryProvider;
  private final Provider<GetSchemaFactory> getSchemaFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<ConfigurationLastReceivedAppSetting> configurationLastReceivedAppSettingProvider;

  private final Provider<Brand> brandProvider;

  /**
   * Assigned from the constructor parameter named storeProvider; get() reads it under this name.
   */
  private final Provider<StoreInfo> storeInfoProvider;

  /**
   * Only stores the providers; no provider is called until get(), so building the factory creates
   * none of the dependencies.
   */
  public LoginOldObservables_Factory(Provider<LoginApiClient> apiClientProvider,
                                     Provider<GetRemoteConfigurationFactory> getRemoteConfigurationFactoryProvider, Provider<AccountAppSetting> accountAppSettingProvider,
                                     Provider<BagOldObservables> bagObservablesProvider,
                                     Provider<WishListOldObservables> wishListObservablesProvider,
                                     Provider<NewCaptchaFactory> newCaptchaFactoryProvider,
                                     Provider<VerifyCaptchaFactory> verifyCaptchaFactoryProvider,
                                     Provider<GetSchemaFactory> getSchemaFactoryProvider,
                                     Provider<SessionManager> sessionManagerProvider,
                                     Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
                                     Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<ConfigurationLastReceivedAppSetting> configurationLastReceivedAppSettingProvider, Provider<Brand> brandProvider, Provider<StoreInfo> storeProvider) {
    this.apiClientProvider = apiClientProvider;
    this.getRemoteConfigurationFactoryProvider = getRemoteConfigurationFactoryProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.bagObservablesProvider = bagObservablesProvider;
    this.wishListObservablesProvider = wishListObservablesProvider;
    this.newCaptchaFactoryProvider = newCaptchaFactoryProvider;
    this.verifyCaptchaFactoryProvider = verifyCaptchaFactoryProvider;
    this.getSchemaFactoryProvider = getSchemaFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.accountLastSignedAppSettingProvider = accountLastSignedAppSettingProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.configurationLastReceivedAppSettingProvider = configurationLastReceivedAppSettingProvider;
    this.brandProvider = brandProvider;
    this.storeInfoProvider = storeProvider;
  }

  /**
   * Static entry that forwards its arguments unchanged and in the same order to the constructor.
   */
  public static LoginOldObservables_Factory create(Provider<LoginApiClient> apiClientProvider,
                                                   Provider<GetRemoteConfigurationFactory> getRemoteConfigurationFactoryProvider,
                                                   Provider<AccountAppSetting> accountAppSettingProvider,
                                                   Provider<BagOldObservables> bagObservablesProvider,
                                                   Provider<WishListOldObservables> wishListObservablesProvider,
                                                   Provider<NewCaptchaFactory> newCaptchaFactoryProvider,
                                                   Provider<VerifyCaptchaFactory> verifyCaptchaFactoryProvider,
                                                   Provider<GetSchemaFactory> getSchemaFactoryProvider,
                                                   Provider<SessionManager> sessionManagerProvider,
                                                   Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
                                                   Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<ConfigurationLastReceivedAppSetting> configurationLastReceivedAppSettingProvider, Provider<Brand> brandProvider, Provider<StoreInfo> storeProvider) {
    return new LoginOldObservables_Factory(apiClientProvider, getRemoteConfigurationFactoryProvider, accountAppSettingProvider, bagObservablesProvider, wishListObservablesProvider, newCaptchaFactoryProvider, verifyCaptchaFactoryProvider, getSchemaFactoryProvider, sessionManagerProvider, accountLastSignedAppSettingProvider, countryOldAppSettingProvider, configurationLastReceivedAppSettingProvider, brandProvider, storeProvider);
  }

  /**
   * Builds the object directly from ready values, bypassing the providers, so callers that already
   * hold the dependencies need no Provider wrappers.
   */
  public static LoginOldObservables newInstance(LoginApiClient apiClient, GetRemoteConfigurationFactory getRemoteConfigurationFactory,
                                                AccountAppSetting accountAppSetting,
                                                BagOldObservables bagObservables,
                                                WishListOldObservables wishListObservables,
                                                NewCaptchaFactory newCaptchaFactory,
                                                VerifyCaptchaFactory verifyCaptchaFactory,
                                                GetSchemaFactory getSchemaFactory,
                                                SessionManager sessionManager,
                                                AccountLastSignedAppSetting accountLastSignedAppSetting,
                                                CountryOldAppSetting countryOldAppSetting,
                                                ConfigurationLastReceivedAppSetting configurationLastReceivedAppSetting,
                                                Brand brand, StoreInfo storeInfo) {
    // The argument order here must match the LoginOldObservables constructor exactly; changing the
    // parameter order there means changing this call too.
    return new LoginOldObservables(apiClient, getRemoteConfigurationFactory, accountAppSetting, bagObservables, wishListObservables, newCaptchaFactory, verifyCaptchaFactory, getSchemaFactory, sessionManager, accountLastSignedAppSetting, countryOldAppSetting, configurationLastReceivedAppSetting, brand, storeInfo);
  }

  /**
   * Returns a new LoginOldObservables on every call, because newInstance always invokes the
   * constructor; any sharing of one instance has to come from whoever holds this factory.
   */
  @Override
  public LoginOldObservables get() {
    // Each provider field is read exactly once per call, in constructor order. Any side effect of
    // Provider provider therefore happens again on every get().
    return newInstance(apiClientProvider.get(), getRemoteConfigurationFactoryProvider.get(), accountAppSettingProvider.get(), bagObservablesProvider.get(), wishListObservablesProvider.get(), newCaptchaFactoryProvider.get(), verifyCaptchaFactoryProvider.get(), getSchemaFactoryProvider.get(), sessionManagerProvider.get(), accountLastSignedAppSettingProvider.get(), countryOldAppSettingProvider.get(), configurationLastReceivedAppSettingProvider.get(), brandProvider.get(), storeInfoProvider.get());
  }
}
