/*
 * Supplies PorterViewModel objects to Dagger. The five providers passed to create are kept in
 * fields. get() resolves each one and forwards the results to newInstance. newInstance invokes the
 * constructor with the sections use case, stories use case, language manager, country manager and
 * tracker, in that order.
 */
package com.dranelix.android.base.ui.viewmodel.porter;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.domain.country.CountryManager;
import com.dranelix.domain.language.LanguageManager;
import com.dranelix.domain.porter.usecase.GetPorterSectionsUseCase;
import com.dranelix.domain.porter.usecase.GetPorterStoriesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PorterViewModel_Factory implements Factory<PorterViewModel> {
  /**
   * Fields keep providers rather than instances, so each dependency is looked up only when get()
   * runs, not when the factory is built.
   */
  private final Provider<GetPorterSectionsUseCase> getPorterSectionsUseCaseProvider;

  private final Provider<GetPorterStoriesUseCase> getPorterStoriesUseCaseProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  public PorterViewModel_Factory(
      Provider<GetPorterSectionsUseCase> getPorterSectionsUseCaseProvider,
      Provider<GetPorterStoriesUseCase> getPorterStoriesUseCaseProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.getPorterSectionsUseCaseProvider = getPorterSectionsUseCaseProvider;
    this.getPorterStoriesUseCaseProvider = getPorterStoriesUseCaseProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public PorterViewModel get() {
    // Arguments follow the constructor's positional order. A new view model is built on every
    // call, and if any provider throws, the exception propagates before construction.
    return newInstance(getPorterSectionsUseCaseProvider.get(), getPorterStoriesUseCaseProvider.get(), languageManagerProvider.get(), countryManagerProvider.get(), appTrackerProvider.get());
  }

  public static PorterViewModel_Factory create(
      Provider<GetPorterSectionsUseCase> getPorterSectionsUseCaseProvider,
      Provider<GetPorterStoriesUseCase> getPorterStoriesUseCaseProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new PorterViewModel_Factory(getPorterSectionsUseCaseProvider, getPorterStoriesUseCaseProvider, languageManagerProvider, countryManagerProvider, appTrackerProvider);
  }

  /**
   * Static so that callers already holding the dependencies can build the view model without
   * wrapping them in providers.
   */
  public static PorterViewModel newInstance(GetPorterSectionsUseCase getPorterSectionsUseCase,
      GetPorterStoriesUseCase getPorterStoriesUseCase, LanguageManager languageManager,
      CountryManager countryManager, TrackerFacade appTracker) {
    return new PorterViewModel(getPorterSectionsUseCase, getPorterStoriesUseCase, languageManager, countryManager, appTracker);
  }
}
