/*
 * Supplies NavigationDrawerAdapter.Factory objects through Dagger's Factory interface by
 * delegating to AdapterModule.provideNavigationDrawerAdapterFactory. The constructor, or the
 * static create, only stores the module and the seven dependency providers. Each get() then takes
 * one value from every provider, passes them to the module method and returns the result if it is
 * not null. No result is cached here, so every get() reaches the module again.
 */
package com.dranelix.android.apps.ui.adapter.injection;

import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.SaleAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.ui.adapter.drawer.NavigationDrawerAdapter;
import com.dranelix.api.client.core.env.Brand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdapterModule_ProvideNavigationDrawerAdapterFactoryFactory implements Factory<NavigationDrawerAdapter.Factory> {
  private final AdapterModule module;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<Brand> brandProvider;
  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;
  private final Provider<AccountAppSetting> accountAppSettingProvider;
  private final Provider<SaleAppSetting> saleAppSettingProvider;
  private final Provider<Boolean> isTabletProvider;

  /**
   * The null checks are Java assert statements, so they only run when assertions are enabled. With
   * assertions off, a null provider is stored anyway and fails later with a NullPointerException
   * on the first get().
   */
  public AdapterModule_ProvideNavigationDrawerAdapterFactoryFactory(AdapterModule module, Provider<SessionManager> sessionManagerProvider, Provider<Brand> brandProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<SaleAppSetting> saleAppSettingProvider, Provider<Boolean> isTabletProvider) {  
    assert module != null;
    this.module = module;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert brandProvider != null;
    this.brandProvider = brandProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert accountAppSettingProvider != null;
    this.accountAppSettingProvider = accountAppSettingProvider;
    assert saleAppSettingProvider != null;
    this.saleAppSettingProvider = saleAppSettingProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public NavigationDrawerAdapter.Factory get() {  
    // Java evaluates arguments left to right, so the providers are asked in this order: session
    // manager, brand, country, language, account, sale settings, then the tablet flag. A provider
    // that throws stops the later ones from being asked. If the module returns null, checkNotNull
    // throws a NullPointerException with this message instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.provideNavigationDrawerAdapterFactory(sessionManagerProvider.get(), brandProvider.get(), countryOldAppSettingProvider.get(), languageOldAppSettingProvider.get(), accountAppSettingProvider.get(), saleAppSettingProvider.get(), isTabletProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the constructor so callers can build the factory without naming this concrete class, and
   * returns it as the Factory interface type.
   */
  public static Factory<NavigationDrawerAdapter.Factory> create(AdapterModule module, Provider<SessionManager> sessionManagerProvider, Provider<Brand> brandProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<SaleAppSetting> saleAppSettingProvider, Provider<Boolean> isTabletProvider) {  
    return new AdapterModule_ProvideNavigationDrawerAdapterFactoryFactory(module, sessionManagerProvider, brandProvider, countryOldAppSettingProvider, languageOldAppSettingProvider, accountAppSettingProvider, saleAppSettingProvider, isTabletProvider);
  }
}
