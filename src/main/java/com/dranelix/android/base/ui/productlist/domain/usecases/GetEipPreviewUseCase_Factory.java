/*
 * Builds GetEipPreviewUseCase objects for Dagger from four providers: a product-list repository, a
 * GetProductSummariesFactory, a ListFiltersParametersResolver and the CatalogAppSetting. get
 * resolves them and forwards them to newInstance, which calls the use-case constructor. create is
 * the static way to make the factory. Each get call yields a new use case.
 */
package com.dranelix.android.base.ui.productlist.domain.usecases;

import com.dranelix.android.base.ui.productlist.domain.repositories.ProductListRepositoryActions;
import com.dranelix.android.base.ui.productlist.presentation.filters.resolvers.ListFiltersParametersResolver;
import com.dranelix.persistence.settings.CatalogAppSetting;
import com.obrario.sdk.product.model.ProductSummary;
import com.obrario.wcs.product.summaries.GetProductSummariesFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetEipPreviewUseCase_Factory implements Factory<GetEipPreviewUseCase> {
  /**
   * The full generic type is part of Dagger's binding key, so the graph must bind
   * ProductListRepositoryActions<Integer, ProductSummary> exactly. With Product fixed to
   * ProductSummary, the repository's invoke returns a RepositoryResult of
   * PagingData<ProductSummary>.
   */
  private final Provider<ProductListRepositoryActions<Integer, ProductSummary>> repositoryProvider;

  private final Provider<GetProductSummariesFactory> requestFactoryProvider;

  private final Provider<ListFiltersParametersResolver> resolverProvider;

  private final Provider<CatalogAppSetting> catalogAppSettingProvider;

  public GetEipPreviewUseCase_Factory(
      Provider<ProductListRepositoryActions<Integer, ProductSummary>> repositoryProvider,
      Provider<GetProductSummariesFactory> requestFactoryProvider,
      Provider<ListFiltersParametersResolver> resolverProvider,
      Provider<CatalogAppSetting> catalogAppSettingProvider) {
    this.repositoryProvider = repositoryProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.resolverProvider = resolverProvider;
    this.catalogAppSettingProvider = catalogAppSettingProvider;
  }

  @Override
  public GetEipPreviewUseCase get() {
    // The providers are read in declaration order on every call, and none of the results are
    // stored.
    return newInstance(repositoryProvider.get(), requestFactoryProvider.get(), resolverProvider.get(), catalogAppSettingProvider.get());
  }

  public static GetEipPreviewUseCase_Factory create(
      Provider<ProductListRepositoryActions<Integer, ProductSummary>> repositoryProvider,
      Provider<GetProductSummariesFactory> requestFactoryProvider,
      Provider<ListFiltersParametersResolver> resolverProvider,
      Provider<CatalogAppSetting> catalogAppSettingProvider) {
    return new GetEipPreviewUseCase_Factory(repositoryProvider, requestFactoryProvider, resolverProvider, catalogAppSettingProvider);
  }

  /**
   * Code that already holds the four dependencies can call this directly and skip providers
   * entirely.
   */
  public static GetEipPreviewUseCase newInstance(
      ProductListRepositoryActions<Integer, ProductSummary> repository,
      GetProductSummariesFactory requestFactory, ListFiltersParametersResolver resolver,
      CatalogAppSetting catalogAppSetting) {
    return new GetEipPreviewUseCase(repository, requestFactory, resolver, catalogAppSetting);
  }
}
