/*
 * Supplies GetCoreMediaComponentUseCase objects to the dependency graph, building each one around
 * a CoreMediaRepository drawn from the injected provider.
 */
package com.dranelix.android.base.zlayer.features.coremedia.domain;

import com.dranelix.android.base.zlayer.features.coremedia.data.CoreMediaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCoreMediaComponentUseCase_Factory implements Factory<GetCoreMediaComponentUseCase> {
  private final Provider<CoreMediaRepository> coreMediaRepositoryProvider;

  public GetCoreMediaComponentUseCase_Factory(
      Provider<CoreMediaRepository> coreMediaRepositoryProvider) {
    this.coreMediaRepositoryProvider = coreMediaRepositoryProvider;
  }

  @Override
  public GetCoreMediaComponentUseCase get() {
    // A fresh use case is constructed on each get(). The repository it receives is whatever the
    // provider returns at that moment, and no reference to it is kept here.
    return newInstance(coreMediaRepositoryProvider.get());
  }

  public static GetCoreMediaComponentUseCase_Factory create(
      Provider<CoreMediaRepository> coreMediaRepositoryProvider) {
    return new GetCoreMediaComponentUseCase_Factory(coreMediaRepositoryProvider);
  }

  public static GetCoreMediaComponentUseCase newInstance(CoreMediaRepository coreMediaRepository) {
    return new GetCoreMediaComponentUseCase(coreMediaRepository);
  }
}
