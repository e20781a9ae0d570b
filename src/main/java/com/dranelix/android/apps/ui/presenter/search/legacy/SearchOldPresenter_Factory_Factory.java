/*
 * Supplies a Dagger provider for SearchOldPresenter.Factory, turning nine dependency providers and
 * one members injector into a ready factory object. The static create method and the constructor
 * only store the providers, so nothing is resolved when this object is built. Each call to get
 * then pulls one value from every provider, passes them to the SearchOldPresenter.Factory
 * constructor in a fixed order, and runs the members injector on the new object before returning
 * it.
 */
package com.dranelix.android.apps.ui.presenter.search.legacy;

import com.dranelix.android.apps.core.persistence.settings.legacy.SearchHistoryAppSetting;
import com.dranelix.android.apps.ui.adapter.search.legacy.SearchAutoSuggestOldAdapter;
import com.dranelix.android.apps.ui.flow.category.CategoryByUrlKeyFlow;
import com.dranelix.android.apps.ui.flow.designer.legacy.DesignerByUrlKeyFlow;
import com.dranelix.android.apps.ui.flow.designer.legacy.DesignersFlow;
import com.dranelix.android.apps.ui.flow.search.legacy.SearchAutoSuggestsFlow;
import com.dranelix.android.apps.ui.flow.search.legacy.SearchPidsFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchOldPresenter_Factory_Factory
    implements Factory<SearchOldPresenter.Factory> {
  /**
   * Runs any member injection that SearchOldPresenter.Factory declares, once the constructor has
   * built it.
   */
  private final MembersInjector<SearchOldPresenter.Factory> factoryMembersInjector;

  /**
   * Each provider field below feeds one constructor argument of SearchOldPresenter.Factory, and
   * the order in get must match that constructor's parameter order.
   */
  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<SearchHistoryAppSetting> searchHistoryAppSettingProvider;

  private final Provider<SearchAutoSuggestsFlow.Factory> searchAutoSuggestsFlowFactoryProvider;

  private final Provider<SearchPidsFlow.Factory> searchPidsFlowFactoryProvider;

  private final Provider<DesignerByUrlKeyFlow.Factory> designerByUrlKeyFlowFactoryProvider;

  private final Provider<CategoryByUrlKeyFlow.Factory> categoryByUrlKeyFlowFactoryProvider;

  private final Provider<SearchAutoSuggestOldAdapter.Factory> searchAdapterFactoryProvider;

  private final Provider<DesignersFlow> designersFlowProvider;

  /**
   * Only stores the providers and resolves none of them, so building this object does not build
   * any dependency. The asserts only take effect when assertions are enabled; otherwise a null
   * argument is stored as is and fails later, in get.
   */
  public SearchOldPresenter_Factory_Factory(
      MembersInjector<SearchOldPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, 
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider, 
      Provider<SearchHistoryAppSetting> searchHistoryAppSettingProvider, 
      Provider<SearchAutoSuggestsFlow.Factory> searchAutoSuggestsFlowFactoryProvider, 
      Provider<SearchPidsFlow.Factory> searchPidsFlowFactoryProvider, 
      Provider<DesignerByUrlKeyFlow.Factory> designerByUrlKeyFlowFactoryProvider, 
      Provider<CategoryByUrlKeyFlow.Factory> categoryByUrlKeyFlowFactoryProvider, 
      Provider<SearchAutoSuggestOldAdapter.Factory> searchAdapterFactoryProvider, 
      Provider<DesignersFlow> designersFlowProvider) {
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert searchHistoryAppSettingProvider != null;
    this.searchHistoryAppSettingProvider = searchHistoryAppSettingProvider;
    assert searchAutoSuggestsFlowFactoryProvider != null;
    this.searchAutoSuggestsFlowFactoryProvider = searchAutoSuggestsFlowFactoryProvider;
    assert searchPidsFlowFactoryProvider != null;
    this.searchPidsFlowFactoryProvider = searchPidsFlowFactoryProvider;
    assert designerByUrlKeyFlowFactoryProvider != null;
    this.designerByUrlKeyFlowFactoryProvider = designerByUrlKeyFlowFactoryProvider;
    assert categoryByUrlKeyFlowFactoryProvider != null;
    this.categoryByUrlKeyFlowFactoryProvider = categoryByUrlKeyFlowFactoryProvider;
    assert searchAdapterFactoryProvider != null;
    this.searchAdapterFactoryProvider = searchAdapterFactoryProvider;
    assert designersFlowProvider != null;
    this.designersFlowProvider = designersFlowProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried in the listed order,
   * starting with the exception handler and ending with the designers flow. Each call builds a new
   * SearchOldPresenter.Factory. Whether the dependencies it receives are shared or new depends on
   * how each provider is scoped. Member injection runs after construction, so injected members are
   * not yet set inside the constructor.
   */
  @Override
  public SearchOldPresenter.Factory get() {
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new SearchOldPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            searchHistoryAppSettingProvider.get(),
            searchAutoSuggestsFlowFactoryProvider.get(),
            searchPidsFlowFactoryProvider.get(),
            designerByUrlKeyFlowFactoryProvider.get(),
            categoryByUrlKeyFlowFactoryProvider.get(),
            searchAdapterFactoryProvider.get(),
            designersFlowProvider.get()));
  }

  /**
   * Static entry point that takes the same arguments, in the same order, as the constructor and
   * wraps them in a new instance typed as the Factory interface.
   */
  public static Factory<SearchOldPresenter.Factory> create(
      MembersInjector<SearchOldPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, 
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider, 
      Provider<SearchHistoryAppSetting> searchHistoryAppSettingProvider, 
      Provider<SearchAutoSuggestsFlow.Factory> searchAutoSuggestsFlowFactoryProvider, 
      Provider<SearchPidsFlow.Factory> searchPidsFlowFactoryProvider, 
      Provider<DesignerByUrlKeyFlow.Factory> designerByUrlKeyFlowFactoryProvider, 
      Provider<CategoryByUrlKeyFlow.Factory> categoryByUrlKeyFlowFactoryProvider, 
      Provider<SearchAutoSuggestOldAdapter.Factory> searchAdapterFactoryProvider, 
      Provider<DesignersFlow> designersFlowProvider) {  
    return new SearchOldPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        searchHistoryAppSettingProvider,
        searchAutoSuggestsFlowFactoryProvider,
        searchPidsFlowFactoryProvider,
        designerByUrlKeyFlowFactoryProvider,
        categoryByUrlKeyFlowFactoryProvider,
        searchAdapterFactoryProvider,
        designersFlowProvider);
  }
}
