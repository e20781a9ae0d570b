/*
 * Builds AccountAuthenticationModelMapper objects from seven inputs: a Brand, an
 * EnvironmentAppSetting, a CountryManager, a LanguageManager, an EnvironmentManager, an
 * AppSessionStore and a CatalogAppSetting. One provider is stored for each input. get queries all
 * seven and forwards the values to newInstance, which calls the mapper's constructor with them in
 * the same order. This mapper is the dependency that AccountAuthenticationFactory_Factory supplies
 * to AccountAuthenticationFactory.
 */
package com.dranelix.android.base.ui.account.landing.item;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.domain.country.CountryManager;
import com.dranelix.domain.language.LanguageManager;
import com.dranelix.persistence.environment.EnvironmentManager;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.CatalogAppSetting;
import com.dranelix.persistence.settings.EnvironmentAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountAuthenticationModelMapper_Factory implements Factory<AccountAuthenticationModelMapper> {
  /**
   * The field order matches the mapper's constructor parameter order. get, create and newInstance
   * all depend on that order, so a new input must be added at the same position in each of them.
   */
  private final Provider brandProvider;

  private final Provider environmentAppSettingProvider;

  private final Provider countryManagerProvider;

  private final Provider languageManagerProvider;

  private final Provider environmentManagerProvider;

  private final Provider appSessionStoreProvider;

  private final Provider catalogAppSettingProvider;

  public AccountAuthenticationModelMapper_Factory(Provider brandProvider,
      Provider environmentAppSettingProvider,
      Provider countryManagerProvider,
      Provider languageManagerProvider,
      Provider environmentManagerProvider,
      Provider appSessionStoreProvider,
      Provider catalogAppSettingProvider) {
    this.brandProvider = brandProvider;
    this.environmentAppSettingProvider = environmentAppSettingProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
    this.catalogAppSettingProvider = catalogAppSettingProvider;
  }

  @Override
  public AccountAuthenticationModelMapper get() {
    // The providers are read left to right, Brand first and CatalogAppSetting last. If one
    // provider throws, the providers after it are never asked and no mapper is returned.
    return newInstance((Brand) brandProvider.get(), (EnvironmentAppSetting) environmentAppSettingProvider.get(), (CountryManager) countryManagerProvider.get(), (LanguageManager) languageManagerProvider.get(), (EnvironmentManager) environmentManagerProvider.get(), (AppSessionStore) appSessionStoreProvider.get(), (CatalogAppSetting) catalogAppSettingProvider.get());
  }

  public static AccountAuthenticationModelMapper_Factory create(Provider brandProvider,
      Provider environmentAppSettingProvider,
      Provider countryManagerProvider,
      Provider languageManagerProvider,
      Provider environmentManagerProvider,
      Provider appSessionStoreProvider,
      Provider catalogAppSettingProvider) {
    return new AccountAuthenticationModelMapper_Factory(brandProvider, environmentAppSettingProvider, countryManagerProvider, languageManagerProvider, environmentManagerProvider, appSessionStoreProvider, catalogAppSettingProvider);
  }

  /**
   * Takes values that are already resolved, so a caller holding all seven objects can build a
   * mapper without any providers. The arguments are passed to the constructor unchanged.
   */
  public static AccountAuthenticationModelMapper newInstance(Brand brand,
      EnvironmentAppSetting environmentAppSetting, CountryManager countryManager,
      LanguageManager languageManager, EnvironmentManager environmentManager,
      AppSessionStore appSessionStore, CatalogAppSetting catalogAppSetting) {
    return new AccountAuthenticationModelMapper(brand, environmentAppSetting, countryManager, languageManager, environmentManager, appSessionStore, catalogAppSetting);
  }
}
