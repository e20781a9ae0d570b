/*
 * Supplies FeedbackViewModel objects to Dagger. The four providers given to create or the
 * constructor are stored, and each get() pulls one value from each and hands them to newInstance.
 * newInstance can also be called on its own to build the view model from ready-made dependencies
 * without any providers.
 */
package com.dranelix.android.base.ui.viewmodel.feedback;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.domain.LocaleManager;
import com.dranelix.domain.country.CountryManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  /**
   * Each field holds a provider, not the dependency itself, so lookups are deferred until get()
   * runs.
   */
  private final Provider<FeedbackOptionsFactory> feedbackOptionsFactoryProvider;

  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  public FeedbackViewModel_Factory(Provider<FeedbackOptionsFactory> feedbackOptionsFactoryProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<TrackerFacade> appTrackerProvider) {
    this.feedbackOptionsFactoryProvider = feedbackOptionsFactoryProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // Providers are resolved in constructor argument order (options factory, country manager,
    // locale manager, tracker), and a fresh FeedbackViewModel is built on every call with nothing
    // cached.
    return newInstance(feedbackOptionsFactoryProvider.get(), countryManagerProvider.get(), localeManagerProvider.get(), appTrackerProvider.get());
  }

  public static FeedbackViewModel_Factory create(
      Provider<FeedbackOptionsFactory> feedbackOptionsFactoryProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<TrackerFacade> appTrackerProvider) {
    return new FeedbackViewModel_Factory(feedbackOptionsFactoryProvider, countryManagerProvider, localeManagerProvider, appTrackerProvider);
  }

  public static FeedbackViewModel newInstance(FeedbackOptionsFactory feedbackOptionsFactory,
      CountryManager countryManager, LocaleManager localeManager, TrackerFacade appTracker) {
    return new FeedbackViewModel(feedbackOptionsFactory, countryManager, localeManager, appTracker);
  }
}
