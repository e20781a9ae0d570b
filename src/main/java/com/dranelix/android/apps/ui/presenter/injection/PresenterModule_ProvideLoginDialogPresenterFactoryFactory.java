/*
 * Supplies a LoginDialogOldPresenter.Factory by reading three dependencies from their providers
 * and passing them to PresenterModule.provideLoginDialogPresenterFactory. The module and providers
 * are fixed at construction. Every get() repeats the whole call and caches nothing, and a null
 * result is rejected.
 */
package com.dranelix.android.apps.ui.presenter.injection;

import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.LoginSubjectUiFlow;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.LoginDialogOldPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The fields are final, so an instance keeps the same module and providers for its whole life.
 */
public final class PresenterModule_ProvideLoginDialogPresenterFactoryFactory implements Factory<LoginDialogOldPresenter.Factory> {
    private final PresenterModule module;
    private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;
    private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;
    private final Provider<LoginSubjectUiFlow.Factory> loginSubjectUiFlowFactoryProvider;

    public PresenterModule_ProvideLoginDialogPresenterFactoryFactory(final PresenterModule module,
                                                                     final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
                                                                     final Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
                                                                     final Provider<LoginSubjectUiFlow.Factory> loginSubjectUiFlowFactoryProvider) {
        // Java assertions run only when the VM enables them. With them off, a null argument is
        // stored as is and shows up as a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert uncaughtExceptionHandlerProvider != null;
        this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
        assert connectivityStateFlowProvider != null;
        this.connectivityStateFlowProvider = connectivityStateFlowProvider;
        assert loginSubjectUiFlowFactoryProvider != null;
        this.loginSubjectUiFlowFactoryProvider = loginSubjectUiFlowFactoryProvider;
    }

    /**
     * Provider arguments are evaluated left to right, so the three get() calls happen in parameter
     * order before the module runs. If one throws, the later providers are not read and the module
     * is not called.
     */
    @Override public LoginDialogOldPresenter.Factory get() {
        // Preconditions.checkNotNull throws NullPointerException with the message below when the
        // module returns null.
        return Preconditions.checkNotNull(
                module.provideLoginDialogPresenterFactory(uncaughtExceptionHandlerProvider.get(),
                        connectivityStateFlowProvider.get(), loginSubjectUiFlowFactoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Forwards to the constructor and returns a new instance on every call.
     */
    public static Factory<LoginDialogOldPresenter.Factory> create(final PresenterModule module,
                                                                  final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
                                                                  final Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
                                                                  final Provider<LoginSubjectUiFlow.Factory> loginSubjectUiFlowFactoryProvider) {
        return new PresenterModule_ProvideLoginDialogPresenterFactoryFactory(module, uncaughtExceptionHandlerProvider,
                connectivityStateFlowProvider, loginSubjectUiFlowFactoryProvider);
    }
}
