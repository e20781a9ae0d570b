package com.dranelix.android.base.ui.fragment.product_details.refactor.item;

import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ColoursModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for ColoursFactory. Every get() returns a fresh ColoursFactory; the mapper's
 * lifetime comes from the scope of the provider given to create().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ColoursFactory_Factory implements Factory<ColoursFactory> {
  private final Provider<ColoursModelMapper> mapperProvider;

  public ColoursFactory_Factory(Provider<ColoursModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ColoursFactory get() {
    // The provider is asked on every call, so mapper construction waits until first use.
    return newInstance(mapperProvider.get());
  }

  public static ColoursFactory_Factory create(Provider<ColoursModelMapper> mapperProvider) {
    return new ColoursFactory_Factory(mapperProvider);
  }

  public static ColoursFactory newInstance(ColoursModelMapper mapper) {
    return new ColoursFactory(mapper);
  }
}
