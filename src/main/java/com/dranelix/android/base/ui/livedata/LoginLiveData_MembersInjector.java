/*
 * Injects eleven dependencies into a LoginLiveData: a login factory, new and old bag observables,
 * old wish-list observables, a session store and a session manager, a login API client, and user,
 * country, account and last-signed account settings. Each dependency arrives as its own Provider
 * through the constructor or create. injectMembers resolves all eleven in a fixed order and passes
 * each result to a static setter that writes the field of the same name. Only the Providers are
 * kept here, so every injectMembers call asks each Provider again.
 */
package com.dranelix.android.base.ui.livedata;

import com.dranelix.android.base.core.rx.observable.api.BagNewObservables;
import com.dranelix.android.base.core.rx.observable.api.legacy.BagOldObservables;
import com.dranelix.android.base.core.rx.observable.api.legacy.WishListOldObservables;
import com.dranelix.api.client.login.client.LoginApiClient;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.persistence.settings.UserAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.obrario.sdk.core.store.SessionStore;
import com.obrario.wcs.user.login.LoginFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LoginLiveData_MembersInjector implements MembersInjector<LoginLiveData> {
    /**
     * Each field holds a Provider rather than a value, so the dependency is resolved at injection
     * time, not when this injector is built.
     */
    private final Provider<LoginFactory> loginFactoryProvider;

    /**
     * The Provider is typed for BagNewObservables, but it backs the field named bagObservables, so
     * a rename on either side must keep the setter's field signature in step.
     */
    private final Provider<BagNewObservables> bagObservablesProvider;

    private final Provider<SessionStore> sessionStoreProvider;

    private final Provider<UserAppSetting> userAppSettingProvider;

    /**
     * Sits alongside loginFactoryProvider, so the instance receives two separate login-related
     * collaborators from two independent Providers.
     */
    private final Provider<LoginApiClient> loginApiClientProvider;

    private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

    /**
     * This and bagObservablesProvider both feed the instance, one with the old bag observables
     * type and one with the new. They are independent Providers and may yield unrelated objects.
     */
    private final Provider<BagOldObservables> bagOldObservablesProvider;

    private final Provider<WishListOldObservables> wishListOldObservablesProvider;

    /**
     * The account setting and the last-signed account setting are distinct types, each with its
     * own Provider and field.
     */
    private final Provider<AccountAppSetting> accountAppSettingProvider;

    private final Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    /**
     * Every parameter has a distinct Provider type, so a misordered call fails to compile rather
     * than wiring the wrong dependency.
     */
    public LoginLiveData_MembersInjector(
            Provider<LoginFactory> loginFactoryProvider,
            Provider<BagNewObservables> bagObservablesProvider,
            Provider<SessionStore> sessionStoreProvider,
            Provider<UserAppSetting> userAppSettingProvider,
            Provider<LoginApiClient> loginApiClientProvider,
            Provider<CountryOldAppSetting> countryOldAppSettingProvider,
            Provider<BagOldObservables> bagOldObservablesProvider,
            Provider<WishListOldObservables> wishListOldObservablesProvider,
            Provider<AccountAppSetting> accountAppSettingProvider,
            Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
            Provider<SessionManager> sessionManagerProvider) {
        this.loginFactoryProvider = loginFactoryProvider;
        this.bagObservablesProvider = bagObservablesProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.userAppSettingProvider = userAppSettingProvider;
        this.loginApiClientProvider = loginApiClientProvider;
        this.countryOldAppSettingProvider = countryOldAppSettingProvider;
        this.bagOldObservablesProvider = bagOldObservablesProvider;
        this.wishListOldObservablesProvider = wishListOldObservablesProvider;
        this.accountAppSettingProvider = accountAppSettingProvider;
        this.accountLastSignedAppSettingProvider = accountLastSignedAppSettingProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    /**
     * Static entry point that forwards all eleven Providers unchanged to the constructor, in the
     * same order.
     */
    public static MembersInjector<LoginLiveData> create(
            Provider<LoginFactory> loginFactoryProvider,
            Provider<BagNewObservables> bagObservablesProvider,
            Provider<SessionStore> sessionStoreProvider,
            Provider<UserAppSetting> userAppSettingProvider,
            Provider<LoginApiClient> loginApiClientProvider,
            Provider<CountryOldAppSetting> countryOldAppSettingProvider,
            Provider<BagOldObservables> bagOldObservablesProvider,
            Provider<WishListOldObservables> wishListOldObservablesProvider,
            Provider<AccountAppSetting> accountAppSettingProvider,
            Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
            Provider<SessionManager> sessionManagerProvider) {
        return new LoginLiveData_MembersInjector(
            loginFactoryProvider,
            bagObservablesProvider,
            sessionStoreProvider,
            userAppSettingProvider,
            loginApiClientProvider,
            countryOldAppSettingProvider,
            bagOldObservablesProvider,
            wishListOldObservablesProvider,
            accountAppSettingProvider,
            accountLastSignedAppSettingProvider,
            sessionManagerProvider);
    }

    @Override
    public void injectMembers(LoginLiveData instance) {
        // Each get() runs just before its setter. If the Provider for the login API client throws,
        // the first four fields are already set and the remaining six are not.
        injectLoginFactory(instance, loginFactoryProvider.get());
        injectBagObservables(instance, bagObservablesProvider.get());
        // The session store and the session manager come from separate Providers, and nothing here
        // links them.
        injectSessionStore(instance, sessionStoreProvider.get());
        injectUserAppSetting(instance, userAppSettingProvider.get());
        injectLoginApiClient(instance, loginApiClientProvider.get());
        injectCountryOldAppSetting(instance, countryOldAppSettingProvider.get());
        injectBagOldObservables(instance, bagOldObservablesProvider.get());
        injectWishListOldObservables(instance, wishListOldObservablesProvider.get());
        injectAccountAppSetting(instance, accountAppSettingProvider.get());
        injectAccountLastSignedAppSetting(instance, accountLastSignedAppSettingProvider.get());
        injectSessionManager(instance, sessionManagerProvider.get());
    }

    /**
     * The annotation names the exact target field, LoginLiveData.loginFactory. The setter assigns
     * the passed value without checks, null included.
     */
    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.LoginLiveData.loginFactory")
    public static void injectLoginFactory(LoginLiveData instance,
            LoginFactory loginFactory) {
        instance.loginFactory = loginFactory;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.LoginLiveData.bagObservables")
    public static void injectBagObservables(LoginLiveData instance,
            BagNewObservables bagObservables) {
        instance.bagObservables = bagObservables;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.LoginLiveData.sessionStore")
    public static void injectSessionStore(LoginLiveData instance,
            SessionStore sessionStore) {
        instance.sessionStore = sessionStore;
    }

    /**
     * Writes userAppSetting. The country, account and last-signed settings are written by their
     * own setters further down.
     */
    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.LoginLiveData.userAppSetting")
    public static void injectUserAppSetting(LoginLiveData instance,
            UserAppSetting userAppSetting) {
        instance.userAppSetting = userAppSetting;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.LoginLiveData.loginApiClient")
    public static void injectLoginApiClient(LoginLiveData instance,
            LoginApiClient loginApiClient) {
        instance.loginApiClient = loginApiClient;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.LoginLiveData.countryOldAppSetting")
    public static void injectCountryOldAppSetting(LoginLiveData instance,
            CountryOldAppSetting countryOldAppSetting) {
        instance.countryOldAppSetting = countryOldAppSetting;
    }

    /**
     * Writes bagOldObservables, a separate field from bagObservables, which injectMembers sets
     * earlier.
     */
    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.LoginLiveData.bagOldObservables")
    public static void injectBagOldObservables(LoginLiveData instance,
            BagOldObservables bagOldObservables) {
        instance.bagOldObservables = bagOldObservables;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.LoginLiveData.wishListOldObservables")
    public static void injectWishListOldObservables(LoginLiveData instance,
            WishListOldObservables wishListOldObservables) {
        instance.wishListOldObservables = wishListOldObservables;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.LoginLiveData.accountAppSetting")
    public static void injectAccountAppSetting(LoginLiveData instance,
            AccountAppSetting accountAppSetting) {
        instance.accountAppSetting = accountAppSetting;
    }

    /**
     * Each setter is public and static, so a caller can replace one field, for example
     * accountLastSignedAppSetting, after full injection without touching the others.
     */
    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.LoginLiveData.accountLastSignedAppSetting")
    public static void injectAccountLastSignedAppSetting(LoginLiveData instance,
            AccountLastSignedAppSetting accountLastSignedAppSetting) {
        instance.accountLastSignedAppSetting = accountLastSignedAppSetting;
    }

    /**
     * This is the last setter injectMembers calls; once it returns, all eleven fields have been
     * assigned.
     */
    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.LoginLiveData.sessionManager")
    public static void injectSessionManager(LoginLiveData instance,
            SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
