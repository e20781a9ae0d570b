/*
 * Supplies CategoryFilterableProductSummariesUiFlow.Factory for dependency injection by keeping
 * one provider for each constructor argument. Each get pulls a value from every provider and
 * builds a new factory; nothing is cached, so instances are shared only if the providers return
 * shared objects. The static create is a shortcut for the constructor.
 */
package com.dranelix.android.apps.core.api.lad.product.flow.legacy;

import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryFilterableProductSummariesUiFlow_Factory_Factory implements Factory<CategoryFilterableProductSummariesUiFlow.Factory> {
  private final Provider<SummariesAndFilterMetadataRequestBuilder.Factory> requestBuilderFactoryProvider;
  
  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;
  
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;
  
  private final Provider<ProductSummariesBuilderInjectionFactory> injectionFactoryProvider;

  /**
   * The asserts run only when the JVM has assertions enabled; otherwise a null provider is stored
   * and get throws NullPointerException when it is called.
   */
  public CategoryFilterableProductSummariesUiFlow_Factory_Factory(Provider<SummariesAndFilterMetadataRequestBuilder.Factory> requestBuilderFactoryProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<ProductSummariesBuilderInjectionFactory> injectionFactoryProvider) {  
    assert requestBuilderFactoryProvider != null;
    this.requestBuilderFactoryProvider = requestBuilderFactoryProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert injectionFactoryProvider != null;
    this.injectionFactoryProvider = injectionFactoryProvider;
  }

  @Override 
  public CategoryFilterableProductSummariesUiFlow.Factory get() {  
    // Arguments must follow the Factory constructor's order: request builder factory, country
    // setting, language setting, injection factory.
    return new CategoryFilterableProductSummariesUiFlow.Factory(requestBuilderFactoryProvider.get(), countryOldAppSettingProvider.get(), languageOldAppSettingProvider.get(), injectionFactoryProvider.get());
  }

  public static Factory<CategoryFilterableProductSummariesUiFlow.Factory> create(Provider<SummariesAndFilterMetadataRequestBuilder.Factory> requestBuilderFactoryProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<ProductSummariesBuilderInjectionFactory> injectionFactoryProvider) {  
    return new CategoryFilterableProductSummariesUiFlow_Factory_Factory(requestBuilderFactoryProvider, countryOldAppSettingProvider, languageOldAppSettingProvider, injectionFactoryProvider);
  }

}
