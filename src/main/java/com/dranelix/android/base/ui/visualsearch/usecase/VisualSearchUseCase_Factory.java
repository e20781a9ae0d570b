/*
 * Builds VisualSearchUseCase objects from two providers, one for a VisualSearchRepository and one
 * for VisualSearchUtils, reading both on each get() and passing them to newInstance. Nothing is
 * cached here, so every call creates a new use case. Whether the repository is shared between
 * those use cases depends on the repositoryProvider supplied.
 */
package com.dranelix.android.base.ui.visualsearch.usecase;

import com.dranelix.android.base.ui.visualsearch.repository.VisualSearchRepository;
import com.dranelix.android.base.utils.VisualSearchUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VisualSearchUseCase_Factory implements Factory<VisualSearchUseCase> {
  private final Provider<VisualSearchRepository> repositoryProvider;

  private final Provider<VisualSearchUtils> visualSearchUtilsProvider;

  public VisualSearchUseCase_Factory(Provider<VisualSearchRepository> repositoryProvider,
      Provider<VisualSearchUtils> visualSearchUtilsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.visualSearchUtilsProvider = visualSearchUtilsProvider;
  }

  @Override
  public VisualSearchUseCase get() {
    // The repository is fetched before the utils, matching the parameter order of the use case
    // constructor.
    return newInstance(repositoryProvider.get(), visualSearchUtilsProvider.get());
  }

  public static VisualSearchUseCase_Factory create(
      Provider<VisualSearchRepository> repositoryProvider,
      Provider<VisualSearchUtils> visualSearchUtilsProvider) {
    return new VisualSearchUseCase_Factory(repositoryProvider, visualSearchUtilsProvider);
  }

  // Used when both dependencies are already in hand; the values pass straight to the constructor.
  public static VisualSearchUseCase newInstance(VisualSearchRepository repository,
      VisualSearchUtils visualSearchUtils) {
    return new VisualSearchUseCase(repository, visualSearchUtils);
  }
}
