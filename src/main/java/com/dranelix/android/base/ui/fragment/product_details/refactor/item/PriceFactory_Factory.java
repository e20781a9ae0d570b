package com.dranelix.android.base.ui.fragment.product_details.refactor.item;

import com.dranelix.android.base.ui.fragment.product_details.refactor.model.PriceDetailsModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PriceFactory_Factory implements Factory<PriceFactory> {
  private final Provider<PriceDetailsModelMapper> mapperProvider;

  public PriceFactory_Factory(Provider<PriceDetailsModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  /**
   * Each call yields a new PriceFactory. Whether the PriceDetailsModelMapper is shared depends on
   * the provider's own scoping.
   */
  @Override
  public PriceFactory get() {
    return newInstance(mapperProvider.get());
  }

  public static PriceFactory_Factory create(Provider<PriceDetailsModelMapper> mapperProvider) {
    return new PriceFactory_Factory(mapperProvider);
  }

  public static PriceFactory newInstance(PriceDetailsModelMapper mapper) {
    return new PriceFactory(mapper);
  }
}
