/*
 * Supplies LadObservables by calling the module's provideLadObservables with a lad API client, the
 * old country and language settings and a product-summaries builder factory. Each of these is
 * pulled from its own provider on every get(). The module method's result is checked for null
 * before it is returned, and the factory keeps no instance of its own.
 */
package com.dranelix.android.apps.core.rx.observable.injection.legacy;

import com.dranelix.android.apps.core.api.lad.product.flow.legacy.ProductSummariesBuilderInjectionFactory;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.LadObservables;
import com.dranelix.api.client.lad.client.LadApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableOldModule_ProvideLadObservablesFactory implements Factory<LadObservables> {
  private final ApiObservableOldModule module;

  private final Provider<LadApiClient> apiClientProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  /**
   * Supplies the builder factory, which is handed on unchanged as the module method's fourth
   * argument.
   */
  private final Provider<ProductSummariesBuilderInjectionFactory> productSummariesBuilderInjectionFactoryProvider;

  public ApiObservableOldModule_ProvideLadObservablesFactory(
      ApiObservableOldModule module,
      Provider<LadApiClient> apiClientProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<ProductSummariesBuilderInjectionFactory> productSummariesBuilderInjectionFactoryProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails on first use in get().
    assert module != null;
    this.module = module;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert productSummariesBuilderInjectionFactoryProvider != null;
    this.productSummariesBuilderInjectionFactoryProvider = productSummariesBuilderInjectionFactoryProvider;
  }

  @Override
  public LadObservables get() {
    // Each call reads all four providers, so every get() may create fresh dependencies if those
    // providers are unscoped. A null from the module method raises an error carrying the message
    // below instead of returning null.
    return Preconditions.checkNotNull(
        module.provideLadObservables(
            apiClientProvider.get(),
            countryOldAppSettingProvider.get(),
            languageOldAppSettingProvider.get(),
            productSummariesBuilderInjectionFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the module and the same four providers in the
   * same order.
   */
  public static Factory<LadObservables> create(
      ApiObservableOldModule module,
      Provider<LadApiClient> apiClientProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<ProductSummariesBuilderInjectionFactory> productSummariesBuilderInjectionFactoryProvider) {
    return new ApiObservableOldModule_ProvideLadObservablesFactory(
        module,
        apiClientProvider,
        countryOldAppSettingProvider,
        languageOldAppSettingProvider,
        productSummariesBuilderInjectionFactoryProvider);
  }
}
