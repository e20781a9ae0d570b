/*
 * Builds an EipMessageFactory around an EipMessageModelMapper that is pulled from a provider on
 * each get, with no caching.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item;

import com.dranelix.android.base.ui.fragment.product_details.refactor.model.EipMessageModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EipMessageFactory_Factory implements Factory<EipMessageFactory> {
  private final Provider<EipMessageModelMapper> mapperProvider;

  public EipMessageFactory_Factory(Provider<EipMessageModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public EipMessageFactory get() {
    return newInstance(mapperProvider.get());
  }

  public static EipMessageFactory_Factory create(Provider<EipMessageModelMapper> mapperProvider) {
    return new EipMessageFactory_Factory(mapperProvider);
  }

  /**
   * Direct constructor call for callers that already hold a mapper. No null check is applied here,
   * unlike the module-backed factories.
   */
  public static EipMessageFactory newInstance(EipMessageModelMapper mapper) {
    return new EipMessageFactory(mapper);
  }
}
