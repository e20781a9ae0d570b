/*
 * Supplies ProductSummariesBuilderInjectionFactory instances through the Factory interface. create
 * stores three providers, and each get call resolves the API client, language setting and country
 * setting from them and passes them to a new instance.
 */
package com.dranelix.android.apps.core.api.lad.product.flow.legacy;

import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.api.client.lad.client.LadApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductSummariesBuilderInjectionFactory_Factory implements Factory<ProductSummariesBuilderInjectionFactory> {
  private final Provider<LadApiClient> apiClientProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  public ProductSummariesBuilderInjectionFactory_Factory(
      Provider<LadApiClient> apiClientProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {  
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored as is and fails later, when get calls it.
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;  
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;  
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
  }

  @Override
  public ProductSummariesBuilderInjectionFactory get() {  
    // Builds a new instance on every call and keeps no cached copy. Providers are resolved in the
    // order of the constructor's parameters.
    return new ProductSummariesBuilderInjectionFactory(apiClientProvider.get(), languageOldAppSettingProvider.get(), countryOldAppSettingProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor, typed as the Factory interface.
   */
  public static Factory<ProductSummariesBuilderInjectionFactory> create(
      Provider<LadApiClient> apiClientProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {  
    return new ProductSummariesBuilderInjectionFactory_Factory(apiClientProvider, languageOldAppSettingProvider, countryOldAppSettingProvider);
  }
}
