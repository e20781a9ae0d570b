/*
 * Builds PorterViewModel instances for Dagger from one provider per constructor dependency. create
 * is the only way to make the factory, because the constructor is private, and it only stores the
 * six providers. Each get call resolves all six providers and passes the values to newInstance, so
 * every call returns a new view model. newInstance calls the constructor directly when ready
 * instances are already at hand.
 */
package com.dranelix.android.apps.ui.viewmodel.porter;

import com.dranelix.common.providers.SystemInfoProvider;
import com.dranelix.data.repositories.language.LanguageManager;
import com.dranelix.domain.analytics.TrackerFacade;
import com.dranelix.domain.country.CountryManager;
import com.dranelix.domain.porter.GetPorterSectionsUseCase;
import com.dranelix.domain.porter.GetPorterStoriesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PorterViewModel_Factory implements Factory<PorterViewModel> {
  private final Provider<GetPorterSectionsUseCase> getPorterSectionsUseCaseProvider;

  private final Provider<GetPorterStoriesUseCase> getPorterStoriesUseCaseProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<CountryManager> countryManagerProvider;

  /**
   * The field is a Provider whose get returns the SystemInfoProvider dependency itself, one level
   * below what the field name suggests.
   */
  private final Provider<SystemInfoProvider> systemInfoProvider;

  /**
   * Supplies the TrackerFacade that becomes the constructor's last argument.
   */
  private final Provider<TrackerFacade> appTrackerProvider;

  /**
   * Kept private so that create is the only entry point for building this factory.
   */
  private PorterViewModel_Factory(Provider<GetPorterSectionsUseCase> getPorterSectionsUseCaseProvider,
      Provider<GetPorterStoriesUseCase> getPorterStoriesUseCaseProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<SystemInfoProvider> systemInfoProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.getPorterSectionsUseCaseProvider = getPorterSectionsUseCaseProvider;
    this.getPorterStoriesUseCaseProvider = getPorterStoriesUseCaseProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.systemInfoProvider = systemInfoProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public PorterViewModel get() {
    // Java evaluates the six get calls left to right, in constructor argument order. Reordering
    // constructor parameters requires the same change here and in newInstance.
    return newInstance(getPorterSectionsUseCaseProvider.get(), getPorterStoriesUseCaseProvider.get(), languageManagerProvider.get(), countryManagerProvider.get(), systemInfoProvider.get(), appTrackerProvider.get());
  }

  /**
   * No provider is resolved here. Use-case, manager and tracker instances are created only when
   * get is called.
   */
  public static PorterViewModel_Factory create(Provider<GetPorterSectionsUseCase> getPorterSectionsUseCaseProvider,
      Provider<GetPorterStoriesUseCase> getPorterStoriesUseCaseProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<SystemInfoProvider> systemInfoProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new PorterViewModel_Factory(getPorterSectionsUseCaseProvider, getPorterStoriesUseCaseProvider, languageManagerProvider, countryManagerProvider, systemInfoProvider, appTrackerProvider);
  }

  /**
   * Builds a view model straight from ready dependencies, skipping providers, and get delegates to
   * it after resolving them.
   */
  public static PorterViewModel newInstance(GetPorterSectionsUseCase getPorterSectionsUseCase,
      GetPorterStoriesUseCase getPorterStoriesUseCase, LanguageManager languageManager,
      CountryManager countryManager, SystemInfoProvider systemInfoProvider,
      TrackerFacade tracker) {
    return new PorterViewModel(getPorterSectionsUseCase, getPorterStoriesUseCase, languageManager, countryManager, systemInfoProvider, tracker);
  }
}
