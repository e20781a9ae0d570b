/*
 * Exposes the adapter returned by ProductDetailsModule's provider method as a Factory and rejects
 * a null result. The module is held directly rather than through a Provider, so every get() call
 * asks the same module instance for an adapter.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.injection;

import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.ProductDetailsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductDetailsModule_ProvideProductDetailsAdapter$feature_base_napReleaseFactory implements Factory<ProductDetailsAdapter> {
  private final ProductDetailsModule module;

  public ProductDetailsModule_ProvideProductDetailsAdapter$feature_base_napReleaseFactory(
      ProductDetailsModule module) {
    this.module = module;
  }

  public static ProductDetailsModule_ProvideProductDetailsAdapter$feature_base_napReleaseFactory create(
      ProductDetailsModule module) {
    return new ProductDetailsModule_ProvideProductDetailsAdapter$feature_base_napReleaseFactory(module);
  }

  public static ProductDetailsAdapter provideProductDetailsAdapter$feature_base_napRelease(
      ProductDetailsModule instance) {
    // checkNotNull throws with this message if the module method returns null, so consumers of
    // this factory never receive a null adapter.
    return Preconditions.checkNotNull(instance.provideProductDetailsAdapter$feature_base_napRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProductDetailsAdapter get() {
    return provideProductDetailsAdapter$feature_base_napRelease(module);
  }
}
