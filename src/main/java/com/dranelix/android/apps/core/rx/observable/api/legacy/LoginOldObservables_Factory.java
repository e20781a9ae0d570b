/*
 * Builds LoginOldObservables instances for Dagger's Factory interface. The static create method
 * wraps thirteen providers in a new factory, and the constructor stores them without calling any
 * of them. Each call to get then reads every provider once and passes the values, in a fixed
 * order, to the LoginOldObservables constructor. The factory keeps no state beyond the providers,
 * so whether two get calls share a dependency depends only on how each provider is scoped.
 */
package com.dranelix.android.apps.core.rx.observable.api.legacy;

import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.DebugConfigurationAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.login.client.LoginApiClient;
import com.obrario.gdpr.getschema.GetSchemaFactory;
import com.obrario.sdk.core.application.StoreInfo;
import com.obrario.wcs.session.newcaptcha.NewCaptchaFactory;
import com.obrario.wcs.session.verifycaptcha.VerifyCaptchaFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginOldObservables_Factory implements Factory<LoginOldObservables> {
  /**
   * Every field is final and set once in the constructor. Each provider is read only when get
   * runs, never when the factory is built.
   */
  private final Provider<LoginApiClient> apiClientProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<BagOldObservables> bagObservablesProvider;

  /**
   * If this provider returns a fresh WishListOldObservables, that instance subscribes to its
   * connectivity observable in its own constructor, so each such get adds one more subscription.
   */
  private final Provider<WishListOldObservables> wishListObservablesProvider;

  private final Provider<NewCaptchaFactory> newCaptchaFactoryProvider;

  private final Provider<VerifyCaptchaFactory> verifyCaptchaFactoryProvider;

  private final Provider<GetSchemaFactory> getSchemaFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<DebugConfigurationAppSetting> debugConfigurationAppSettingProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<StoreInfo> storeInfoProvider;

  /**
   * The asserts check for null only when the JVM runs with assertions enabled. Otherwise a null
   * provider is stored here and fails later, with a NullPointerException, at the first get call.
   */
  public LoginOldObservables_Factory(
      Provider<LoginApiClient> apiClientProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<BagOldObservables> bagObservablesProvider,
      Provider<WishListOldObservables> wishListObservablesProvider,
      Provider<NewCaptchaFactory> newCaptchaFactoryProvider,
      Provider<VerifyCaptchaFactory> verifyCaptchaFactoryProvider,
      Provider<GetSchemaFactory> getSchemaFactoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<DebugConfigurationAppSetting> debugConfigurationAppSettingProvider,
      Provider<Brand> brandProvider,
      Provider<StoreInfo> storeInfoProvider) {
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert accountAppSettingProvider != null;
    this.accountAppSettingProvider = accountAppSettingProvider;
    assert bagObservablesProvider != null;
    this.bagObservablesProvider = bagObservablesProvider;
    assert wishListObservablesProvider != null;
    this.wishListObservablesProvider = wishListObservablesProvider;
    assert newCaptchaFactoryProvider != null;
    this.newCaptchaFactoryProvider = newCaptchaFactoryProvider;
    assert verifyCaptchaFactoryProvider != null;
    this.verifyCaptchaFactoryProvider = verifyCaptchaFactoryProvider;
    assert getSchemaFactoryProvider != null;
    this.getSchemaFactoryProvider = getSchemaFactoryProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert accountLastSignedAppSettingProvider != null;
    this.accountLastSignedAppSettingProvider = accountLastSignedAppSettingProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    assert debugConfigurationAppSettingProvider != null;
    this.debugConfigurationAppSettingProvider = debugConfigurationAppSettingProvider;
    assert brandProvider != null;
    this.brandProvider = brandProvider;
    assert storeInfoProvider != null;
    this.storeInfoProvider = storeInfoProvider;
  }

  /**
   * Each call queries all thirteen providers again, so a provider that is not scoped produces new
   * dependency objects every time.
   */
  @Override
  public LoginOldObservables get() {
    // The arguments follow the LoginOldObservables constructor's parameter order. All thirteen
    // types differ, so a swapped argument shows up here as a compile error rather than a wrong
    // binding.
    return new LoginOldObservables(
        apiClientProvider.get(),
        accountAppSettingProvider.get(),
        bagObservablesProvider.get(),
        wishListObservablesProvider.get(),
        newCaptchaFactoryProvider.get(),
        verifyCaptchaFactoryProvider.get(),
        getSchemaFactoryProvider.get(),
        sessionManagerProvider.get(),
        accountLastSignedAppSettingProvider.get(),
        countryOldAppSettingProvider.get(),
        debugConfigurationAppSettingProvider.get(),
        brandProvider.get(),
        storeInfoProvider.get());
  }

  /**
   * This static entry point only forwards to the constructor. It returns the Factory interface
   * type, so callers never depend on the concrete class.
   */
  public static Factory<LoginOldObservables> create(
      Provider<LoginApiClient> apiClientProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<BagOldObservables> bagObservablesProvider,
      Provider<WishListOldObservables> wishListObservablesProvider,
      Provider<NewCaptchaFactory> newCaptchaFactoryProvider,
      Provider<VerifyCaptchaFactory> verifyCaptchaFactoryProvider,
      Provider<GetSchemaFactory> getSchemaFactoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<DebugConfigurationAppSetting> debugConfigurationAppSettingProvider,
      Provider<Brand> brandProvider,
      Provider<StoreInfo> storeInfoProvider) {
    return new LoginOldObservables_Factory(
        apiClientProvider,
        accountAppSettingProvider,
        bagObservablesProvider,
        wishListObservablesProvider,
        newCaptchaFactoryProvider,
        verifyCaptchaFactoryProvider,
        getSchemaFactoryProvider,
        sessionManagerProvider,
        accountLastSignedAppSettingProvider,
        countryOldAppSettingProvider,
        debugConfigurationAppSettingProvider,
        brandProvider,
        storeInfoProvider);
  }
}
