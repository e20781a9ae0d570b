/*
 * Produces GetProductDetailsUseCase objects for dependency injection by combining a
 * GetProductDetailsFactory with ResourceProviderActions, each drawn from its own provider. get()
 * resolves both providers and hands the pair to the static newInstance. newInstance can also be
 * called directly with ready-made dependencies, bypassing the providers entirely.
 */
package com.dranelix.android.base.zlayer.features.productdetails.domain;

import com.dranelix.android.base.ui.view.core.ResourceProviderActions;
import com.obrario.wcs.product.details.GetProductDetailsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProductDetailsUseCase_Factory implements Factory<GetProductDetailsUseCase> {
  private final Provider<GetProductDetailsFactory> getProductDetailsFactoryProvider;

  private final Provider<ResourceProviderActions> resourceProviderActionsProvider;

  public GetProductDetailsUseCase_Factory(
      Provider<GetProductDetailsFactory> getProductDetailsFactoryProvider,
      Provider<ResourceProviderActions> resourceProviderActionsProvider) {
    this.getProductDetailsFactoryProvider = getProductDetailsFactoryProvider;
    this.resourceProviderActionsProvider = resourceProviderActionsProvider;
  }

  @Override
  public GetProductDetailsUseCase get() {
    // Both providers are read on every call, in declaration order. No result is kept, so each call
    // returns a distinct use case.
    return newInstance(
        getProductDetailsFactoryProvider.get(), resourceProviderActionsProvider.get());
  }

  public static GetProductDetailsUseCase_Factory create(
      Provider<GetProductDetailsFactory> getProductDetailsFactoryProvider,
      Provider<ResourceProviderActions> resourceProviderActionsProvider) {
    return new GetProductDetailsUseCase_Factory(getProductDetailsFactoryProvider, resourceProviderActionsProvider);
  }

  /**
   * Performs construction only, with no null checks on either argument.
   */
  public static GetProductDetailsUseCase newInstance(
      GetProductDetailsFactory getProductDetailsFactory, ResourceProviderActions resourceProviderActions) {
    return new GetProductDetailsUseCase(getProductDetailsFactory, resourceProviderActions);
  }
}
