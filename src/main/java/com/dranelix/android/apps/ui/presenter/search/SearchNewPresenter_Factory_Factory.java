/*
 * Supplies SearchNewPresenter.Factory objects for dependency injection. It keeps one Provider for
 * each constructor argument plus a members injector. Each get() call asks every Provider for its
 * value, builds a new Factory from those values and runs it through the members injector before
 * returning it. The static create method wires the providers in. Nothing is cached here, so
 * whether dependencies are shared between Factory objects depends only on the Providers.
 */
package com.dranelix.android.apps.ui.presenter.search;

import com.dranelix.android.apps.core.persistence.settings.SearchSuggestionHistoryAppSetting;
import com.dranelix.android.apps.ui.adapter.search.SearchSuggestionAdapter;
import com.dranelix.android.apps.ui.flow.search.GetSuggestionsFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.repository.DesignerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchNewPresenter_Factory_Factory implements Factory<SearchNewPresenter.Factory> {
    /**
     * Applied to every Factory after it is built, to perform any field or method injection that
     * the Factory declares.
     */
    private final MembersInjector<SearchNewPresenter.Factory> factoryMembersInjector;
    private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;
    private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;
    private final Provider<GetSuggestionsFlow.Factory> getSuggestionsFactoryProvider;
    private final Provider<SearchSuggestionAdapter.Factory> searchAutoSuggestsNewAdapterProvider;
    private final Provider<SearchSuggestionHistoryAppSetting> searchSuggestionHistoryAppSettingProvider;
    private final Provider<DesignerRepository> designerRepositoryProvider;

    /**
     * The asserts reject null arguments only when Java assertions are enabled. Otherwise a null
     * Provider is stored and throws a NullPointerException when get() calls it.
     */
    public SearchNewPresenter_Factory_Factory(MembersInjector<SearchNewPresenter.Factory> factoryMembersInjector,
            Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
            Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
            Provider<GetSuggestionsFlow.Factory> getSuggestionsFactoryProvider,
            Provider<SearchSuggestionAdapter.Factory> searchAutoSuggestsNewAdapterProvider,
            Provider<SearchSuggestionHistoryAppSetting> searchSuggestionHistoryAppSettingProvider,
            Provider<DesignerRepository> designerRepositoryProvider) {
        assert factoryMembersInjector != null;
        this.factoryMembersInjector = factoryMembersInjector;
        assert uncaughtExceptionHandlerProvider != null;
        this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
        assert connectivityStateFlowProvider != null;
        this.connectivityStateFlowProvider = connectivityStateFlowProvider;
        assert getSuggestionsFactoryProvider != null;
        this.getSuggestionsFactoryProvider = getSuggestionsFactoryProvider;
        assert searchAutoSuggestsNewAdapterProvider != null;
        this.searchAutoSuggestsNewAdapterProvider = searchAutoSuggestsNewAdapterProvider;
        assert searchSuggestionHistoryAppSettingProvider != null;
        this.searchSuggestionHistoryAppSettingProvider = searchSuggestionHistoryAppSettingProvider;
        assert designerRepositoryProvider != null;
        this.designerRepositoryProvider = designerRepositoryProvider;
    }

    /**
     * Reads the providers in the same order as the Factory constructor's parameters: handler,
     * connectivity flow, suggestions flow factory, adapter factory, history setting, then
     * repository. Each call yields a new Factory, so callers that need one shared instance must
     * keep it.
     */
    @Override
    public SearchNewPresenter.Factory get() {
        return MembersInjectors.injectMembers(this.factoryMembersInjector, new SearchNewPresenter.Factory(this.uncaughtExceptionHandlerProvider.get(), this.connectivityStateFlowProvider.get(), this.getSuggestionsFactoryProvider.get(), this.searchAutoSuggestsNewAdapterProvider.get(), this.searchSuggestionHistoryAppSettingProvider.get(), this.designerRepositoryProvider.get()));
    }

    /**
     * Same as calling the constructor, but returns the instance as the Factory interface type.
     */
    public static Factory<SearchNewPresenter.Factory> create(MembersInjector<SearchNewPresenter.Factory> factoryMembersInjector,
            Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
            Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
            Provider<GetSuggestionsFlow.Factory> getSuggestionsFactoryProvider,
            Provider<SearchSuggestionAdapter.Factory> searchAutoSuggestsNewAdapterProvider,
            Provider<SearchSuggestionHistoryAppSetting> searchSuggestionHistoryAppSettingProvider,
            Provider<DesignerRepository> designerRepositoryProvider) {
        return new SearchNewPresenter_Factory_Factory(factoryMembersInjector, uncaughtExceptionHandlerProvider,
                connectivityStateFlowProvider, getSuggestionsFactoryProvider, searchAutoSuggestsNewAdapterProvider,
                searchSuggestionHistoryAppSettingProvider, designerRepositoryProvider);
    }
}
