/*
 * Builds CoreMediaViewModelFactory objects for dependency injection: get takes a
 * GetCoreMediaComponentUseCase from the stored provider and passes it to the factory's constructor
 * through newInstance.
 */
package com.dranelix.android.base.ui.viewmodel.coremedia;

import com.dranelix.android.base.zlayer.features.coremedia.domain.GetCoreMediaComponentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreMediaViewModelFactory_Factory implements Factory<CoreMediaViewModelFactory> {
  private final Provider<GetCoreMediaComponentUseCase> getCoreMediaUseCaseProvider;

  public CoreMediaViewModelFactory_Factory(
      Provider<GetCoreMediaComponentUseCase> getCoreMediaUseCaseProvider) {
    this.getCoreMediaUseCaseProvider = getCoreMediaUseCaseProvider;
  }

  @Override
  public CoreMediaViewModelFactory get() {
    // Each get call constructs a new factory; only the use case's provider decides whether the use
    // case itself is shared between factories.
    return newInstance(getCoreMediaUseCaseProvider.get());
  }

  // Does the same as calling the constructor directly.
  public static CoreMediaViewModelFactory_Factory create(
      Provider<GetCoreMediaComponentUseCase> getCoreMediaUseCaseProvider) {
    return new CoreMediaViewModelFactory_Factory(getCoreMediaUseCaseProvider);
  }

  public static CoreMediaViewModelFactory newInstance(
      GetCoreMediaComponentUseCase getCoreMediaUseCase) {
    return new CoreMediaViewModelFactory(getCoreMediaUseCase);
  }
}
