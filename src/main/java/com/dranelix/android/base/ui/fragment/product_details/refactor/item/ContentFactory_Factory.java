package com.dranelix.android.base.ui.fragment.product_details.refactor.item;

import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ContentModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentFactory_Factory implements Factory<ContentFactory> {
  private final Provider<ContentModelMapper> mapperProvider;

  public ContentFactory_Factory(Provider<ContentModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  /**
   * Returns a fresh ContentFactory on each call. Any exception from the mapper provider passes
   * straight through, and then no factory is built.
   */
  @Override
  public ContentFactory get() {
    return newInstance(mapperProvider.get());
  }

  public static ContentFactory_Factory create(Provider<ContentModelMapper> mapperProvider) {
    return new ContentFactory_Factory(mapperProvider);
  }

  public static ContentFactory newInstance(ContentModelMapper mapper) {
    return new ContentFactory(mapper);
  }
}
