/*
 * Supplies SearchObservables to Dagger by holding providers for the search client and the two
 * legacy settings. Each get() resolves all three and passes them to newInstance. newInstance calls
 * the SearchObservables constructor directly.
 */
package com.dranelix.android.base.core.rx.observable.api.pojo;

import com.dranelix.api.client.search.client.SearchApiClient;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchObservables_Factory implements Factory<SearchObservables> {
  private final Provider<SearchApiClient> searchApiClientProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  /**
   * Language comes before country here, matching the SearchObservables constructor; swapping them
   * would not compile because the provider types differ.
   */
  public SearchObservables_Factory(Provider<SearchApiClient> searchApiClientProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    this.searchApiClientProvider = searchApiClientProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
  }

  public static SearchObservables_Factory create(Provider<SearchApiClient> searchApiClientProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    return new SearchObservables_Factory(searchApiClientProvider, languageOldAppSettingProvider, countryOldAppSettingProvider);
  }

  /**
   * Builds directly from already-resolved values without consulting any provider.
   */
  public static SearchObservables newInstance(SearchApiClient searchApiClient,
      LanguageOldAppSetting languageOldAppSetting, CountryOldAppSetting countryOldAppSetting) {
    return new SearchObservables(searchApiClient, languageOldAppSetting, countryOldAppSetting);
  }

  @Override
  public SearchObservables get() {
    // Providers are resolved on every call, so each call returns a new SearchObservables instance.
    return newInstance(searchApiClientProvider.get(), languageOldAppSettingProvider.get(), countryOldAppSettingProvider.get());
  }
}
