/*
 * Supplies ShareModelMapper instances through Dagger. The constructor keeps three providers, and
 * each get() call reads a country manager, an environment manager and a language manager from them
 * and passes them to newInstance. No scope is declared, so every get() builds a new mapper and
 * asks each provider again.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model;

import com.dranelix.domain.country.CountryManager;
import com.dranelix.domain.language.LanguageManager;
import com.dranelix.persistence.environment.EnvironmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareModelMapper_Factory implements Factory<ShareModelMapper> {
  /**
   * Yields the CountryManager that the mapper receives as its first constructor argument.
   */
  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  public ShareModelMapper_Factory(Provider<CountryManager> countryManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<LanguageManager> languageManagerProvider) {
    this.countryManagerProvider = countryManagerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.languageManagerProvider = languageManagerProvider;
  }

  @Override
  public ShareModelMapper get() {
    // Providers are read in constructor-argument order: country, then environment, then language.
    // A provider that throws stops construction before any mapper exists.
    return newInstance(countryManagerProvider.get(), environmentManagerProvider.get(), languageManagerProvider.get());
  }

  public static ShareModelMapper_Factory create(
      Provider<CountryManager> countryManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<LanguageManager> languageManagerProvider) {
    return new ShareModelMapper_Factory(countryManagerProvider, environmentManagerProvider, languageManagerProvider);
  }

  /**
   * Builds a mapper directly from instances the caller already holds, without going through any
   * provider.
   */
  public static ShareModelMapper newInstance(CountryManager countryManager,
      EnvironmentManager environmentManager, LanguageManager languageManager) {
    return new ShareModelMapper(countryManager, environmentManager, languageManager);
  }
}
