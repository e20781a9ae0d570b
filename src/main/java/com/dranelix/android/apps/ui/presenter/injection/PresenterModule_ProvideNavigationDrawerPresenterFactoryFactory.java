/*
 * Supplies a NavigationDrawerPresenter.Factory by collecting twenty dependencies from their
 * providers and passing them, in a fixed order, to
 * PresenterModule.provideNavigationDrawerPresenterFactory. The module and the providers are stored
 * once at construction, and no provider is read until get() is called. Each get() reads all twenty
 * providers again, calls the module, and rejects a null result. create() is only a static path to
 * the constructor. The dependency order is the same in the fields, in the constructor parameters,
 * in create(), and in the call inside get().
 */
package com.dranelix.android.apps.ui.presenter.injection;

import com.dranelix.android.apps.core.database.manager.AppContextManager;
import com.dranelix.android.apps.core.database.manager.ItemSyncManager;
import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.SessionAppSetting;
import com.dranelix.android.apps.core.persistence.settings.UserAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.android.apps.ui.adapter.drawer.AccountDrawerAdapter;
import com.dranelix.android.apps.ui.adapter.drawer.NavigationDrawerAdapter;
import com.dranelix.android.apps.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.state.CountryChangedOldStateFlow;
import com.dranelix.android.apps.ui.flow.state.LanguageChangedStateFlow;
import com.dranelix.android.apps.ui.flow.state.SaleAvailableStateFlow;
import com.dranelix.android.apps.ui.flow.state.UserChangedStateFlow;
import com.dranelix.android.apps.ui.flow.user.UserFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.AccountFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.ReLoginFlow;
import com.dranelix.android.apps.ui.presenter.drawer.NavigationDrawerPresenter;
import com.dranelix.api.client.core.env.Brand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fields are final and set only in the constructor, so an instance is immutable after it is built.
 */
