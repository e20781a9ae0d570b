/*
 * Builds PasswordRecoveryViewModel objects for Dagger: the two stored providers, one for the
 * password-recovery use case and one for the tracker, are read on each get() and passed through
 * newInstance() to the constructor, so every call yields a new view model.
 */
package com.dranelix.android.base.ui.viewmodel.dialog.passwordRecovery;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.domain.user.usecase.RecoverPasswordUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PasswordRecoveryViewModel_Factory implements Factory<PasswordRecoveryViewModel> {
  private final Provider<RecoverPasswordUseCase> recoverPasswordUseCaseProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  public PasswordRecoveryViewModel_Factory(
      Provider<RecoverPasswordUseCase> recoverPasswordUseCaseProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.recoverPasswordUseCaseProvider = recoverPasswordUseCaseProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public PasswordRecoveryViewModel get() {
    // The use case is requested before the tracker, since Java evaluates arguments left to right;
    // if either provider throws, the exception propagates and nothing is built.
    return newInstance(recoverPasswordUseCaseProvider.get(), appTrackerProvider.get());
  }

  public static PasswordRecoveryViewModel_Factory create(
      Provider<RecoverPasswordUseCase> recoverPasswordUseCaseProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new PasswordRecoveryViewModel_Factory(recoverPasswordUseCaseProvider, appTrackerProvider);
  }

  public static PasswordRecoveryViewModel newInstance(
      RecoverPasswordUseCase recoverPasswordUseCase, TrackerFacade appTracker) {
    return new PasswordRecoveryViewModel(recoverPasswordUseCase, appTracker);
  }
}
