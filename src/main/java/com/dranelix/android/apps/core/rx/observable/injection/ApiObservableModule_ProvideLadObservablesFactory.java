/*
 * Turns provideLadObservables into a Factory<LadObservables>. It holds one Provider for each of
 * the module method's four inputs and calls the method with fresh provider results on every get().
 * The UrlFilterUtils and LinkObservables factories both take a Provider<LadObservables>, so how
 * often this get() runs depends on the scoping applied around it, not on this class.
 */
package com.dranelix.android.apps.core.rx.observable.injection;

import com.dranelix.android.apps.core.api.lad.product.flow.ProductSummariesBuilderInjectionFactory;
import com.dranelix.android.apps.core.persistence.settings.CountryAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.LadObservables;
import com.dranelix.api.client.lad.client.LadApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableModule_ProvideLadObservablesFactory implements Factory<LadObservables> {
  private final ApiObservableModule module;

  private final Provider<LadApiClient> apiClientProvider;

  private final Provider<CountryAppSetting> countryAppSettingProvider;

  private final Provider<LanguageAppSetting> languageAppSettingProvider;

  /**
   * Supplies the factory object that is passed through to LadObservables; like every other
   * provider here, it is fetched anew on each get().
   */
  private final Provider<ProductSummariesBuilderInjectionFactory> productSummariesBuilderInjectionFactoryProvider;

  public ApiObservableModule_ProvideLadObservablesFactory(
      ApiObservableModule module,
      Provider<LadApiClient> apiClientProvider,
      Provider<CountryAppSetting> countryAppSettingProvider,
      Provider<LanguageAppSetting> languageAppSettingProvider,
      Provider<ProductSummariesBuilderInjectionFactory> productSummariesBuilderInjectionFactoryProvider) {  
    // Asserts only; with assertions disabled, a null provider is accepted here and fails later
    // inside get().
    assert module != null;
    this.module = module;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert countryAppSettingProvider != null;
    this.countryAppSettingProvider = countryAppSettingProvider;
    assert languageAppSettingProvider != null;
    this.languageAppSettingProvider = languageAppSettingProvider;
    assert productSummariesBuilderInjectionFactoryProvider != null;
    this.productSummariesBuilderInjectionFactoryProvider = productSummariesBuilderInjectionFactoryProvider;
  }

  @Override
  public LadObservables get() {  
    // Argument order must match provideLadObservables: client, country, language, then the builder
    // factory. A null result is turned into a NullPointerException by Preconditions.checkNotNull
    // rather than returned.
    return Preconditions.checkNotNull(
        module.provideLadObservables(apiClientProvider.get(), countryAppSettingProvider.get(), languageAppSettingProvider.get(), productSummariesBuilderInjectionFactoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LadObservables> create(
      ApiObservableModule module,
      Provider<LadApiClient> apiClientProvider,
      Provider<CountryAppSetting> countryAppSettingProvider,
      Provider<LanguageAppSetting> languageAppSettingProvider,
      Provider<ProductSummariesBuilderInjectionFactory> productSummariesBuilderInjectionFactoryProvider) {  
    // Same as calling the constructor, with the same argument order and checks.
    return new ApiObservableModule_ProvideLadObservablesFactory(module, apiClientProvider, countryAppSettingProvider, languageAppSettingProvider, productSummariesBuilderInjectionFactoryProvider);
  }
}
