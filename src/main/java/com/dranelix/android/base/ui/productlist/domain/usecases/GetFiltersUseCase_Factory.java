/*
 * Builds GetFiltersUseCase objects for Dagger from a FiltersRepository, a
 * GetProductSummariesFactory, a ListFiltersParametersResolver and the CatalogAppSetting. create
 * and the constructor store one provider for each of them. get resolves the four providers and
 * forwards the values to newInstance, which calls the use-case constructor. A new use case is
 * returned on each call.
 */
package com.dranelix.android.base.ui.productlist.domain.usecases;

import com.dranelix.android.base.ui.productlist.data.repositories.FiltersRepository;
import com.dranelix.android.base.ui.productlist.presentation.filters.resolvers.ListFiltersParametersResolver;
import com.dranelix.persistence.settings.CatalogAppSetting;
import com.obrario.wcs.product.summaries.GetProductSummariesFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetFiltersUseCase_Factory implements Factory<GetFiltersUseCase> {
  /**
   * Unlike the use cases in the neighbouring factories, this one depends on the concrete
   * FiltersRepository class rather than the ProductListRepositoryActions interface, so the graph
   * needs a binding for that class.
   */
  private final Provider<FiltersRepository> repositoryProvider;

  private final Provider<GetProductSummariesFactory> requestFactoryProvider;

  private final Provider<ListFiltersParametersResolver> resolverProvider;

  private final Provider<CatalogAppSetting> catalogAppSettingProvider;

  public GetFiltersUseCase_Factory(Provider<FiltersRepository> repositoryProvider,
      Provider<GetProductSummariesFactory> requestFactoryProvider,
      Provider<ListFiltersParametersResolver> resolverProvider,
      Provider<CatalogAppSetting> catalogAppSettingProvider) {
    this.repositoryProvider = repositoryProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.resolverProvider = resolverProvider;
    this.catalogAppSettingProvider = catalogAppSettingProvider;
  }

  @Override
  public GetFiltersUseCase get() {
    // All four providers are resolved on every call, in field order, and the result is not cached.
    return newInstance(repositoryProvider.get(), requestFactoryProvider.get(), resolverProvider.get(), catalogAppSettingProvider.get());
  }

  public static GetFiltersUseCase_Factory create(Provider<FiltersRepository> repositoryProvider,
      Provider<GetProductSummariesFactory> requestFactoryProvider,
      Provider<ListFiltersParametersResolver> resolverProvider,
      Provider<CatalogAppSetting> catalogAppSettingProvider) {
    return new GetFiltersUseCase_Factory(repositoryProvider, requestFactoryProvider, resolverProvider, catalogAppSettingProvider);
  }

  /**
   * The parameter order here must match the GetFiltersUseCase constructor, since this method
   * passes its arguments straight through.
   */
  public static GetFiltersUseCase newInstance(FiltersRepository repository,
      GetProductSummariesFactory requestFactory, ListFiltersParametersResolver resolver,
      CatalogAppSetting catalogAppSetting) {
    return new GetFiltersUseCase(repository, requestFactory, resolver, catalogAppSetting);
  }
}
