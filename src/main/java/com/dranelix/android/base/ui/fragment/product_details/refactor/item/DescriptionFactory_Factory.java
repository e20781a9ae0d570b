package com.dranelix.android.base.ui.fragment.product_details.refactor.item;

import com.dranelix.android.base.ui.fragment.product_details.refactor.model.DescriptionModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DescriptionFactory_Factory implements Factory<DescriptionFactory> {
  private final Provider<DescriptionModelMapper> mapperProvider;

  public DescriptionFactory_Factory(Provider<DescriptionModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  /**
   * Always returns a new DescriptionFactory. Whether the mapper is shared between calls is decided
   * by the provider, not by this class.
   */
  @Override
  public DescriptionFactory get() {
    return newInstance(mapperProvider.get());
  }

  /**
   * Wraps the given provider unchanged; two calls give two distinct wrappers.
   */
  public static DescriptionFactory_Factory create(Provider<DescriptionModelMapper> mapperProvider) {
    return new DescriptionFactory_Factory(mapperProvider);
  }

  public static DescriptionFactory newInstance(DescriptionModelMapper mapper) {
    return new DescriptionFactory(mapper);
  }
}
