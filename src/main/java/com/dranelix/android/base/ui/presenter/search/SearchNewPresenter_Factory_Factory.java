/*
 * Builds SearchNewPresenter.Factory objects for Dagger from seven dependencies: a connectivity
 * state flow, a suggestions flow factory, a suggestion adapter factory, the search and designer
 * repositories, a country setting and a tracker. The constructor only stores the providers; each
 * get() call then resolves all seven and hands them, in a fixed order, to newInstance, which calls
 * the SearchNewPresenter.Factory constructor. The static create and newInstance methods offer the
 * same two steps without first needing an instance.
 */
package com.dranelix.android.base.ui.presenter.search;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.adapter.search.SearchSuggestionAdapter;
import com.dranelix.android.base.ui.designer.domain.GetDesignersRepository;
import com.dranelix.android.base.ui.flow.search.GetSuggestionsFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.repository.SearchRepository;
import com.dranelix.persistence.settings.CountryNewAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchNewPresenter_Factory_Factory implements Factory<SearchNewPresenter.Factory> {
  /**
   * Providers are kept unresolved so no dependency is looked up until get() runs; a null provider
   * is stored as given and only fails with a NullPointerException on the first get().
   */
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<GetSuggestionsFlow.Factory> getSuggestionsFactoryProvider;

  /**
   * The field named for an auto-suggest adapter holds the SearchSuggestionAdapter.Factory
   * provider, which is passed third to the presenter factory.
   */
  private final Provider<SearchSuggestionAdapter.Factory> searchAutoSuggestsNewAdapterProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<GetDesignersRepository> designerRepositoryProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  public SearchNewPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<GetSuggestionsFlow.Factory> getSuggestionsFactoryProvider,
      Provider<SearchSuggestionAdapter.Factory> searchAutoSuggestsNewAdapterProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<GetDesignersRepository> designerRepositoryProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.getSuggestionsFactoryProvider = getSuggestionsFactoryProvider;
    this.searchAutoSuggestsNewAdapterProvider = searchAutoSuggestsNewAdapterProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.designerRepositoryProvider = designerRepositoryProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public SearchNewPresenter.Factory get() {
    // Providers are resolved left to right in newInstance's parameter order, and every call builds
    // a new Factory; if one provider throws, the later ones are not called.
    return newInstance(connectivityStateFlowProvider.get(), getSuggestionsFactoryProvider.get(), searchAutoSuggestsNewAdapterProvider.get(), searchRepositoryProvider.get(), designerRepositoryProvider.get(), countryNewAppSettingProvider.get(), appTrackerProvider.get());
  }

  public static SearchNewPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<GetSuggestionsFlow.Factory> getSuggestionsFactoryProvider,
      Provider<SearchSuggestionAdapter.Factory> searchAutoSuggestsNewAdapterProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<GetDesignersRepository> designerRepositoryProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    // Does the same as the public constructor: it wraps the seven providers without resolving any
    // of them.
    return new SearchNewPresenter_Factory_Factory(connectivityStateFlowProvider, getSuggestionsFactoryProvider, searchAutoSuggestsNewAdapterProvider, searchRepositoryProvider, designerRepositoryProvider, countryNewAppSettingProvider, appTrackerProvider);
  }

  public static SearchNewPresenter.Factory newInstance(ConnectivityStateFlow connectivityStateFlow,
      GetSuggestionsFlow.Factory getSuggestionsFactory,
      SearchSuggestionAdapter.Factory searchAutoSuggestsNewAdapter,
      SearchRepository searchRepository, GetDesignersRepository designerRepository,
      CountryNewAppSetting countryNewAppSetting, TrackerFacade appTracker) {
    // Arguments are forwarded unchanged with no null checks, so a null value reaches the
    // SearchNewPresenter.Factory constructor as is.
    return new SearchNewPresenter.Factory(connectivityStateFlow, getSuggestionsFactory, searchAutoSuggestsNewAdapter, searchRepository, designerRepository, countryNewAppSetting, appTracker);
  }
}
