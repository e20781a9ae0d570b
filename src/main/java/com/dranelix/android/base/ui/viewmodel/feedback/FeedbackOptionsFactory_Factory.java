/*
 * Builds FeedbackOptionsFactory instances for Dagger. create wraps a mapper provider, and each
 * get() asks that provider for a mapper and passes it to newInstance, which calls the constructor
 * directly.
 */
package com.dranelix.android.base.ui.viewmodel.feedback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedbackOptionsFactory_Factory implements Factory<FeedbackOptionsFactory> {
  private final Provider<FeedbackOptionsModelMapper> feedbackOptionsModelMapperProvider;

  public FeedbackOptionsFactory_Factory(
      Provider<FeedbackOptionsModelMapper> feedbackOptionsModelMapperProvider) {
    this.feedbackOptionsModelMapperProvider = feedbackOptionsModelMapperProvider;
  }

  @Override
  public FeedbackOptionsFactory get() {
    // The provider is queried on every call and no result is cached here, so whether the same
    // mapper is reused depends on the provider's own scoping.
    return newInstance(feedbackOptionsModelMapperProvider.get());
  }

  public static FeedbackOptionsFactory_Factory create(
      Provider<FeedbackOptionsModelMapper> feedbackOptionsModelMapperProvider) {
    return new FeedbackOptionsFactory_Factory(feedbackOptionsModelMapperProvider);
  }

  public static FeedbackOptionsFactory newInstance(
      FeedbackOptionsModelMapper feedbackOptionsModelMapper) {
    return new FeedbackOptionsFactory(feedbackOptionsModelMapper);
  }
}
