/*
 * Supplies NavigationDrawerAdapter.Factory objects by combining an AdapterModule with nine
 * providers: session manager, brand, country, language, account, user, session store, sale setting
 * and tablet flag. The constructor and create only store the providers. get() resolves all nine at
 * the moment it is called and forwards them through the static provide method to the module. The
 * static method throws NullPointerException with a fixed message if the module yields null.
 * Because nothing is memoised here, each get() builds its result from the current provider values.
 */
package com.dranelix.android.base.ui.adapter.injection;

import com.dranelix.android.base.ui.adapter.drawer.NavigationDrawerAdapter;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.SaleAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdapterModule_ProvideNavigationDrawerAdapterFactoryFactory
    implements Factory<NavigationDrawerAdapter.Factory> {
  /**
   * Owner of the actual provide method; this class only forwards arguments to it.
   */
  private final AdapterModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  private final Provider<SaleAppSetting> saleAppSettingProvider;

  /**
   * Unboxed to boolean when passed on, so a null value from this provider fails with
   * NullPointerException inside get().
   */
  private final Provider<Boolean> isTabletProvider;

  public AdapterModule_ProvideNavigationDrawerAdapterFactoryFactory(AdapterModule module,
      Provider<SessionManager> sessionManagerProvider, Provider<Brand> brandProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<AccountAppSetting> accountAppSettingProvider, Provider<UserAppSetting> userAppSettingProvider,
      Provider<AppSessionStore> appSessionStoreProvider, Provider<SaleAppSetting> saleAppSettingProvider,
      Provider<Boolean> isTabletProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.brandProvider = brandProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.userAppSettingProvider = userAppSettingProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
    this.saleAppSettingProvider = saleAppSettingProvider;
    this.isTabletProvider = isTabletProvider;
  }

  /**
   * Equivalent to the constructor: the ten arguments are stored in the same order and no provider
   * is called yet.
   */
  public static AdapterModule_ProvideNavigationDrawerAdapterFactoryFactory create(
      AdapterModule module, Provider<SessionManager> sessionManagerProvider, Provider<Brand> brandProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<AccountAppSetting> accountAppSettingProvider, Provider<UserAppSetting> userAppSettingProvider,
      Provider<AppSessionStore> appSessionStoreProvider, Provider<SaleAppSetting> saleAppSettingProvider,
      Provider<Boolean> isTabletProvider) {
    return new AdapterModule_ProvideNavigationDrawerAdapterFactoryFactory(module,
        sessionManagerProvider, brandProvider, countryOldAppSettingProvider,
        languageOldAppSettingProvider, accountAppSettingProvider, userAppSettingProvider,
        appSessionStoreProvider, saleAppSettingProvider, isTabletProvider);
  }

  /**
   * Usable without providers when the caller already holds the values; arguments are forwarded to
   * the module in the order declared here.
   */
  public static NavigationDrawerAdapter.Factory provideNavigationDrawerAdapterFactory(
      AdapterModule module, SessionManager sessionManager, Brand brand,
      CountryOldAppSetting countryOldAppSetting, LanguageOldAppSetting languageOldAppSetting,
      AccountAppSetting accountAppSetting, UserAppSetting userAppSetting,
      AppSessionStore appSessionStore, SaleAppSetting saleAppSetting, boolean isTablet) {
    // A null return from the module triggers NullPointerException carrying the message below,
    // rather than passing null on to whoever requested the factory.
    return Preconditions.checkNotNull(module.provideNavigationDrawerAdapterFactory(sessionManager, brand, countryOldAppSetting, languageOldAppSetting, accountAppSetting, userAppSetting, appSessionStore, saleAppSetting, isTablet), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NavigationDrawerAdapter.Factory get() {
    // Each provider is queried once per get(), in the listed order from session manager to tablet
    // flag, before the module is invoked.
    return provideNavigationDrawerAdapterFactory(module, sessionManagerProvider.get(), brandProvider.get(), countryOldAppSettingProvider.get(), languageOldAppSettingProvider.get(), accountAppSettingProvider.get(), userAppSettingProvider.get(), appSessionStoreProvider.get(), saleAppSettingProvider.get(), isTabletProvider.get());
  }
}
