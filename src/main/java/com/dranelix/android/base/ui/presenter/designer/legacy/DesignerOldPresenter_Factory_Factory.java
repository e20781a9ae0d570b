/*
 * Supplies DesignerOldPresenter.Factory through Dagger's Factory interface. It stores a provider
 * for the adapter factory and one for the connectivity flow, and each get() takes one value from
 * each provider and builds a new Factory through newInstance.
 */
package com.dranelix.android.base.ui.presenter.designer.legacy;

import com.dranelix.android.base.ui.adapter.designer.legacy.PinnedHeaderDesignerAdapter;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DesignerOldPresenter_Factory_Factory implements Factory<DesignerOldPresenter.Factory> {
    private final Provider<PinnedHeaderDesignerAdapter.Factory> adapterFactoryProvider;

    private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

    public DesignerOldPresenter_Factory_Factory(Provider<PinnedHeaderDesignerAdapter.Factory> adapterFactoryProvider,
            Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
        this.adapterFactoryProvider = adapterFactoryProvider;
        this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    }

    /**
     * Static entry point that does the same as the constructor: it stores the providers without
     * resolving them.
     */
    public static DesignerOldPresenter_Factory_Factory create(
            Provider<PinnedHeaderDesignerAdapter.Factory> adapterFactoryProvider,
            Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
        return new DesignerOldPresenter_Factory_Factory(adapterFactoryProvider, connectivityStateFlowProvider);
    }

    public static DesignerOldPresenter.Factory newInstance(PinnedHeaderDesignerAdapter.Factory adapterFactory,
            ConnectivityStateFlow connectivityStateFlow) {
        // The adapter factory comes first here, which is the reverse of the order in
        // DesignerOldPresenter's own constructor.
        return new DesignerOldPresenter.Factory(adapterFactory, connectivityStateFlow);
    }

    @Override
    public DesignerOldPresenter.Factory get() {
        // Builds a new Factory object on every call.
        return newInstance(adapterFactoryProvider.get(), connectivityStateFlowProvider.get());
    }
}
