/*
 * Fills the ten fields of a CountryUtils object from providers held by a Dagger MembersInjector.
 * The fields cover locale, session store, legacy and new language and country settings, service
 * message state, brand, a country DAO and a debug configuration setting. The providers are stored
 * once by the constructor or create, and each injectMembers call draws one value from each and
 * assigns it to the instance in a fixed order. Only whole-object injection is offered; there are
 * no static single-field setters here.
 */
package com.dranelix.android.apps.utils;

import com.dranelix.android.apps.core.database.room.dao.CountryDao;
import com.dranelix.android.apps.core.persistence.AppSessionStore;
import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.DebugConfigurationAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LocaleAppSetting;
import com.dranelix.android.apps.core.persistence.settings.ServiceMessagesStateAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.api.client.core.env.Brand;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountryUtils_MembersInjector implements MembersInjector<CountryUtils> {
  /**
   * Every provider is kept by reference and queried on each injectMembers call, so repeated
   * injection asks the providers again instead of reusing earlier values.
   */
  private final Provider<LocaleAppSetting> localeAppSettingProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<ServiceMessagesStateAppSetting> serviceMessagesStateAppSettingProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<CountryDao> countryDaoProvider;

  private final Provider<DebugConfigurationAppSetting> debugConfigurationAppSettingProvider;

  /**
   * Asserts check for null providers only when assertions are enabled. A null provider that slips
   * through surfaces as a NullPointerException the first time injectMembers runs. No provider is
   * queried during construction.
   */
  public CountryUtils_MembersInjector(Provider<LocaleAppSetting> localeAppSettingProvider, Provider<AppSessionStore> appSessionStoreProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<LanguageNewAppSetting> languageNewAppSettingProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<CountryNewAppSetting> countryNewAppSettingProvider, Provider<ServiceMessagesStateAppSetting> serviceMessagesStateAppSettingProvider, Provider<Brand> brandProvider, Provider<CountryDao> countryDaoProvider, Provider<DebugConfigurationAppSetting> debugConfigurationAppSettingProvider) {
    assert localeAppSettingProvider != null;
    this.localeAppSettingProvider = localeAppSettingProvider;
    assert appSessionStoreProvider != null;
    this.appSessionStoreProvider = appSessionStoreProvider;
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert languageNewAppSettingProvider != null;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    assert countryNewAppSettingProvider != null;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    assert serviceMessagesStateAppSettingProvider != null;
    this.serviceMessagesStateAppSettingProvider = serviceMessagesStateAppSettingProvider;
    assert brandProvider != null;
    this.brandProvider = brandProvider;
    assert countryDaoProvider != null;
    this.countryDaoProvider = countryDaoProvider;
    assert debugConfigurationAppSettingProvider != null;
    this.debugConfigurationAppSettingProvider = debugConfigurationAppSettingProvider;
  }

  /**
   * Passes its arguments to the constructor in the same order and returns the injector typed as
   * MembersInjector; the ten parameters have distinct types, so a misordered call does not
   * compile.
   */
  public static MembersInjector<CountryUtils> create(Provider<LocaleAppSetting> localeAppSettingProvider, Provider<AppSessionStore> appSessionStoreProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<LanguageNewAppSetting> languageNewAppSettingProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<CountryNewAppSetting> countryNewAppSettingProvider, Provider<ServiceMessagesStateAppSetting> serviceMessagesStateAppSettingProvider, Provider<Brand> brandProvider, Provider<CountryDao> countryDaoProvider, Provider<DebugConfigurationAppSetting> debugConfigurationAppSettingProvider) {  
      return new CountryUtils_MembersInjector(localeAppSettingProvider, appSessionStoreProvider, languageOldAppSettingProvider, languageNewAppSettingProvider, countryOldAppSettingProvider, countryNewAppSettingProvider, serviceMessagesStateAppSettingProvider, brandProvider, countryDaoProvider, debugConfigurationAppSettingProvider);
  }

  /**
   * Writes into an existing CountryUtils; it does not create or replace the instance itself.
   */
  @Override
  public void injectMembers(CountryUtils instance) {
    // Checked before any provider is touched, so a null target fails fast with a clear message and
    // triggers no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments follow declaration order with one get each. If a provider throws partway
    // through, the earlier fields are already updated and the remaining ones keep their previous
    // values.
    instance.localeAppSetting = localeAppSettingProvider.get();
    instance.appSessionStore = appSessionStoreProvider.get();
    // Both the legacy and the new language and country settings are injected side by side; this
    // injector does not choose between them.
    instance.languageOldAppSetting = languageOldAppSettingProvider.get();
    instance.languageNewAppSetting = languageNewAppSettingProvider.get();
    instance.countryOldAppSetting = countryOldAppSettingProvider.get();
    instance.countryNewAppSetting = countryNewAppSettingProvider.get();
    instance.serviceMessagesStateAppSetting = serviceMessagesStateAppSettingProvider.get();
    instance.brand = brandProvider.get();
    instance.countryDao = countryDaoProvider.get();
    instance.debugConfigurationAppSetting = debugConfigurationAppSettingProvider.get();
  }
}
