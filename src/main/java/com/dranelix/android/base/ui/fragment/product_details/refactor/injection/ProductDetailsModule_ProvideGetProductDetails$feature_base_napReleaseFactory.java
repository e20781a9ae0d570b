/*
 * Builds a GetProductDetails by handing a ResourceProviderActions, taken from its provider, to a
 * ProductDetailsModule method, and rejects a null result.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.injection;

import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.GetProductDetails;
import com.dranelix.android.base.ui.view.core.ResourceProviderActions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDetailsModule_ProvideGetProductDetails$feature_base_napReleaseFactory implements Factory<GetProductDetails> {
  private final ProductDetailsModule module;

  /**
   * Queried on every get, so each GetProductDetails is built with whatever resource provider
   * instance this provider yields at that moment.
   */
  private final Provider<ResourceProviderActions> resourceProvider;

  public ProductDetailsModule_ProvideGetProductDetails$feature_base_napReleaseFactory(
      ProductDetailsModule module, Provider<ResourceProviderActions> resourceProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public GetProductDetails get() {
    // The resource provider is resolved before the module is called. If that provider throws, the
    // module method never runs.
    return provideGetProductDetails$feature_base_napRelease(module, resourceProvider.get());
  }

  public static ProductDetailsModule_ProvideGetProductDetails$feature_base_napReleaseFactory create(
      ProductDetailsModule module, Provider<ResourceProviderActions> resourceProvider) {
    return new ProductDetailsModule_ProvideGetProductDetails$feature_base_napReleaseFactory(module, resourceProvider);
  }

  public static GetProductDetails provideGetProductDetails$feature_base_napRelease(
      ProductDetailsModule instance, ResourceProviderActions resourceProvider) {
    // A null from the module throws NullPointerException with this message. The resourceProvider
    // argument itself is passed on unchecked.
    return Preconditions.checkNotNull(instance.provideGetProductDetails$feature_base_napRelease(resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
