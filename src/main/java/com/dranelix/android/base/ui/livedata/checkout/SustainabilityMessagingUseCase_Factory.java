/*
 * Builds SustainabilityMessagingUseCase objects for Dagger by taking a CoreMediaRepository from a
 * Provider and handing it to the use case constructor. create wraps the provider, get resolves it
 * and builds, and newInstance builds from a repository the caller already holds.
 */
package com.dranelix.android.base.ui.livedata.checkout;

import com.dranelix.domain.content.data.CoreMediaRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SustainabilityMessagingUseCase_Factory implements Factory<SustainabilityMessagingUseCase> {
  // Kept for the factory's whole life and asked again on each get; nothing is cached here, so two
  // get calls produce two separate use cases.
  private final Provider<CoreMediaRepository> coreMediaRepositoryProvider;

  public SustainabilityMessagingUseCase_Factory(
      Provider<CoreMediaRepository> coreMediaRepositoryProvider) {
    this.coreMediaRepositoryProvider = coreMediaRepositoryProvider;
  }

  @Override
  public SustainabilityMessagingUseCase get() {
    // A null provider passed to the constructor is not caught there; it surfaces here as a
    // NullPointerException on the first get.
    return newInstance(coreMediaRepositoryProvider.get());
  }

  public static SustainabilityMessagingUseCase_Factory create(
      Provider<CoreMediaRepository> coreMediaRepositoryProvider) {
    return new SustainabilityMessagingUseCase_Factory(coreMediaRepositoryProvider);
  }

  public static SustainabilityMessagingUseCase newInstance(
      CoreMediaRepository coreMediaRepository) {
    return new SustainabilityMessagingUseCase(coreMediaRepository);
  }
}
