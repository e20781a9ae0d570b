/*
 * Provides PorterWebPageMapper objects: each get() resolves the language and then the country
 * manager provider and passes both to the PorterWebPageMapper constructor through newInstance,
 * giving a new mapper per call.
 */
package com.dranelix.android.base.ui.presenter.webview.page.mapper;

import com.dranelix.domain.country.CountryManager;
import com.dranelix.domain.language.LanguageManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PorterWebPageMapper_Factory implements Factory<PorterWebPageMapper> {
  private final Provider languageManagerProvider;

  private final Provider countryManagerProvider;

  public PorterWebPageMapper_Factory(Provider languageManagerProvider,
      Provider countryManagerProvider) {
    this.languageManagerProvider = languageManagerProvider;
    this.countryManagerProvider = countryManagerProvider;
  }

  @Override
  public PorterWebPageMapper get() {
    // The raw providers are cast here, so one that yields a different type throws
    // ClassCastException before any mapper is built.
    return newInstance((LanguageManager) languageManagerProvider.get(), (CountryManager) countryManagerProvider.get());
  }

  public static PorterWebPageMapper_Factory create(
      Provider languageManagerProvider,
      Provider countryManagerProvider) {
    return new PorterWebPageMapper_Factory(languageManagerProvider, countryManagerProvider);
  }

  /**
   * Usable without providers when both managers are already at hand.
   */
  public static PorterWebPageMapper newInstance(LanguageManager languageManager,
      CountryManager countryManager) {
    return new PorterWebPageMapper(languageManager, countryManager);
  }
}
