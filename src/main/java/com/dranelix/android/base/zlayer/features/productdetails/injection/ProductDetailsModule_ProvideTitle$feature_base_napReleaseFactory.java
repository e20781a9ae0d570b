/*
 * Provides the title String from ProductDetailsModule to injected dependents, querying the module
 * each time get() runs.
 */
package com.dranelix.android.base.zlayer.features.productdetails.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductDetailsModule_ProvideTitle$feature_base_napReleaseFactory implements Factory<String> {
  private final ProductDetailsModule module;

  public ProductDetailsModule_ProvideTitle$feature_base_napReleaseFactory(
      ProductDetailsModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideTitle$feature_base_napRelease(module);
  }

  public static ProductDetailsModule_ProvideTitle$feature_base_napReleaseFactory create(
      ProductDetailsModule module) {
    return new ProductDetailsModule_ProvideTitle$feature_base_napReleaseFactory(module);
  }

  public static String provideTitle$feature_base_napRelease(ProductDetailsModule instance) {
    // Only null is rejected, with NullPointerException and the message below; the String itself
    // passes through unchanged. The static form lets callers fetch the title from a module without
    // creating this factory.
    return Preconditions.checkNotNull(instance.provideTitle$feature_base_napRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
