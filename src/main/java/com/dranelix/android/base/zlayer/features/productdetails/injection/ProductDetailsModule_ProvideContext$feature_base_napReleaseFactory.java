/*
 * Exposes the Context held by ProductDetailsModule as an injectable value. get() delegates to the
 * static helper, which asks the module each time and stores nothing.
 */
package com.dranelix.android.base.zlayer.features.productdetails.injection;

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

  public static Context provideContext$feature_base_napRelease(ProductDetailsModule instance) {
    // Null is rejected here with a NullPointerException carrying the message below, so anything
    // injected with this Context never receives null from this path.
    return Preconditions.checkNotNull(instance.provideContext$feature_base_napRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