public final class PresenterModule_ProvideNavigationDrawerPresenterFactoryFactory implements
                                                                                  Factory<NavigationDrawerPresenter.Factory> {
    /**
     * Receiver of the call made in get(). It is used only there and is never replaced.
     */
    private final PresenterModule module;
    /**
     * First argument to the module method. Each provider field below keeps the same position in
     * the constructor, in create(), in create()'s constructor call and in get()'s module call.
     * Adding or removing a dependency means editing all of these places at the same index.
     */
    private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;
    private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;
    /**
     * The module receives adapter factories, not adapters, so get() hands over a factory object
     * for each of the two drawer adapters.
     */
    private final Provider<NavigationDrawerAdapter.Factory> navigationAdapterFactoryProvider;
    private final Provider<AccountDrawerAdapter.Factory> accountAdapterFactoryProvider;
    /**
     * Two setting providers in a row, read as the fifth and sixth arguments.
     */
    private final Provider<AccountAppSetting> accountAppSettingProvider;
    private final Provider<UserAppSetting> userAppSettingProvider;
    /**
     * Read right after the two settings and before the brand, as the seventh argument.
     */
    private final Provider<ItemSyncManager> itemSyncManagerProvider;
    private final Provider<Brand> brandProvider;
    /**
     * Four state-flow providers, read consecutively as arguments nine to twelve in the order
     * account, user, country, language.
     */
    private final Provider<AccountChangedStateFlow> accountChangedStateFlowProvider;
    private final Provider<UserChangedStateFlow> userChangedStateFlowProvider;
    private final Provider<CountryChangedOldStateFlow> countryChangedStateFlowProvider;
    private final Provider<LanguageChangedStateFlow> languageChangedStateFlowProvider;
    /**
     * Argument thirteen, read between the language state flow and the account flow.
     */
    private final Provider<AppContextManager> appContextManagerProvider;
    /**
     * Three flow providers, read as arguments fourteen to sixteen.
     */
    private final Provider<AccountFlow> accountFlowProvider;
    private final Provider<UserFlow> userFlowProvider;
    private final Provider<ReLoginFlow> reLoginFlowProvider;
    /**
     * Read after the re-login flow and before the three session-related providers that end the
     * list.
     */
    private final Provider<SaleAvailableStateFlow> saleAvailableStateFlowProvider;
    /**
     * The final three providers are read as arguments eighteen to twenty. The session setting
     * provider is always read last of all.
     */
    private final Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<SessionAppSetting> sessionAppSettingProvider;

    /**
     * Stores each provider without calling it, so building this object creates none of the twenty
     * dependencies. They are first requested when get() runs.
     */
    public PresenterModule_ProvideNavigationDrawerPresenterFactoryFactory(final PresenterModule module,
                                                                          final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
                                                                          final Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
                                                                          final Provider<NavigationDrawerAdapter.Factory> navigationAdapterFactoryProvider,
                                                                          final Provider<AccountDrawerAdapter.Factory> accountAdapterFactoryProvider,
                                                                          final Provider<AccountAppSetting> accountAppSettingProvider,
                                                                          final Provider<UserAppSetting> userAppSettingProvider,
                                                                          final Provider<ItemSyncManager> itemSyncManagerProvider,
                                                                          final Provider<Brand> brandProvider,
                                                                          final Provider<AccountChangedStateFlow> accountChangedStateFlowProvider,
                                                                          final Provider<UserChangedStateFlow> userChangedStateFlowProvider,
                                                                          final Provider<CountryChangedOldStateFlow> countryChangedStateFlowProvider,
                                                                          final Provider<LanguageChangedStateFlow> languageChangedStateFlowProvider,
                                                                          final Provider<AppContextManager> appContextManagerProvider,
                                                                          final Provider<AccountFlow> accountFlowProvider,
                                                                          final Provider<UserFlow> userFlowProvider,
                                                                          final Provider<ReLoginFlow> reLoginFlowProvider,
                                                                          final Provider<SaleAvailableStateFlow> saleAvailableStateFlowProvider,
                                                                          final Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
                                                                          final Provider<SessionManager> sessionManagerProvider,
                                                                          final Provider<SessionAppSetting> sessionAppSettingProvider) {
        // These assertions run only when Java assertions are enabled. When they are disabled, a
        // null module or provider is accepted here and fails later, inside get(), with a
        // NullPointerException.
        assert module != null;
        this.module = module;
        assert uncaughtExceptionHandlerProvider != null;
        this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
        assert connectivityStateFlowProvider != null;
        this.connectivityStateFlowProvider = connectivityStateFlowProvider;
        assert navigationAdapterFactoryProvider != null;
        this.navigationAdapterFactoryProvider = navigationAdapterFactoryProvider;
        assert accountAdapterFactoryProvider != null;
        this.accountAdapterFactoryProvider = accountAdapterFactoryProvider;
        assert accountAppSettingProvider != null;
        this.accountAppSettingProvider = accountAppSettingProvider;
        assert userAppSettingProvider != null;
        this.userAppSettingProvider = userAppSettingProvider;
        assert itemSyncManagerProvider != null;
        this.itemSyncManagerProvider = itemSyncManagerProvider;
        assert brandProvider != null;
        this.brandProvider = brandProvider;
        assert accountChangedStateFlowProvider != null;
        this.accountChangedStateFlowProvider = accountChangedStateFlowProvider;
        assert userChangedStateFlowProvider != null;
        this.userChangedStateFlowProvider = userChangedStateFlowProvider;
        assert countryChangedStateFlowProvider != null;
        this.countryChangedStateFlowProvider = countryChangedStateFlowProvider;
        assert languageChangedStateFlowProvider != null;
        this.languageChangedStateFlowProvider = languageChangedStateFlowProvider;
        assert appContextManagerProvider != null;
        this.appContextManagerProvider = appContextManagerProvider;
        assert accountFlowProvider != null;
        this.accountFlowProvider = accountFlowProvider;
        assert userFlowProvider != null;
        this.userFlowProvider = userFlowProvider;
        assert reLoginFlowProvider != null;
        this.reLoginFlowProvider = reLoginFlowProvider;
        assert saleAvailableStateFlowProvider != null;
        this.saleAvailableStateFlowProvider = saleAvailableStateFlowProvider;
        assert accountLastSignedAppSettingProvider != null;
        this.accountLastSignedAppSettingProvider = accountLastSignedAppSettingProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert sessionAppSettingProvider != null;
        this.sessionAppSettingProvider = sessionAppSettingProvider;
    }

    /**
     * Each call reads every provider again and calls the module again. Nothing is kept between
     * calls, so whether two calls share objects depends on what the providers and the module
     * return.
     */
    @Override public NavigationDrawerPresenter.Factory get() {
        // Java evaluates these arguments left to right, so the twenty provider get() calls happen
        // in field order and all finish before the module method starts. If, say, the brand
        // provider, read eighth, throws, then providers nine to twenty are never read and the
        // module is not called. A null return from the module becomes a NullPointerException
        // carrying the message below.
        return Preconditions.checkNotNull(
                module.provideNavigationDrawerPresenterFactory(uncaughtExceptionHandlerProvider.get(),
                        connectivityStateFlowProvider.get(), navigationAdapterFactoryProvider.get(),
                        accountAdapterFactoryProvider.get(), accountAppSettingProvider.get(),
                        userAppSettingProvider.get(), itemSyncManagerProvider.get(), brandProvider.get(),
                        accountChangedStateFlowProvider.get(), userChangedStateFlowProvider.get(),
                        countryChangedStateFlowProvider.get(), languageChangedStateFlowProvider.get(),
                        appContextManagerProvider.get(), accountFlowProvider.get(), userFlowProvider.get(),
                        reLoginFlowProvider.get(), saleAvailableStateFlowProvider.get(),
                        accountLastSignedAppSettingProvider.get(), sessionManagerProvider.get(),
                        sessionAppSettingProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point with exactly the constructor's parameters. It adds no checks of its own
     * and returns a new instance on every call.
     */
    public static Factory<NavigationDrawerPresenter.Factory> create(final PresenterModule module,
                                                                    final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
                                                                    final Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
                                                                    final Provider<NavigationDrawerAdapter.Factory> navigationAdapterFactoryProvider,
                                                                    final Provider<AccountDrawerAdapter.Factory> accountAdapterFactoryProvider,
                                                                    final Provider<AccountAppSetting> accountAppSettingProvider,
                                                                    final Provider<UserAppSetting> userAppSettingProvider,
                                                                    final Provider<ItemSyncManager> itemSyncManagerProvider,
                                                                    final Provider<Brand> brandProvider,
                                                                    final Provider<AccountChangedStateFlow> accountChangedStateFlowProvider,
                                                                    final Provider<UserChangedStateFlow> userChangedStateFlowProvider,
                                                                    final Provider<CountryChangedOldStateFlow> countryChangedStateFlowProvider,
                                                                    final Provider<LanguageChangedStateFlow> languageChangedStateFlowProvider,
                                                                    final Provider<AppContextManager> appContextManagerProvider,
                                                                    final Provider<AccountFlow> accountFlowProvider,
                                                                    final Provider<UserFlow> userFlowProvider,
                                                                    final Provider<ReLoginFlow> reLoginFlowProvider,
                                                                    final Provider<SaleAvailableStateFlow> saleAvailableStateFlowProvider,
                                                                    final Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
                                                                    final Provider<SessionManager> sessionManagerProvider,
                                                                    final Provider<SessionAppSetting> sessionAppSettingProvider) {
        // Passes everything positionally: the module first, then the twenty providers in
        // declaration order. Each provider has a different type parameter, so swapping two of them
        // would fail to compile instead of silently mixing up dependencies.
        return new PresenterModule_ProvideNavigationDrawerPresenterFactoryFactory(module,
                uncaughtExceptionHandlerProvider, connectivityStateFlowProvider, navigationAdapterFactoryProvider,
                accountAdapterFactoryProvider, accountAppSettingProvider, userAppSettingProvider,
                itemSyncManagerProvider, brandProvider, accountChangedStateFlowProvider, userChangedStateFlowProvider,
                countryChangedStateFlowProvider, languageChangedStateFlowProvider, appContextManagerProvider,
                accountFlowProvider, userFlowProvider, reLoginFlowProvider, saleAvailableStateFlowProvider,
                accountLastSignedAppSettingProvider, sessionManagerProvider, sessionAppSettingProvider);
    }
}
