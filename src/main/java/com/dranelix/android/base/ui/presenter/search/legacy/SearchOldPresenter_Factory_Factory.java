/*
 * Assembles SearchOldPresenter.Factory objects for Dagger from ten dependencies: connectivity
 * state, the search history and country settings, flow factories for auto-suggests, pids,
 * designers by url key and categories by url key, an adapter factory, a designers flow and the
 * tracker. Construction only captures the ten providers. Each get() resolves all of them and
 * passes the results, in constructor order, through newInstance into a new
 * SearchOldPresenter.Factory. Callers that already hold the dependencies can call the static
 * newInstance directly, and the static create stands in for the constructor.
 */
package com.dranelix.android.base.ui.presenter.search.legacy;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.adapter.search.legacy.SearchAutoSuggestOldAdapter;
import com.dranelix.android.base.ui.flow.category.CategoryByUrlKeyFlow;
import com.dranelix.android.base.ui.flow.designer.legacy.DesignerByUrlKeyFlow;
import com.dranelix.android.base.ui.flow.designer.legacy.DesignersFlow;
import com.dranelix.android.base.ui.flow.search.legacy.SearchAutoSuggestsFlow;
import com.dranelix.android.base.ui.flow.search.legacy.SearchPidsFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.SearchHistoryAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchOldPresenter_Factory_Factory implements Factory<SearchOldPresenter.Factory> {
  /**
   * Each field holds a provider rather than a value, so lookups are deferred to get(); the
   * constructor accepts nulls and stores them without checks.
   */
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<SearchHistoryAppSetting> searchHistoryAppSettingProvider;

  /**
   * Four of the dependencies are factories for flows (auto-suggests, pids, designer by url key and
   * category by url key), so the presenter factory receives the means to create those flows and
   * not the flows themselves.
   */
  private final Provider<SearchAutoSuggestsFlow.Factory> searchAutoSuggestsFlowFactoryProvider;

  private final Provider<SearchPidsFlow.Factory> searchPidsFlowFactoryProvider;

  private final Provider<DesignerByUrlKeyFlow.Factory> designerByUrlKeyFlowFactoryProvider;

  private final Provider<CategoryByUrlKeyFlow.Factory> categoryByUrlKeyFlowFactoryProvider;

  private final Provider<SearchAutoSuggestOldAdapter.Factory> searchAdapterFactoryProvider;

  /**
   * This provider supplies a DesignersFlow instance rather than a factory, so whether separate
   * presenter factories share one DesignersFlow depends only on how that binding is scoped.
   */
  private final Provider<DesignersFlow> designersFlowProvider;

  /**
   * The country setting here is the CountryOldAppSetting type, not the CountryNewAppSetting used
   * by the newer search presenter factory.
   */
  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  public SearchOldPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<SearchHistoryAppSetting> searchHistoryAppSettingProvider,
      Provider<SearchAutoSuggestsFlow.Factory> searchAutoSuggestsFlowFactoryProvider,
      Provider<SearchPidsFlow.Factory> searchPidsFlowFactoryProvider,
      Provider<DesignerByUrlKeyFlow.Factory> designerByUrlKeyFlowFactoryProvider,
      Provider<CategoryByUrlKeyFlow.Factory> categoryByUrlKeyFlowFactoryProvider,
      Provider<SearchAutoSuggestOldAdapter.Factory> searchAdapterFactoryProvider,
      Provider<DesignersFlow> designersFlowProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.searchHistoryAppSettingProvider = searchHistoryAppSettingProvider;
    this.searchAutoSuggestsFlowFactoryProvider = searchAutoSuggestsFlowFactoryProvider;
    this.searchPidsFlowFactoryProvider = searchPidsFlowFactoryProvider;
    this.designerByUrlKeyFlowFactoryProvider = designerByUrlKeyFlowFactoryProvider;
    this.categoryByUrlKeyFlowFactoryProvider = categoryByUrlKeyFlowFactoryProvider;
    this.searchAdapterFactoryProvider = searchAdapterFactoryProvider;
    this.designersFlowProvider = designersFlowProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public SearchOldPresenter.Factory get() {
    // All ten providers are resolved on every call, left to right, and a new Factory is returned
    // each time; an exception from any provider stops the call before the remaining providers run.
    return newInstance(connectivityStateFlowProvider.get(), searchHistoryAppSettingProvider.get(), searchAutoSuggestsFlowFactoryProvider.get(), searchPidsFlowFactoryProvider.get(), designerByUrlKeyFlowFactoryProvider.get(), categoryByUrlKeyFlowFactoryProvider.get(), searchAdapterFactoryProvider.get(), designersFlowProvider.get(), countryOldAppSettingProvider.get(), appTrackerProvider.get());
  }

  public static SearchOldPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<SearchHistoryAppSetting> searchHistoryAppSettingProvider,
      Provider<SearchAutoSuggestsFlow.Factory> searchAutoSuggestsFlowFactoryProvider,
      Provider<SearchPidsFlow.Factory> searchPidsFlowFactoryProvider,
      Provider<DesignerByUrlKeyFlow.Factory> designerByUrlKeyFlowFactoryProvider,
      Provider<CategoryByUrlKeyFlow.Factory> categoryByUrlKeyFlowFactoryProvider,
      Provider<SearchAutoSuggestOldAdapter.Factory> searchAdapterFactoryProvider,
      Provider<DesignersFlow> designersFlowProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    // Wraps the ten providers in a new instance without calling get() on any of them.
    return new SearchOldPresenter_Factory_Factory(connectivityStateFlowProvider, searchHistoryAppSettingProvider, searchAutoSuggestsFlowFactoryProvider, searchPidsFlowFactoryProvider, designerByUrlKeyFlowFactoryProvider, categoryByUrlKeyFlowFactoryProvider, searchAdapterFactoryProvider, designersFlowProvider, countryOldAppSettingProvider, appTrackerProvider);
  }

  public static SearchOldPresenter.Factory newInstance(ConnectivityStateFlow connectivityStateFlow,
      SearchHistoryAppSetting searchHistoryAppSetting,
      SearchAutoSuggestsFlow.Factory searchAutoSuggestsFlowFactory,
      SearchPidsFlow.Factory searchPidsFlowFactory,
      DesignerByUrlKeyFlow.Factory designerByUrlKeyFlowFactory,
      CategoryByUrlKeyFlow.Factory categoryByUrlKeyFlowFactory,
      SearchAutoSuggestOldAdapter.Factory searchAdapterFactory, DesignersFlow designersFlow,
      CountryOldAppSetting countryOldAppSetting, TrackerFacade appTracker) {
    // Forwards each argument unchanged and in the same positions to the SearchOldPresenter.Factory
    // constructor; no argument is checked for null here.
    return new SearchOldPresenter.Factory(connectivityStateFlow, searchHistoryAppSetting, searchAutoSuggestsFlowFactory, searchPidsFlowFactory, designerByUrlKeyFlowFactory, categoryByUrlKeyFlowFactory, searchAdapterFactory, designersFlow, countryOldAppSetting, appTracker);
  }
}
