/*
 * Supplies a SearchOldPresenter.Factory to Dagger by resolving ten dependencies and handing them,
 * with the PresenterModule, to the module's provideSearchPresenterPresenterFactory. The
 * constructor and create only record the providers. get() resolves them in declaration order on
 * each call and forwards the values to the static provideSearchPresenterPresenterFactory. That
 * method can also be called directly with resolved values, and it turns a null module result into
 * an exception. No state besides the stored references is kept, so every get() builds a fresh
 * factory.
 */
package com.dranelix.android.base.ui.presenter.injection;

import com.dranelix.android.base.ui.adapter.search.legacy.SearchAutoSuggestOldAdapter;
import com.dranelix.android.base.ui.flow.category.CategoryByUrlKeyFlow;
import com.dranelix.android.base.ui.flow.designer.legacy.DesignerByUrlKeyFlow;
import com.dranelix.android.base.ui.flow.designer.legacy.DesignersFlow;
import com.dranelix.android.base.ui.flow.search.legacy.SearchAutoSuggestsFlow;
import com.dranelix.android.base.ui.flow.search.legacy.SearchPidsFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.presenter.search.legacy.SearchOldPresenter;
import com.dranelix.android.base.utils.tracking.TrackerWrapper;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.SearchHistoryAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideSearchPresenterPresenterFactoryFactory implements Factory<SearchOldPresenter.Factory> {
  /**
   * Module whose provideSearchPresenterPresenterFactory does the building; it is called once per
   * get().
   */
  private final PresenterModule module;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<SearchHistoryAppSetting> searchHistoryAppSettingProvider;

  private final Provider<SearchAutoSuggestsFlow.Factory> searchAutoSuggestsFlowFactoryProvider;

  /**
   * Supplies a SearchPidsFlow.Factory, which reaches the module as its fourth argument,
   * searchSummariesFlowFactory.
   */
  private final Provider<SearchPidsFlow.Factory> searchSummariesFlowFactoryProvider;

  private final Provider<DesignerByUrlKeyFlow.Factory> designerByUrlKeyFlowFactoryProvider;

  private final Provider<CategoryByUrlKeyFlow.Factory> categoryByUrlKeyFlowFactoryProvider;

  private final Provider<SearchAutoSuggestOldAdapter.Factory> searchAdapterFactoryProvider;

  /**
   * Provides a DesignersFlow instance rather than a factory, so the module receives the resolved
   * object itself.
   */
  private final Provider<DesignersFlow> designersFlowProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  /**
   * Supplies the TrackerWrapper that the static method receives as trackerWrapper, the module's
   * last argument.
   */
  private final Provider<TrackerWrapper> appTrackerProvider;

  public PresenterModule_ProvideSearchPresenterPresenterFactoryFactory(PresenterModule module,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<SearchHistoryAppSetting> searchHistoryAppSettingProvider,
      Provider<SearchAutoSuggestsFlow.Factory> searchAutoSuggestsFlowFactoryProvider,
      Provider<SearchPidsFlow.Factory> searchSummariesFlowFactoryProvider,
      Provider<DesignerByUrlKeyFlow.Factory> designerByUrlKeyFlowFactoryProvider,
      Provider<CategoryByUrlKeyFlow.Factory> categoryByUrlKeyFlowFactoryProvider,
      Provider<SearchAutoSuggestOldAdapter.Factory> searchAdapterFactoryProvider,
      Provider<DesignersFlow> designersFlowProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<TrackerWrapper> appTrackerProvider) {
    // Stores the providers only; no dependency is created here.
    this.module = module;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.searchHistoryAppSettingProvider = searchHistoryAppSettingProvider;
    this.searchAutoSuggestsFlowFactoryProvider = searchAutoSuggestsFlowFactoryProvider;
    this.searchSummariesFlowFactoryProvider = searchSummariesFlowFactoryProvider;
    this.designerByUrlKeyFlowFactoryProvider = designerByUrlKeyFlowFactoryProvider;
    this.categoryByUrlKeyFlowFactoryProvider = categoryByUrlKeyFlowFactoryProvider;
    this.searchAdapterFactoryProvider = searchAdapterFactoryProvider;
    this.designersFlowProvider = designersFlowProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  /**
   * Runs the whole chain on each call; this class holds no result between calls.
   */
  @Override
  public SearchOldPresenter.Factory get() {
    // Arguments are evaluated left to right, so the providers are asked in the listed order; an
    // exception from one stops the rest, and the module is never reached.
    return provideSearchPresenterPresenterFactory(module, connectivityStateFlowProvider.get(), searchHistoryAppSettingProvider.get(), searchAutoSuggestsFlowFactoryProvider.get(), searchSummariesFlowFactoryProvider.get(), designerByUrlKeyFlowFactoryProvider.get(), categoryByUrlKeyFlowFactoryProvider.get(), searchAdapterFactoryProvider.get(), designersFlowProvider.get(), countryOldAppSettingProvider.get(), appTrackerProvider.get());
  }

  /**
   * Static wrapper around the constructor taking the same eleven references; it resolves nothing.
   */
  public static PresenterModule_ProvideSearchPresenterPresenterFactoryFactory create(
      PresenterModule module,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<SearchHistoryAppSetting> searchHistoryAppSettingProvider,
      Provider<SearchAutoSuggestsFlow.Factory> searchAutoSuggestsFlowFactoryProvider,
      Provider<SearchPidsFlow.Factory> searchSummariesFlowFactoryProvider,
      Provider<DesignerByUrlKeyFlow.Factory> designerByUrlKeyFlowFactoryProvider,
      Provider<CategoryByUrlKeyFlow.Factory> categoryByUrlKeyFlowFactoryProvider,
      Provider<SearchAutoSuggestOldAdapter.Factory> searchAdapterFactoryProvider,
      Provider<DesignersFlow> designersFlowProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<TrackerWrapper> appTrackerProvider) {
    return new PresenterModule_ProvideSearchPresenterPresenterFactoryFactory(module, connectivityStateFlowProvider, searchHistoryAppSettingProvider, searchAutoSuggestsFlowFactoryProvider, searchSummariesFlowFactoryProvider, designerByUrlKeyFlowFactoryProvider, categoryByUrlKeyFlowFactoryProvider, searchAdapterFactoryProvider, designersFlowProvider, countryOldAppSettingProvider, appTrackerProvider);
  }

  /**
   * Takes resolved values, so callers that already hold them need no provider; their order must
   * match the module method's parameters one for one.
   */
  public static SearchOldPresenter.Factory provideSearchPresenterPresenterFactory(
      PresenterModule module, ConnectivityStateFlow connectivityStateFlow,
      SearchHistoryAppSetting searchHistoryAppSetting,
      SearchAutoSuggestsFlow.Factory searchAutoSuggestsFlowFactory,
      SearchPidsFlow.Factory searchSummariesFlowFactory,
      DesignerByUrlKeyFlow.Factory designerByUrlKeyFlowFactory,
      CategoryByUrlKeyFlow.Factory categoryByUrlKeyFlowFactory,
      SearchAutoSuggestOldAdapter.Factory searchAdapterFactory, DesignersFlow designersFlow,
      CountryOldAppSetting countryOldAppSetting, TrackerWrapper trackerWrapper) {
    // Dagger's Preconditions.checkNotNull turns a null from the module into a NullPointerException
    // with this message; a non-null result is returned unchanged.
    return Preconditions.checkNotNull(module.provideSearchPresenterPresenterFactory(connectivityStateFlow, searchHistoryAppSetting, searchAutoSuggestsFlowFactory, searchSummariesFlowFactory, designerByUrlKeyFlowFactory, categoryByUrlKeyFlowFactory, searchAdapterFactory, designersFlow, countryOldAppSetting, trackerWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
