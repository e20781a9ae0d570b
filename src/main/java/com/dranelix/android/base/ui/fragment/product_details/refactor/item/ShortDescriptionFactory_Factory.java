/*
 * Builds ShortDescriptionFactory instances from a ShortDescriptionModelMapper provider. The
 * provider is stored at construction and first called inside get, which then delegates to
 * newInstance.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item;

import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ShortDescriptionModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShortDescriptionFactory_Factory implements Factory<ShortDescriptionFactory> {
  private final Provider<ShortDescriptionModelMapper> mapperProvider;

  public ShortDescriptionFactory_Factory(Provider<ShortDescriptionModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  /**
   * Every call yields a new ShortDescriptionFactory. Repeated calls may or may not see the same
   * mapper, depending on how the provider is scoped.
   */
  @Override
  public ShortDescriptionFactory get() {
    return newInstance(mapperProvider.get());
  }

  /**
   * Wraps the provider unchanged; no mapper is requested here, so a failing provider fails only
   * later, at get.
   */
  public static ShortDescriptionFactory_Factory create(
      Provider<ShortDescriptionModelMapper> mapperProvider) {
    return new ShortDescriptionFactory_Factory(mapperProvider);
  }

  public static ShortDescriptionFactory newInstance(ShortDescriptionModelMapper mapper) {
    return new ShortDescriptionFactory(mapper);
  }
}
