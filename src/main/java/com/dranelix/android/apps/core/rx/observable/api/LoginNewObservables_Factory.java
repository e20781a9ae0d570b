/*
 * Builds LoginNewObservables instances from ten providers, one per constructor argument: login,
 * logout, user details, registration, schema, user setting, session store, store info, brand and
 * bag observables. No provider is called when the factory is created. Each get() asks every
 * provider for a value in constructor order and builds a new instance, so the argument order there
 * must match the LoginNewObservables constructor.
 */
package com.dranelix.android.apps.core.rx.observable.api;

import com.dranelix.android.apps.core.persistence.AppSessionStore;
import com.dranelix.android.apps.core.persistence.settings.UserAppSetting;
import com.dranelix.api.client.core.env.Brand;
import com.obrario.gdpr.getschema.GetSchemaFactory;
import com.obrario.sdk.core.application.StoreInfo;
import com.obrario.wcs.user.getuserdetails.GetUserDetailsFactory;
import com.obrario.wcs.user.login.LoginFactory;
import com.obrario.wcs.user.logout.LogoutFactory;
import com.obrario.wcs.user.register.RegisterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginNewObservables_Factory implements Factory<LoginNewObservables> {
  private final Provider<LoginFactory> loginFactoryProvider;

  private final Provider<LogoutFactory> logoutFactoryProvider;

  private final Provider<GetUserDetailsFactory> getUserDetailsFactoryProvider;

  private final Provider<RegisterFactory> registerFactoryProvider;

  private final Provider<GetSchemaFactory> getSchemaFactoryProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<AppSessionStore> sessionStoreProvider;

  private final Provider<StoreInfo> storeInfoProvider;

  private final Provider<Brand> brandProvider;

  /**
   * The bag observables dependency is resolved only when get() runs, not when the factory is
   * built.
   */
  private final Provider<BagNewObservables> bagObservablesProvider;

  public LoginNewObservables_Factory(
      Provider<LoginFactory> loginFactoryProvider,
      Provider<LogoutFactory> logoutFactoryProvider,
      Provider<GetUserDetailsFactory> getUserDetailsFactoryProvider,
      Provider<RegisterFactory> registerFactoryProvider,
      Provider<GetSchemaFactory> getSchemaFactoryProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<AppSessionStore> sessionStoreProvider,
      Provider<StoreInfo> storeInfoProvider,
      Provider<Brand> brandProvider,
      Provider<BagNewObservables> bagObservablesProvider) {
    // Each assert runs only with assertions enabled. Otherwise a null provider surfaces as a
    // NullPointerException on the first get().
    assert loginFactoryProvider != null;
    this.loginFactoryProvider = loginFactoryProvider;
    assert logoutFactoryProvider != null;
    this.logoutFactoryProvider = logoutFactoryProvider;
    assert getUserDetailsFactoryProvider != null;
    this.getUserDetailsFactoryProvider = getUserDetailsFactoryProvider;
    assert registerFactoryProvider != null;
    this.registerFactoryProvider = registerFactoryProvider;
    assert getSchemaFactoryProvider != null;
    this.getSchemaFactoryProvider = getSchemaFactoryProvider;
    assert userAppSettingProvider != null;
    this.userAppSettingProvider = userAppSettingProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
    assert storeInfoProvider != null;
    this.storeInfoProvider = storeInfoProvider;
    assert brandProvider != null;
    this.brandProvider = brandProvider;
    assert bagObservablesProvider != null;
    this.bagObservablesProvider = bagObservablesProvider;
  }

  @Override
  public LoginNewObservables get() {
    // Builds a fresh instance per call. Singleton behaviour has to come from the providers or from
    // the code that wraps this factory.
    return new LoginNewObservables(
        loginFactoryProvider.get(),
        logoutFactoryProvider.get(),
        getUserDetailsFactoryProvider.get(),
        registerFactoryProvider.get(),
        getSchemaFactoryProvider.get(),
        userAppSettingProvider.get(),
        sessionStoreProvider.get(),
        storeInfoProvider.get(),
        brandProvider.get(),
        bagObservablesProvider.get());
  }

  /**
   * Wraps the ten providers without calling any of them, so creating the factory resolves no
   * dependency.
   */
  public static Factory<LoginNewObservables> create(
      Provider<LoginFactory> loginFactoryProvider,
      Provider<LogoutFactory> logoutFactoryProvider,
      Provider<GetUserDetailsFactory> getUserDetailsFactoryProvider,
      Provider<RegisterFactory> registerFactoryProvider,
      Provider<GetSchemaFactory> getSchemaFactoryProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<AppSessionStore> sessionStoreProvider,
      Provider<StoreInfo> storeInfoProvider,
      Provider<Brand> brandProvider,
      Provider<BagNewObservables> bagObservablesProvider) {
    return new LoginNewObservables_Factory(
        loginFactoryProvider,
        logoutFactoryProvider,
        getUserDetailsFactoryProvider,
        registerFactoryProvider,
        getSchemaFactoryProvider,
        userAppSettingProvider,
        sessionStoreProvider,
        storeInfoProvider,
        brandProvider,
        bagObservablesProvider);
  }
}
