/*
 * Supplies a PreRegistrationPresenter.Factory by reading six dependencies from their providers and
 * passing them to PresenterModule.providePreRegistrationPresenterFactory. Construction only stores
 * the module and the providers. Each get() reads all six providers in order, calls the module, and
 * throws if the module returns null. create() forwards to the constructor with the same parameter
 * order.
 */
package com.dranelix.android.apps.ui.presenter.injection;

import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.ui.flow.designer.legacy.DesignerByUrlKeyFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.user.SetDesignerPreferencesFlow;
import com.dranelix.android.apps.ui.presenter.pre_registration.PreRegistrationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * All fields are final and assigned once in the constructor, so the dependency set never changes
 * after construction.
 */
public final class PresenterModule_ProvidePreRegistrationPresenterFactoryFactory implements Factory<PreRegistrationPresenter.Factory> {
    private final PresenterModule module;
    private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;
    private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;
    /**
     * Both flow dependencies arrive as Factory types, so the module is handed factory objects
     * rather than finished flows.
     */
    private final Provider<SetDesignerPreferencesFlow.Factory> setDesignerPreferencesFlowFactoryProvider;
    private final Provider<DesignerByUrlKeyFlow.Factory> designerByKeyFlowFactoryProvider;
    private final Provider<AccountAppSetting> accountAppSettingProvider;
    private final Provider<SessionManager> sessionManagerProvider;

    /**
     * Saves references only and calls no provider, so no dependency is created at construction
     * time.
     */
    public PresenterModule_ProvidePreRegistrationPresenterFactoryFactory(final PresenterModule module,
                                                                         final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
                                                                         final Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
                                                                         final Provider<SetDesignerPreferencesFlow.Factory> setDesignerPreferencesFlowFactoryProvider,
                                                                         final Provider<DesignerByUrlKeyFlow.Factory> designerByKeyFlowFactoryProvider,
                                                                         final Provider<AccountAppSetting> accountAppSettingProvider,
                                                                         final Provider<SessionManager> sessionManagerProvider) {
        // Assertions are checked only when the VM enables them. Otherwise a null reaches the field
        // and fails on the first get().
        assert module != null;
        this.module = module;
        assert uncaughtExceptionHandlerProvider != null;
        this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
        assert connectivityStateFlowProvider != null;
        this.connectivityStateFlowProvider = connectivityStateFlowProvider;
        assert setDesignerPreferencesFlowFactoryProvider != null;
        this.setDesignerPreferencesFlowFactoryProvider = setDesignerPreferencesFlowFactoryProvider;
        assert designerByKeyFlowFactoryProvider != null;
        this.designerByKeyFlowFactoryProvider = designerByKeyFlowFactoryProvider;
        assert accountAppSettingProvider != null;
        this.accountAppSettingProvider = accountAppSettingProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    /**
     * Each call repeats the whole sequence and caches nothing between calls.
     */
    @Override public PreRegistrationPresenter.Factory get() {
        // Arguments are evaluated left to right: the uncaught-exception handler, connectivity, the
        // two flow factories, the account setting, then the session manager. A provider that
        // throws stops the sequence before the module is called. A null return becomes a
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.providePreRegistrationPresenterFactory(uncaughtExceptionHandlerProvider.get(),
                        connectivityStateFlowProvider.get(), setDesignerPreferencesFlowFactoryProvider.get(),
                        designerByKeyFlowFactoryProvider.get(), accountAppSettingProvider.get(),
                        sessionManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that adds nothing beyond the constructor and returns a fresh instance
     * each time.
     */
    public static Factory<PreRegistrationPresenter.Factory> create(final PresenterModule module,
                                                                   final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
                                                                   final Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
                                                                   final Provider<SetDesignerPreferencesFlow.Factory> setDesignerPreferencesFlowFactoryProvider,
                                                                   final Provider<DesignerByUrlKeyFlow.Factory> designerByKeyFlowFactoryProvider,
                                                                   final Provider<AccountAppSetting> accountAppSettingProvider,
                                                                   final Provider<SessionManager> sessionManagerProvider) {
        // Passes the arguments positionally. The six provider types all differ, so a reordering
        // here would not compile.
        return new PresenterModule_ProvidePreRegistrationPresenterFactoryFactory(module, uncaughtExceptionHandlerProvider,
                connectivityStateFlowProvider, setDesignerPreferencesFlowFactoryProvider,
                designerByKeyFlowFactoryProvider, accountAppSettingProvider, sessionManagerProvider);
    }
}
