/*
 * Builds LadObservables instances from four providers. The providers are stored once, and each
 * get() pulls a value from every provider to construct a new instance. Any scoping or caching
 * therefore has to come from the providers or from whatever wraps this factory.
 */
package com.dranelix.android.apps.core.rx.observable.api;

import com.dranelix.android.apps.core.api.lad.product.flow.legacy.ProductSummariesBuilderInjectionFactory;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.api.client.lad.client.LadApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LadObservables_Factory implements Factory<LadObservables> {
  private final Provider<LadApiClient> apiClientProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<ProductSummariesBuilderInjectionFactory> builderInjectionFactoryProvider;

  public LadObservables_Factory(
      Provider<LadApiClient> apiClientProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<ProductSummariesBuilderInjectionFactory> builderInjectionFactoryProvider) {
    // These checks are Java asserts, which run only when assertions are enabled. Otherwise a null
    // provider fails later, in get().
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert builderInjectionFactoryProvider != null;
    this.builderInjectionFactoryProvider = builderInjectionFactoryProvider;
  }

  @Override
  public LadObservables get() {
    // Nothing is cached here; each call returns a new object built from the providers' current
    // values.
    return new LadObservables(
        apiClientProvider.get(),
        countryOldAppSettingProvider.get(),
        languageOldAppSettingProvider.get(),
        builderInjectionFactoryProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a new factory without resolving any of them.
   */
  public static Factory<LadObservables> create(
      Provider<LadApiClient> apiClientProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<ProductSummariesBuilderInjectionFactory> builderInjectionFactoryProvider) {
    return new LadObservables_Factory(
        apiClientProvider,
        countryOldAppSettingProvider,
        languageOldAppSettingProvider,
        builderInjectionFactoryProvider);
  }
}
