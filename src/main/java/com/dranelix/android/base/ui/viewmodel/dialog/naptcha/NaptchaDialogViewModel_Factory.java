/*
 * Builds NaptchaDialogViewModel objects for Dagger: the constructor or create() stores a use-case
 * provider and a tracker provider, and each get() reads both and passes the values through
 * newInstance() to the view model's constructor. Nothing is cached here, so each get() returns a
 * new view model.
 */
package com.dranelix.android.base.ui.viewmodel.dialog.naptcha;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.domain.naptcha.usecase.NaptchaUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NaptchaDialogViewModel_Factory implements Factory<NaptchaDialogViewModel> {
  private final Provider<NaptchaUseCase> naptchaUseCaseProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  public NaptchaDialogViewModel_Factory(Provider<NaptchaUseCase> naptchaUseCaseProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.naptchaUseCaseProvider = naptchaUseCaseProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public NaptchaDialogViewModel get() {
    // Arguments are evaluated left to right, so the use case is fetched before the tracker; if
    // either provider throws, no view model is built and the exception reaches the caller.
    return newInstance(naptchaUseCaseProvider.get(), appTrackerProvider.get());
  }

  public static NaptchaDialogViewModel_Factory create(
      Provider<NaptchaUseCase> naptchaUseCaseProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new NaptchaDialogViewModel_Factory(naptchaUseCaseProvider, appTrackerProvider);
  }

  public static NaptchaDialogViewModel newInstance(NaptchaUseCase naptchaUseCase,
      TrackerFacade appTracker) {
    return new NaptchaDialogViewModel(naptchaUseCase, appTracker);
  }
}
