package com.dranelix.android.base.ui.fragment.product_details.refactor.item;

import com.dranelix.android.base.ui.fragment.product_details.refactor.model.GalleryModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleryFactory_Factory implements Factory<GalleryFactory> {
  private final Provider<GalleryModelMapper> mapperProvider;

  public GalleryFactory_Factory(Provider<GalleryModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  /**
   * A new GalleryFactory comes back on every call. If the provider throws, the exception
   * propagates and no factory is created.
   */
  @Override
  public GalleryFactory get() {
    return newInstance(mapperProvider.get());
  }

  public static GalleryFactory_Factory create(Provider<GalleryModelMapper> mapperProvider) {
    return new GalleryFactory_Factory(mapperProvider);
  }

  /**
   * Usable without a provider when a mapper is already at hand.
   */
  public static GalleryFactory newInstance(GalleryModelMapper mapper) {
    return new GalleryFactory(mapper);
  }
}
