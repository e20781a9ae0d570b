package com.dranelix.android.base.ui.fragment.product_details.refactor.item;

import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ConsideredModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for ConsideredFactory. A new ConsideredFactory is built on every get(), and the
 * mapper it receives is whatever the supplied provider hands out.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConsideredFactory_Factory implements Factory<ConsideredFactory> {
  private final Provider<ConsideredModelMapper> mapperProvider;

  public ConsideredFactory_Factory(Provider<ConsideredModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ConsideredFactory get() {
    // The mapper is resolved lazily here, so wiring through create() builds nothing up front.
    return newInstance(mapperProvider.get());
  }

  public static ConsideredFactory_Factory create(Provider<ConsideredModelMapper> mapperProvider) {
    return new ConsideredFactory_Factory(mapperProvider);
  }

  public static ConsideredFactory newInstance(ConsideredModelMapper mapper) {
    return new ConsideredFactory(mapper);
  }
}
