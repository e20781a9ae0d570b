/*
 * Builds ContentObservables for dependency injection by resolving the content client, language
 * setting and country setting providers on each get() call. It then passes them to the
 * constructor; no field injection is involved.
 */
package com.dranelix.android.base.core.rx.observable.api;

import com.dranelix.api.client.content.client.ContentApiClient;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentObservables_Factory implements Factory<ContentObservables> {
  private final Provider<ContentApiClient> contentApiClientProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  /**
   * Only stores providers; the client and settings are created or looked up when get() runs.
   */
  public ContentObservables_Factory(Provider<ContentApiClient> contentApiClientProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    this.contentApiClientProvider = contentApiClientProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
  }

  @Override
  public ContentObservables get() {
    // The language setting comes before the country setting here, matching the ContentObservables
    // constructor; the order differs from the order in which the methods use them.
    return newInstance(contentApiClientProvider.get(), languageOldAppSettingProvider.get(), countryOldAppSettingProvider.get());
  }

  public static ContentObservables_Factory create(
      Provider<ContentApiClient> contentApiClientProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    return new ContentObservables_Factory(contentApiClientProvider, languageOldAppSettingProvider, countryOldAppSettingProvider);
  }

  /**
   * Builds the instance from already resolved values; nothing else needs setting afterwards.
   */
  public static ContentObservables newInstance(ContentApiClient contentApiClient,
      LanguageOldAppSetting languageOldAppSetting, CountryOldAppSetting countryOldAppSetting) {
    return new ContentObservables(contentApiClient, languageOldAppSetting, countryOldAppSetting);
  }
}
