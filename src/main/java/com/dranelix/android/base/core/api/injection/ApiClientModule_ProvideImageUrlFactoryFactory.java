/*
 * Supplies an ImageUrlFactory by resolving a Brand and handing it to the module's
 * provideImageUrlFactory, failing with NullPointerException if the module returns null.
 */
package com.dranelix.android.base.core.api.injection;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiClientModule_ProvideImageUrlFactoryFactory implements Factory<ImageUrlFactory> {
  private final ApiClientModule module;

  private final Provider<Brand> brandProvider;

  public ApiClientModule_ProvideImageUrlFactoryFactory(ApiClientModule module,
      Provider<Brand> brandProvider) {
    this.module = module;
    this.brandProvider = brandProvider;
  }

  public static ApiClientModule_ProvideImageUrlFactoryFactory create(ApiClientModule module,
      Provider<Brand> brandProvider) {
    return new ApiClientModule_ProvideImageUrlFactoryFactory(module, brandProvider);
  }

  /**
   * This static form lets a caller that already holds a Brand invoke the module without building a
   * factory instance; the same null check applies.
   */
  public static ImageUrlFactory provideImageUrlFactory(ApiClientModule module, Brand brand) {
    return Preconditions.checkNotNull(module.provideImageUrlFactory(brand), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ImageUrlFactory get() {
    // The Brand is looked up again on each call, so the result follows whatever the brand provider
    // returns at that moment.
    return provideImageUrlFactory(module, brandProvider.get());
  }
}
