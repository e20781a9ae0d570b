/*
 * Exposes the part number String from ProductDetailsModule as an injectable value, reading it from
 * the module on each get().
 */
package com.dranelix.android.base.zlayer.features.productdetails.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductDetailsModule_ProvidePartNumber$feature_base_napReleaseFactory implements Factory<String> {
  private final ProductDetailsModule module;

  public ProductDetailsModule_ProvidePartNumber$feature_base_napReleaseFactory(
      ProductDetailsModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePartNumber$feature_base_napRelease(module);
  }

  public static ProductDetailsModule_ProvidePartNumber$feature_base_napReleaseFactory create(
      ProductDetailsModule module) {
    return new ProductDetailsModule_ProvidePartNumber$feature_base_napReleaseFactory(module);
  }

  public static String providePartNumber$feature_base_napRelease(ProductDetailsModule instance) {
    // A missing part number fails here with NullPointerException and the message below, so
    // dependents can rely on a non-null String. An empty String still passes, because only null is
    // checked.
    return Preconditions.checkNotNull(instance.providePartNumber$feature_base_napRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
