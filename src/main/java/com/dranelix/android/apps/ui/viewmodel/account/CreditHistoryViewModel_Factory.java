/*
 * Dagger factory that builds CreditHistoryViewModel from three providers. create stores the
 * LocaleManager, GetCreditHistoryUseCase and TrackerFacade providers. Each get() call pulls one
 * value from each provider and passes them, in that order, to newInstance, which calls the
 * constructor to build a new view model. newInstance can also be called directly with ready
 * dependencies, without going through the providers.
 */
package com.dranelix.android.apps.ui.viewmodel.account;

import com.dranelix.domain.account.GetCreditHistoryUseCase;
import com.dranelix.domain.analytics.TrackerFacade;
import com.dranelix.domain.providers.LocaleManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreditHistoryViewModel_Factory implements Factory<CreditHistoryViewModel> {
  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<GetCreditHistoryUseCase> getCreditHistoryUseCaseProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  private CreditHistoryViewModel_Factory(Provider<LocaleManager> localeManagerProvider,
      Provider<GetCreditHistoryUseCase> getCreditHistoryUseCaseProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.localeManagerProvider = localeManagerProvider;
    this.getCreditHistoryUseCaseProvider = getCreditHistoryUseCaseProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public CreditHistoryViewModel get() {
    // The argument order must match the constructor's parameter order. get() keeps no reference to
    // what it builds, so each call returns a new view model.
    return newInstance(localeManagerProvider.get(), getCreditHistoryUseCaseProvider.get(), appTrackerProvider.get());
  }

  public static CreditHistoryViewModel_Factory create(Provider<LocaleManager> localeManagerProvider,
      Provider<GetCreditHistoryUseCase> getCreditHistoryUseCaseProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new CreditHistoryViewModel_Factory(localeManagerProvider, getCreditHistoryUseCaseProvider, appTrackerProvider);
  }

  // The only place here that calls the constructor; both get() and outside callers go through it.
  public static CreditHistoryViewModel newInstance(LocaleManager localeManager,
      GetCreditHistoryUseCase getCreditHistoryUseCase, TrackerFacade appTracker) {
    return new CreditHistoryViewModel(localeManager, getCreditHistoryUseCase, appTracker);
  }
}
