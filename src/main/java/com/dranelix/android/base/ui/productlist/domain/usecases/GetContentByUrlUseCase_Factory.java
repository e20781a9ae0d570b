/*
 * Assembles a GetContentByUrlUseCase from six dependencies: the content repository, a
 * GetContentByUrlFactory for requests, the locale, country and language managers, and the Brand.
 * create stores one provider for each of them. get reads all six and hands them to newInstance,
 * which calls the use-case constructor with them in the same order. Nothing is cached, so every
 * get builds a separate use case.
 */
package com.dranelix.android.base.ui.productlist.domain.usecases;

import com.dranelix.android.base.ui.productlist.data.repositories.ContentRepository;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.domain.LocaleManager;
import com.dranelix.domain.country.CountryManager;
import com.dranelix.domain.language.LanguageManager;
import com.obrario.coremedia.getcontentbyurl.GetContentByUrlFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetContentByUrlUseCase_Factory implements Factory<GetContentByUrlUseCase> {
  /**
   * Each of the six provider fields is set once in the constructor and read only by get.
   */
  private final Provider<ContentRepository> repositoryProvider;

  private final Provider<GetContentByUrlFactory> requestFactoryProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<Brand> brandProvider;

  /**
   * Takes providers rather than values, so each dependency is resolved only when get runs, not
   * when the factory is built.
   */
  public GetContentByUrlUseCase_Factory(Provider<ContentRepository> repositoryProvider,
      Provider<GetContentByUrlFactory> requestFactoryProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<LanguageManager> languageManagerProvider, Provider<Brand> brandProvider) {
    this.repositoryProvider = repositoryProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public GetContentByUrlUseCase get() {
    // All six providers are read on each call, left to right; because their types all differ,
    // passing them to newInstance in the wrong order would not compile.
    return newInstance(repositoryProvider.get(), requestFactoryProvider.get(), localeManagerProvider.get(), countryManagerProvider.get(), languageManagerProvider.get(), brandProvider.get());
  }

  public static GetContentByUrlUseCase_Factory create(
      Provider<ContentRepository> repositoryProvider,
      Provider<GetContentByUrlFactory> requestFactoryProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<LanguageManager> languageManagerProvider, Provider<Brand> brandProvider) {
    return new GetContentByUrlUseCase_Factory(repositoryProvider, requestFactoryProvider, localeManagerProvider, countryManagerProvider, languageManagerProvider, brandProvider);
  }

  /**
   * Static, so code that already holds the six objects can build the use case without wrapping
   * them in providers.
   */
  public static GetContentByUrlUseCase newInstance(ContentRepository repository,
      GetContentByUrlFactory requestFactory, LocaleManager localeManager,
      CountryManager countryManager, LanguageManager languageManager, Brand brand) {
    return new GetContentByUrlUseCase(repository, requestFactory, localeManager, countryManager, languageManager, brand);
  }
}
