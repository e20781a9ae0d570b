/*
 * Supplies an Android Context taken from a ProductDetailsModule, asking the module on every get
 * and failing fast on null.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductDetailsModule_ProvideContext$feature_base_napReleaseFactory implements Factory<Context> {
  private final ProductDetailsModule module;

  public ProductDetailsModule_ProvideContext$feature_base_napReleaseFactory(
      ProductDetailsModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext$feature_base_napRelease(module);
  }

  public static ProductDetailsModule_ProvideContext$feature_base_napReleaseFactory create(
      ProductDetailsModule module) {
    return new ProductDetailsModule_ProvideContext$feature_base_napReleaseFactory(module);
  }

  /**
   * Static form usable without building a factory object. A null Context from the module throws
   * NullPointerException with the given message.
   */
  public static Context provideContext$feature_base_napRelease(ProductDetailsModule instance) {
    return Preconditions.checkNotNull(instance.provideContext$feature_base_napRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
