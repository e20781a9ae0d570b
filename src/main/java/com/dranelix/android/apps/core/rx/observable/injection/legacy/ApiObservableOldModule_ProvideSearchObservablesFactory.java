/*
 * Builds SearchObservables on demand by taking a SearchApiClient, a LanguageOldAppSetting and a
 * CountryOldAppSetting from their providers and handing them to
 * ApiObservableOldModule.provideSearchObservables. The constructor and create only store the
 * module and the providers, and resolution happens inside get().
 */
package com.dranelix.android.apps.core.rx.observable.injection.legacy;

import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.pojo.SearchObservables;
import com.dranelix.api.client.search.client.SearchApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ApiObservableOldModule_ProvideSearchObservablesFactory implements Factory<SearchObservables> {
  private final ApiObservableOldModule module;

  private final Provider<SearchApiClient> apiClientProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  public ApiObservableOldModule_ProvideSearchObservablesFactory(
      ApiObservableOldModule module,
      Provider<SearchApiClient> apiClientProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    // These asserts execute only with VM assertions enabled. Otherwise a null argument is kept and
    // fails later at get() when its provider is dereferenced.
    assert module != null;
    this.module = module;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
  }

  @Override
  public SearchObservables get() {
    // Each call resolves all three providers in argument order and calls the module again, since
    // no instance is kept here. A null result becomes a NullPointerException that carries the
    // message below.
    return Preconditions.checkNotNull(
    module.provideSearchObservables(apiClientProvider.get(), languageOldAppSettingProvider.get(), countryOldAppSettingProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards to the constructor and exposes the result only through the Factory interface.
   */
  public static Factory<SearchObservables> create(
      ApiObservableOldModule module,
      Provider<SearchApiClient> apiClientProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {  
    return new ApiObservableOldModule_ProvideSearchObservablesFactory(module, apiClientProvider, languageOldAppSettingProvider, countryOldAppSettingProvider);
  }
}
