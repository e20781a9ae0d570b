/*
 * Builds GetProductsUseCase objects for Dagger from four providers: a product-list repository
 * typed to paged ProductSummary results, a GetProductSummariesFactory, a
 * ListFiltersParametersResolver and the CatalogAppSetting. The constructor only stores the
 * providers. get resolves them and hands the values to newInstance, which calls the use-case
 * constructor, so every call yields a new use case.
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
public final class GetProductsUseCase_Factory implements Factory<GetProductsUseCase> {
  /**
   * The exact generic type is the lookup key, so the graph must bind
   * ProductListRepositoryActions<Integer, ProductSummary>; that binding's invoke yields a
   * RepositoryResult wrapping PagingData<ProductSummary>.
   */
  private final Provider<ProductListRepositoryActions<Integer, ProductSummary>> repositoryProvider;

  private final Provider<GetProductSummariesFactory> requestFactoryProvider;

  private final Provider<ListFiltersParametersResolver> resolverProvider;

  private final Provider<CatalogAppSetting> catalogAppSettingProvider;

  public GetProductsUseCase_Factory(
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
  public GetProductsUseCase get() {
    // Each call reads the repository, request factory, resolver and setting in turn, so a change
    // in what a provider returns shows up in the next use case built.
    return newInstance(repositoryProvider.get(), requestFactoryProvider.get(), resolverProvider.get(), catalogAppSettingProvider.get());
  }

  public static GetProductsUseCase_Factory create(
      Provider<ProductListRepositoryActions<Integer, ProductSummary>> repositoryProvider,
      Provider<GetProductSummariesFactory> requestFactoryProvider,
      Provider<ListFiltersParametersResolver> resolverProvider,
      Provider<CatalogAppSetting> catalogAppSettingProvider) {
    return new GetProductsUseCase_Factory(repositoryProvider, requestFactoryProvider, resolverProvider, catalogAppSettingProvider);
  }

  /**
   * Static entry point for code that already holds the four dependencies and wants a use case
   * without going through providers.
   */
  public static GetProductsUseCase newInstance(
      ProductListRepositoryActions<Integer, ProductSummary> repository,
      GetProductSummariesFactory requestFactory, ListFiltersParametersResolver resolver,
      CatalogAppSetting catalogAppSetting) {
    return new GetProductsUseCase(repository, requestFactory, resolver, catalogAppSetting);
  }
}
