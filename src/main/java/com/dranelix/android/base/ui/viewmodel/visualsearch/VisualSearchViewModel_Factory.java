/*
 * Creates VisualSearchViewModel objects by reading four providers on every get() call and passing
 * the results, in constructor order, to newInstance. No instance is cached here, so each call
 * gives a fresh view model. The SavedStateHandle it receives is whatever savedStateHandleProvider
 * returns at that moment.
 */
package com.dranelix.android.base.ui.viewmodel.visualsearch;

import androidx.lifecycle.SavedStateHandle;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.visualsearch.usecase.VisualSearchUseCase;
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
public final class VisualSearchViewModel_Factory implements Factory<VisualSearchViewModel> {
  private final Provider<VisualSearchUseCase> visualSearchUseCaseProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<VisualSearchUtils> visualSearchUtilsProvider;

  // This provider is read only inside get(), so the handle is fetched when a view model is built
  // rather than when the factory is made.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public VisualSearchViewModel_Factory(Provider<VisualSearchUseCase> visualSearchUseCaseProvider,
      Provider<TrackerFacade> appTrackerProvider,
      Provider<VisualSearchUtils> visualSearchUtilsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.visualSearchUseCaseProvider = visualSearchUseCaseProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.visualSearchUtilsProvider = visualSearchUtilsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public VisualSearchViewModel get() {
    // Each get() calls every provider once. A provider that throws stops construction before the
    // view model exists.
    return newInstance(visualSearchUseCaseProvider.get(), appTrackerProvider.get(), visualSearchUtilsProvider.get(), savedStateHandleProvider.get());
  }

  public static VisualSearchViewModel_Factory create(
      Provider<VisualSearchUseCase> visualSearchUseCaseProvider,
      Provider<TrackerFacade> appTrackerProvider,
      Provider<VisualSearchUtils> visualSearchUtilsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new VisualSearchViewModel_Factory(visualSearchUseCaseProvider, appTrackerProvider, visualSearchUtilsProvider, savedStateHandleProvider);
  }

  // Takes the four dependencies directly, in the order the view model constructor declares them,
  // with no providers involved.
  public static VisualSearchViewModel newInstance(VisualSearchUseCase visualSearchUseCase,
      TrackerFacade appTracker, VisualSearchUtils visualSearchUtils,
      SavedStateHandle savedStateHandle) {
    return new VisualSearchViewModel(visualSearchUseCase, appTracker, visualSearchUtils, savedStateHandle);
  }
}
