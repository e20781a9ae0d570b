/*
 * Turns a RecommendationsModelMapper provider into RecommendationsFactory instances. create stores
 * the provider, and get resolves it and delegates to newInstance for construction.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item;

import com.dranelix.android.base.ui.fragment.product_details.refactor.model.RecommendationsModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendationsFactory_Factory implements Factory<RecommendationsFactory> {
  private final Provider<RecommendationsModelMapper> mapperProvider;

  /**
   * Keeps the provider without calling it, so no mapper exists until get runs.
   */
  public RecommendationsFactory_Factory(Provider<RecommendationsModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  /**
   * Each call resolves the mapper and returns a new RecommendationsFactory. An exception from the
   * provider propagates, and nothing is built.
   */
  @Override
  public RecommendationsFactory get() {
    return newInstance(mapperProvider.get());
  }

  public static RecommendationsFactory_Factory create(
      Provider<RecommendationsModelMapper> mapperProvider) {
    return new RecommendationsFactory_Factory(mapperProvider);
  }

  public static RecommendationsFactory newInstance(RecommendationsModelMapper mapper) {
    return new RecommendationsFactory(mapper);
  }
}
