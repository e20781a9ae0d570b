/*
 * Creates ShareFactory objects for Dagger by resolving a stored ShareModelMapper provider and
 * passing the mapper to the constructor.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item;

import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ShareModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareFactory_Factory implements Factory<ShareFactory> {
  private final Provider<ShareModelMapper> mapperProvider;

  public ShareFactory_Factory(Provider<ShareModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  /**
   * Returns a new ShareFactory per call. Whether the mapper is shared between calls depends on the
   * provider's scoping.
   */
  @Override
  public ShareFactory get() {
    return newInstance(mapperProvider.get());
  }

  public static ShareFactory_Factory create(Provider<ShareModelMapper> mapperProvider) {
    return new ShareFactory_Factory(mapperProvider);
  }

  /**
   * Lets a caller holding a mapper skip the provider step.
   */
  public static ShareFactory newInstance(ShareModelMapper mapper) {
    return new ShareFactory(mapper);
  }
}
