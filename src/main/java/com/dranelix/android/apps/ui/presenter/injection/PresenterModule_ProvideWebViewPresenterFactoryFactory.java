/*
 * Supplies a CustomWebViewPresenter.Factory to Dagger from the PresenterModule instance and
 * fourteen providers. On each get call it pulls one value from every provider and passes them, in
 * a fixed order, to PresenterModule.provideWebViewPresenterFactory. It checks the module's result
 * for null before handing it back. Nothing is cached here, so every get call queries all providers
 * again and calls the module method again; any sharing of one presenter factory has to come from
 * outside this class. The static create method builds the factory from the same module and
 * providers the constructor takes.
 */
package com.dranelix.android.apps.ui.presenter.injection;

import com.dranelix.android.apps.core.database.manager.ItemSyncManager;
import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.BagCountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagTotalPriceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.core.rx.observable.link.LinkObservables;
import com.dranelix.android.apps.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.state.UserChangedStateFlow;
import com.dranelix.android.apps.ui.presenter.webview.legacy.CookieInitialiser;
import com.dranelix.android.apps.ui.presenter.webview.legacy.CustomWebViewPresenter;
import com.dranelix.android.apps.ui.presenter.webview.page.WebPageUrlFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideWebViewPresenterFactoryFactory implements Factory<CustomWebViewPresenter.Factory> {
    /**
     * The instance on which get calls provideWebViewPresenterFactory; the construction logic lives
     * in that module method, not in this class, so changes to what the presenter factory receives
     * belong there first.
     */
    private final PresenterModule module;
    /**
     * Each dependency is held as a Provider rather than a resolved value, so lookups happen lazily
     * inside get instead of once at construction, and a provider that returns fresh objects yields
     * fresh ones on every call.
     */
    private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<AccountChangedStateFlow> accountChangedStateFlowProvider;
    private final Provider<UserChangedStateFlow> userChangedStateFlowProvider;
    private final Provider<WebPageUrlFactory> urlFactoryProvider;
    private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;
    private final Provider<CookieInitialiser> cookieInitialiserProvider;
    private final Provider<ItemSyncManager> itemSyncManagerProvider;
    private final Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;
    private final Provider<BagCountAppSetting> bagCountAppSettingProvider;
    private final Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider;
    private final Provider<LinkObservables> linkedObservablesProvider;
    private final Provider<Boolean> isTabletProvider;
    private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

    /**
     * Stores the module and every provider without calling any of them, so building this object
     * triggers no dependency lookups. The assert lines run only when the JVM has assertions
     * enabled; otherwise a null argument is stored as is and surfaces only when get dereferences
     * it.
     */
    public PresenterModule_ProvideWebViewPresenterFactoryFactory(PresenterModule module, Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, Provider<SessionManager> sessionManagerProvider, Provider<AccountChangedStateFlow> accountChangedStateFlowProvider, Provider<UserChangedStateFlow> userChangedStateFlowProvider, Provider<WebPageUrlFactory> urlFactoryProvider, Provider<ConnectivityStateFlow> connectivityStateFlowProvider, Provider<CookieInitialiser> cookieInitialiserProvider, Provider<ItemSyncManager> itemSyncManagerProvider, Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider, Provider<BagCountAppSetting> bagCountAppSettingProvider, Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider, Provider<LinkObservables> linkedObservablesProvider, Provider<Boolean> isTabletProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {  
        assert module != null;
        this.module = module;
        assert uncaughtExceptionHandlerProvider != null;
        this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert accountChangedStateFlowProvider != null;
        this.accountChangedStateFlowProvider = accountChangedStateFlowProvider;
        assert userChangedStateFlowProvider != null;
        this.userChangedStateFlowProvider = userChangedStateFlowProvider;
        assert urlFactoryProvider != null;
        this.urlFactoryProvider = urlFactoryProvider;
        assert connectivityStateFlowProvider != null;
        this.connectivityStateFlowProvider = connectivityStateFlowProvider;
        assert cookieInitialiserProvider != null;
        this.cookieInitialiserProvider = cookieInitialiserProvider;
        assert itemSyncManagerProvider != null;
        this.itemSyncManagerProvider = itemSyncManagerProvider;
        assert accountLastSignedAppSettingProvider != null;
        this.accountLastSignedAppSettingProvider = accountLastSignedAppSettingProvider;
        assert bagCountAppSettingProvider != null;
        this.bagCountAppSettingProvider = bagCountAppSettingProvider;
        assert bagTotalPriceAppSettingProvider != null;
        this.bagTotalPriceAppSettingProvider = bagTotalPriceAppSettingProvider;
        assert linkedObservablesProvider != null;
        this.linkedObservablesProvider = linkedObservablesProvider;
        assert isTabletProvider != null;
        this.isTabletProvider = isTabletProvider;
        assert languageOldAppSettingProvider != null;
        this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    }

    /**
     * Returns the module's presenter factory, built from values resolved at call time; two calls
     * may give two distinct objects, depending on the providers and the module method.
     */
    @Override
    public CustomWebViewPresenter.Factory get() {
        // Java evaluates the arguments left to right, so the providers are queried in exactly the
        // listed order, which matters if any of them has side effects. The argument order must
        // match the parameter order of provideWebViewPresenterFactory. If the module returns null,
        // Preconditions.checkNotNull throws a NullPointerException carrying the message below
        // instead of passing null on.
        return Preconditions.checkNotNull(
                module.provideWebViewPresenterFactory(uncaughtExceptionHandlerProvider.get(), sessionManagerProvider.get(), accountChangedStateFlowProvider.get(), userChangedStateFlowProvider.get(), urlFactoryProvider.get(), connectivityStateFlowProvider.get(), cookieInitialiserProvider.get(), itemSyncManagerProvider.get(), accountLastSignedAppSettingProvider.get(), bagCountAppSettingProvider.get(), bagTotalPriceAppSettingProvider.get(), linkedObservablesProvider.get(), isTabletProvider.get(), languageOldAppSettingProvider.get()), 
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that does the same work as the constructor, but exposes the result only
     * as the Factory interface, so callers depend on that type rather than on this class.
     */
    public static Factory<CustomWebViewPresenter.Factory> create(PresenterModule module, Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, Provider<SessionManager> sessionManagerProvider, Provider<AccountChangedStateFlow> accountChangedStateFlowProvider, Provider<UserChangedStateFlow> userChangedStateFlowProvider, Provider<WebPageUrlFactory> urlFactoryProvider, Provider<ConnectivityStateFlow> connectivityStateFlowProvider, Provider<CookieInitialiser> cookieInitialiserProvider, Provider<ItemSyncManager> itemSyncManagerProvider, Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider, Provider<BagCountAppSetting> bagCountAppSettingProvider, Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider, Provider<LinkObservables> linkedObservablesProvider, Provider<Boolean> isTabletProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {  
        return new PresenterModule_ProvideWebViewPresenterFactoryFactory(module, uncaughtExceptionHandlerProvider, sessionManagerProvider, accountChangedStateFlowProvider, userChangedStateFlowProvider, urlFactoryProvider, connectivityStateFlowProvider, cookieInitialiserProvider, itemSyncManagerProvider, accountLastSignedAppSettingProvider, bagCountAppSettingProvider, bagTotalPriceAppSettingProvider, linkedObservablesProvider, isTabletProvider, languageOldAppSettingProvider);
    }
}
