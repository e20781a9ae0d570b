package com.dranelix.android.base.ui.fragment.product_details.refactor.item;

import com.dranelix.android.base.ui.fragment.product_details.refactor.model.PartNumberModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PartNumberFactory_Factory implements Factory<PartNumberFactory> {
  private final Provider<PartNumberModelMapper> mapperProvider;

  /**
   * Stores the provider without calling it, so wiring this wrapper creates no mapper.
   */
  public PartNumberFactory_Factory(Provider<PartNumberModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  /**
   * Returns a new PartNumberFactory for each call. Exceptions from the provider reach the caller
   * unchanged.
   */
  @Override
  public PartNumberFactory get() {
    return newInstance(mapperProvider.get());
  }

  public static PartNumberFactory_Factory create(Provider<PartNumberModelMapper> mapperProvider) {
    return new PartNumberFactory_Factory(mapperProvider);
  }

  public static PartNumberFactory newInstance(PartNumberModelMapper mapper) {
    return new PartNumberFactory(mapper);
  }
}
