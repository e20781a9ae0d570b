/*
 * Wraps provideSearchObservables as a Factory: on every call, get() resolves the search client,
 * language setting and country setting from their providers and hands them to the module method.
 * Nothing is cached between calls.
 */
package com.dranelix.android.apps.core.rx.observable.injection;

import com.dranelix.android.apps.core.persistence.settings.CountryAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.pojo.SearchObservables;
import com.dranelix.api.client.search.client.SearchApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableModule_ProvideSearchObservablesFactory implements Factory<SearchObservables> {
  private final ApiObservableModule module;

  private final Provider<SearchApiClient> apiClientProvider;

  /**
   * Language comes before country here, matching the module method; the LAD factory uses the
   * reverse order.
   */
  private final Provider<LanguageAppSetting> languageAppSettingProvider;

  private final Provider<CountryAppSetting> countryAppSettingProvider;

  public ApiObservableModule_ProvideSearchObservablesFactory(
      ApiObservableModule module,
      Provider<SearchApiClient> apiClientProvider,
      Provider<LanguageAppSetting> languageAppSettingProvider,
      Provider<CountryAppSetting> countryAppSettingProvider) {  
    // Assertions only; with them disabled, a null provider is stored and fails on the first get().
    assert module != null;
    this.module = module;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert languageAppSettingProvider != null;
    this.languageAppSettingProvider = languageAppSettingProvider;
    assert countryAppSettingProvider != null;
    this.countryAppSettingProvider = countryAppSettingProvider;
  }

  @Override
  public SearchObservables get() {  
    // Preconditions.checkNotNull turns a null from the module into a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideSearchObservables(apiClientProvider.get(), languageAppSettingProvider.get(), countryAppSettingProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchObservables> create(
      ApiObservableModule module,
      Provider<SearchApiClient> apiClientProvider,
      Provider<LanguageAppSetting> languageAppSettingProvider,
      Provider<CountryAppSetting> countryAppSettingProvider) {  
    // Static shortcut for the constructor, with the same argument order.
    return new ApiObservableModule_ProvideSearchObservablesFactory(module, apiClientProvider, languageAppSettingProvider, countryAppSettingProvider);
  }
}
