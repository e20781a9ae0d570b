/*
 * Dagger factory that builds LoginObservables from seven providers, one for each constructor
 * argument. The static create method and the constructor only keep the providers; no dependency is
 * fetched until get() is called. Each get() call asks every provider for an instance and passes
 * them to the LoginObservables constructor in the order it declares them. The factory keeps no
 * instance, so whether callers share one LoginObservables depends on how the providers and the
 * injecting component use this factory.
 */
package com.dranelix.android.apps.core.rx.observable.api;

import com.dranelix.android.apps.core.persistence.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.AccountLastSignedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.CountryAppSetting;
import com.dranelix.api.client.login.client.LoginApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the dependency graph can ask it for a LoginObservables through
 * get().
 */
public final class LoginObservables_Factory implements Factory<LoginObservables> {

    /**
     * Each field is a Provider rather than a value, so a dependency is looked up again on every
     * get() call instead of being fixed when the factory is built.
     */
    private final Provider<LoginApiClient> apiClientProvider;
    private final Provider<AccountAppSetting> accountAppSettingProvider;
    private final Provider<BagObservables> bagObservablesProvider;
    private final Provider<WishListObservables> wishListObservablesProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;
    private final Provider<CountryAppSetting> countryAppSettingProvider;

    public LoginObservables_Factory(Provider<LoginApiClient> apiClientProvider,
                                    Provider<AccountAppSetting> accountAppSettingProvider,
                                    Provider<BagObservables> bagObservablesProvider,
                                    Provider<WishListObservables> wishListObservablesProvider,
                                    Provider<SessionManager> sessionManagerProvider,
                                    Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
                                    Provider<CountryAppSetting> countryAppSettingProvider) {
        // These asserts reject null providers only when Java assertions are enabled; otherwise
        // null is stored and fails later in get().
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
        assert accountAppSettingProvider != null;
        this.accountAppSettingProvider = accountAppSettingProvider;
        assert bagObservablesProvider != null;
        this.bagObservablesProvider = bagObservablesProvider;
        assert wishListObservablesProvider != null;
        this.wishListObservablesProvider = wishListObservablesProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert accountLastSignedAppSettingProvider != null;
        this.accountLastSignedAppSettingProvider = accountLastSignedAppSettingProvider;
        assert countryAppSettingProvider != null;
        this.countryAppSettingProvider = countryAppSettingProvider;
    }

    @Override
    public LoginObservables get() {
        return new LoginObservables(apiClientProvider.get(),
                accountAppSettingProvider.get(),
                bagObservablesProvider.get(),
                wishListObservablesProvider.get(),
                sessionManagerProvider.get(),
                accountLastSignedAppSettingProvider.get(),
                countryAppSettingProvider.get());
    }

    /**
     * Static entry point that only wraps the constructor, returning the general Factory type so
     * callers need no reference to this class.
     */
    public static Factory<LoginObservables> create(Provider<LoginApiClient> apiClientProvider,
                                                   Provider<AccountAppSetting> accountAppSettingProvider,
                                                   Provider<BagObservables> bagObservablesProvider,
                                                   Provider<WishListObservables> wishListObservablesProvider,
                                                   Provider<SessionManager> sessionManagerProvider,
                                                   Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
                                                   Provider<CountryAppSetting> countryAppSettingProvider) {
        return new LoginObservables_Factory(apiClientProvider,
                accountAppSettingProvider, bagObservablesProvider,
                wishListObservablesProvider, sessionManagerProvider,
                accountLastSignedAppSettingProvider, countryAppSettingProvider);
    }
}
