/*
 * Builds GetSearchUseCase objects for Dagger from the same four dependencies as the other
 * product-summary use cases: the ProductSummary repository, a GetProductSummariesFactory, a
 * ListFiltersParametersResolver and the CatalogAppSetting. create and the constructor keep one
 * provider for each. get resolves all of them and passes the values to newInstance, which calls
 * the use-case constructor; no instance is reused between calls.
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
public final class GetSearchUseCase_Factory implements Factory<GetSearchUseCase> {
  /**
   * Looked up by its full parameterised type, so only a binding for
   * ProductListRepositoryActions<Integer, ProductSummary> satisfies it.
   */
  private final Provider<ProductListRepositoryActions<Integer, ProductSummary>> repositoryProvider;

  private final Provider<GetProductSummariesFactory> requestFactoryProvider;

  private final Provider<ListFiltersParametersResolver> resolverProvider;

  private final Provider<CatalogAppSetting> catalogAppSettingProvider;

  public GetSearchUseCase_Factory(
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
  public GetSearchUseCase get() {
    // Resolves the four providers left to right on every call and returns a separate use case each
    // time.
    return newInstance(repositoryProvider.get(), requestFactoryProvider.get(), resolverProvider.get(), catalogAppSettingProvider.get());
  }

  public static GetSearchUseCase_Factory create(
      Provider<ProductListRepositoryActions<Integer, ProductSummary>> repositoryProvider,
      Provider<GetProductSummariesFactory> requestFactoryProvider,
      Provider<ListFiltersParametersResolver> resolverProvider,
      Provider<CatalogAppSetting> catalogAppSettingProvider) {
    return new GetSearchUseCase_Factory(repositoryProvider, requestFactoryProvider, resolverProvider, catalogAppSettingProvider);
  }

  /**
   * Passes its arguments to the GetSearchUseCase constructor unchanged, so the two parameter lists
   * must stay in step with get.
   */
  public static GetSearchUseCase newInstance(
      ProductListRepositoryActions<Integer, ProductSummary> repository,
      GetProductSummariesFactory requestFactory, ListFiltersParametersResolver resolver,
      CatalogAppSetting catalogAppSetting) {
    return new GetSearchUseCase(repository, requestFactory, resolver, catalogAppSetting);
  }
}
