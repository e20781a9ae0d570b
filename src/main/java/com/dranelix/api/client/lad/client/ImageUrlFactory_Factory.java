/*
 * Creates ImageUrlFactory instances for dependency injection from a single Brand provider. Each
 * get() reads the current Brand and passes it to the constructor.
 */
package com.dranelix.api.client.lad.client;

import com.dranelix.api.client.core.env.Brand;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageUrlFactory_Factory implements Factory<ImageUrlFactory> {
  private final Provider<Brand> brandProvider;

  public ImageUrlFactory_Factory(Provider<Brand> brandProvider) {
    this.brandProvider = brandProvider;
  }

  public static ImageUrlFactory_Factory create(Provider<Brand> brandProvider) {
    return new ImageUrlFactory_Factory(brandProvider);
  }

  public static ImageUrlFactory newInstance(Brand brand) {
    return new ImageUrlFactory(brand);
  }

  @Override
  public ImageUrlFactory get() {
    // The Brand is fetched and a new ImageUrlFactory is built on every call, with nothing cached
    // here.
    return newInstance(brandProvider.get());
  }
}
