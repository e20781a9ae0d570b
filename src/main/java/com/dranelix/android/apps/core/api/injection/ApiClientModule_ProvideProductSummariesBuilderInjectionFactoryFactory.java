/*
 * Wraps ApiClientModule.provideProductSummariesBuilderInjectionFactory as a Dagger Factory. Each
 * get() resolves the LAD client and the stored language and country settings from their providers
 * at call time, then passes them to the module in that order. A null result raises a
 * NullPointerException carrying the message below. Nothing is cached here, and the module method
 * constructs a new object on each call, so every get() yields a fresh
 * ProductSummariesBuilderInjectionFactory.
 */
package com.dranelix.android.apps.core.api.injection;

import com.dranelix.android.apps.core.api.lad.product.flow.legacy.ProductSummariesBuilderInjectionFactory;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.api.client.lad.client.LadApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiClientModule_ProvideProductSummariesBuilderInjectionFactoryFactory implements Factory<ProductSummariesBuilderInjectionFactory> {
  private final ApiClientModule module;
  private final Provider<LadApiClient> ladApiClientProvider;
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;
  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  public ApiClientModule_ProvideProductSummariesBuilderInjectionFactoryFactory(
      ApiClientModule module,
      Provider<LadApiClient> ladApiClientProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    // These null checks depend on assertions being enabled; with assertions off, a null provider
    // is stored and only fails when get() dereferences it.
    assert module != null;
    this.module = module;
    assert ladApiClientProvider != null;
    this.ladApiClientProvider = ladApiClientProvider;
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
  }

  @Override
  public ProductSummariesBuilderInjectionFactory get() {  
    // Values are resolved on every call rather than once in the constructor, so whatever the three
    // providers return at that moment is what the module receives.
    return Preconditions.checkNotNull(
        module.provideProductSummariesBuilderInjectionFactory(ladApiClientProvider.get(), languageOldAppSettingProvider.get(), countryOldAppSettingProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory method that forwards to the constructor; either route produces the same object.
   */
  public static Factory<ProductSummariesBuilderInjectionFactory> create(
      ApiClientModule module,
      Provider<LadApiClient> ladApiClientProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {  
    return new ApiClientModule_ProvideProductSummariesBuilderInjectionFactoryFactory(module, ladApiClientProvider, languageOldAppSettingProvider, countryOldAppSettingProvider);
  }
}
