/*
 * Builds GetFavouriteDesignersUseCase objects from the same four dependencies used for the other
 * product-list use cases: a paged ProductSummary repository, a GetProductSummariesFactory, a
 * ListFiltersParametersResolver and the CatalogAppSetting. The constructor only stores the
 * providers. get resolves them and passes them to newInstance, which calls the use-case
 * constructor in the same parameter order, so each get returns a fresh instance.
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
public final class GetFavouriteDesignersUseCase_Factory implements Factory<GetFavouriteDesignersUseCase> {
  /**
   * Dagger matches this provider by its exact parameterised type, so a binding for
   * ProductListRepositoryActions with Integer and ProductSummary must exist in the graph.
   */
  private final Provider<ProductListRepositoryActions<Integer, ProductSummary>> repositoryProvider;

  private final Provider<GetProductSummariesFactory> requestFactoryProvider;

  private final Provider<ListFiltersParametersResolver> resolverProvider;

  private final Provider<CatalogAppSetting> catalogAppSettingProvider;

  public GetFavouriteDesignersUseCase_Factory(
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
  public GetFavouriteDesignersUseCase get() {
    // Resolves the repository, request factory, resolver and setting in that order and builds a
    // new use case each time; no result is kept between calls.
    return newInstance(repositoryProvider.get(), requestFactoryProvider.get(), resolverProvider.get(), catalogAppSettingProvider.get());
  }

  public static GetFavouriteDesignersUseCase_Factory create(
      Provider<ProductListRepositoryActions<Integer, ProductSummary>> repositoryProvider,
      Provider<GetProductSummariesFactory> requestFactoryProvider,
      Provider<ListFiltersParametersResolver> resolverProvider,
      Provider<CatalogAppSetting> catalogAppSettingProvider) {
    return new GetFavouriteDesignersUseCase_Factory(repositoryProvider, requestFactoryProvider, resolverProvider, catalogAppSettingProvider);
  }

  /**
   * Mirrors the constructor's parameter list one for one, so a change to the use-case constructor
   * has to be matched here and in get.
   */
  public static GetFavouriteDesignersUseCase newInstance(
      ProductListRepositoryActions<Integer, ProductSummary> repository,
      GetProductSummariesFactory requestFactory, ListFiltersParametersResolver resolver,
      CatalogAppSetting catalogAppSetting) {
    return new GetFavouriteDesignersUseCase(repository, requestFactory, resolver, catalogAppSetting);
  }
}
