/*
 * Dagger factory that builds LandingPresenter.Factory from providers of its five constructor
 * dependencies and then runs member injection on the result. create wraps the providers in a new
 * instance. Each get call pulls values from every provider and returns a new Factory, so whether
 * dependencies are shared depends on how the providers are scoped.
 */
package com.dranelix.android.apps.ui.presenter.landing;

import com.dranelix.android.apps.core.persistence.settings.SaleAppSetting;
import com.dranelix.android.apps.ui.flow.content.ContentItemsFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.state.SaleAvailableStateFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LandingPresenter_Factory_Factory
        implements Factory<LandingPresenter.Factory> {
    /**
     * Applied after construction to fill any injected fields or methods of the new factory.
     */
    private final MembersInjector<LandingPresenter.Factory> factoryMembersInjector;

    private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

    private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

    private final Provider<SaleAvailableStateFlow> saleAvailableStateFlowProvider;

    private final Provider<ContentItemsFlow.Factory> contentItemsFlowFactoryProvider;

    private final Provider<SaleAppSetting> saleAppSettingProvider;

    public LandingPresenter_Factory_Factory(
            MembersInjector<LandingPresenter.Factory> factoryMembersInjector,
            Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
            Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
            Provider<SaleAvailableStateFlow> saleAvailableStateFlowProvider,
            Provider<ContentItemsFlow.Factory> contentItemsFlowFactoryProvider,
            Provider<SaleAppSetting> saleAppSettingProvider) {
        // These assert checks run only when Java assertions are enabled; otherwise a null provider
        // surfaces later, when get calls it.
        assert factoryMembersInjector != null;
        this.factoryMembersInjector = factoryMembersInjector;
        assert uncaughtExceptionHandlerProvider != null;
        this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
        assert connectivityStateFlowProvider != null;
        this.connectivityStateFlowProvider = connectivityStateFlowProvider;
        assert saleAvailableStateFlowProvider != null;
        this.saleAvailableStateFlowProvider = saleAvailableStateFlowProvider;
        assert contentItemsFlowFactoryProvider != null;
        this.contentItemsFlowFactoryProvider = contentItemsFlowFactoryProvider;
        assert saleAppSettingProvider != null;
        this.saleAppSettingProvider = saleAppSettingProvider;
    }

    /**
     * Arguments must follow the LandingPresenter.Factory constructor order: exception handler,
     * connectivity flow, sale flow, content flow factory, then sale setting.
     */
    @Override
    public LandingPresenter.Factory get() {
        return MembersInjectors.injectMembers(
                factoryMembersInjector,
                new LandingPresenter.Factory(
                        uncaughtExceptionHandlerProvider.get(),
                        connectivityStateFlowProvider.get(),
                        saleAvailableStateFlowProvider.get(),
                        contentItemsFlowFactoryProvider.get(),
                        saleAppSettingProvider.get()));
    }

    /**
     * Static entry point taking the same arguments, in the same order, as the constructor.
     */
    public static Factory<LandingPresenter.Factory> create(
            MembersInjector<LandingPresenter.Factory> factoryMembersInjector,
            Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
            Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
            Provider<SaleAvailableStateFlow> saleAvailableStateFlowProvider,
            Provider<ContentItemsFlow.Factory> contentItemsFlowFactoryProvider,
            Provider<SaleAppSetting> saleAppSettingProvider) {
        return new LandingPresenter_Factory_Factory(
                factoryMembersInjector,
                uncaughtExceptionHandlerProvider,
                connectivityStateFlowProvider,
                saleAvailableStateFlowProvider,
                contentItemsFlowFactoryProvider,
                saleAppSettingProvider);
    }
}
