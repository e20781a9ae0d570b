/*
 * Supplies LoginOldObservables to the dependency graph. It holds one Provider for each argument of
 * ApiObservableOldModule.provideLoginObservables, and on each get() it resolves all thirteen
 * providers and passes the results to that module method. The constructor and the static create
 * method only capture the module and the providers, so no dependency is resolved until get() runs.
 * Two inputs are observables objects themselves, so a Factory<WishListOldObservables> such as
 * ApiObservableOldModule_ProvideWishListOldObservablesFactory can serve as the wish-list provider
 * here, which chains construction on demand.
 */
package com.dranelix.android.apps.core.rx.observable.injection.legacy;

import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.DebugConfigurationAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.legacy.BagOldObservables;
import com.dranelix.android.apps.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.android.apps.core.rx.observable.api.legacy.WishListOldObservables;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.login.client.LoginApiClient;
import com.obrario.gdpr.getschema.GetSchemaFactory;
import com.obrario.sdk.core.application.StoreInfo;
import com.obrario.wcs.session.newcaptcha.NewCaptchaFactory;
import com.obrario.wcs.session.verifycaptcha.VerifyCaptchaFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ApiObservableOldModule_ProvideLoginObservablesFactory implements Factory<LoginOldObservables> {
  /**
   * Receiver of the provide call. The factory adds no building logic beyond the null check, so any
   * change to how the login observables are assembled belongs in this module's method.
   */
  private final ApiObservableOldModule module;

  private final Provider<LoginApiClient> apiClientProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  /**
   * The bag and wish-list observables are held as providers rather than instances, so they are
   * built only when get() runs, not when this factory is wired up.
   */
  private final Provider<BagOldObservables> bagObservablesProvider;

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

  public ApiObservableOldModule_ProvideLoginObservablesFactory(
      ApiObservableOldModule module,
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
    // Java asserts run only when assertions are enabled for the VM. With them off, a null module
    // or provider is stored silently and shows up later as a NullPointerException inside get().
    // Each assert sits just before its own field assignment, so the first null argument in
    // parameter order is the one reported.
    assert module != null;
    this.module = module;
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

  @Override
  public LoginOldObservables get() {
    // Java evaluates the arguments left to right, so the providers are queried in parameter order,
    // each once per call. Nothing is cached in this factory, so every get() calls
    // provideLoginObservables again. If the module returns null, checkNotNull throws a
    // NullPointerException with the message below instead of letting null reach the injection
    // site.
    return Preconditions.checkNotNull(
    module.provideLoginObservables(apiClientProvider.get(), accountAppSettingProvider.get(), bagObservablesProvider.get(), wishListObservablesProvider.get(), newCaptchaFactoryProvider.get(), verifyCaptchaFactoryProvider.get(), getSchemaFactoryProvider.get(), sessionManagerProvider.get(), accountLastSignedAppSettingProvider.get(), countryOldAppSettingProvider.get(), debugConfigurationAppSettingProvider.get(), brandProvider.get(), storeInfoProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that forwards to the constructor unchanged and returns the result typed as
   * Factory<LoginOldObservables>. Callers then depend on the interface, and the parameter list
   * mirrors the constructor's one for one.
   */
  public static Factory<LoginOldObservables> create(
      ApiObservableOldModule module,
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
    return new ApiObservableOldModule_ProvideLoginObservablesFactory(module, apiClientProvider, accountAppSettingProvider, bagObservablesProvider, wishListObservablesProvider, newCaptchaFactoryProvider, verifyCaptchaFactoryProvider, getSchemaFactoryProvider, sessionManagerProvider, accountLastSignedAppSettingProvider, countryOldAppSettingProvider, debugConfigurationAppSettingProvider, brandProvider, storeInfoProvider);
  }
}
