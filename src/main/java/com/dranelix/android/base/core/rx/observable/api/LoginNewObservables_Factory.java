/*
 * Dagger factory for LoginNewObservables that holds nine providers. Six supply the request
 * factories for login, logout, user details, user summary, registration and schema retrieval. The
 * other three supply the user setting, store information and the bag observables. Each get()
 * resolves all nine providers and passes the results, in a fixed order, to a new
 * LoginNewObservables via newInstance.
 */
package com.dranelix.android.base.core.rx.observable.api;

import com.dranelix.persistence.settings.UserAppSetting;
import com.obrario.gdpr.getschema.GetSchemaFactory;
import com.obrario.sdk.core.application.StoreInfo;
import com.obrario.wcs.user.getuserdetails.GetUserDetailsFactory;
import com.obrario.wcs.user.getusersummary.GetUserSummaryFactory;
import com.obrario.wcs.user.login.LoginFactory;
import com.obrario.wcs.user.logout.LogoutFactory;
import com.obrario.wcs.user.register.RegisterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginNewObservables_Factory implements Factory<LoginNewObservables> {
    private final Provider<LoginFactory> loginFactoryProvider;

    private final Provider<LogoutFactory> logoutFactoryProvider;

    private final Provider<GetUserDetailsFactory> getUserDetailsFactoryProvider;

    private final Provider<GetUserSummaryFactory> getUserSummaryFactoryProvider;

    private final Provider<RegisterFactory> registerFactoryProvider;

    private final Provider<GetSchemaFactory> getSchemaFactoryProvider;

    private final Provider<UserAppSetting> userAppSettingProvider;

    private final Provider<StoreInfo> storeInfoProvider;

    /**
     * The bag observables are supplied through a provider like every other dependency, so they are
     * only obtained when get() runs.
     */
    private final Provider<BagNewObservables> bagObservablesProvider;

    /**
     * Only stores the providers; the argument order matches create and the field declarations.
     */
    public LoginNewObservables_Factory(Provider<LoginFactory> loginFactoryProvider,
            Provider<LogoutFactory> logoutFactoryProvider,
            Provider<GetUserDetailsFactory> getUserDetailsFactoryProvider,
            Provider<GetUserSummaryFactory> getUserSummaryFactoryProvider,
            Provider<RegisterFactory> registerFactoryProvider,
            Provider<GetSchemaFactory> getSchemaFactoryProvider,
            Provider<UserAppSetting> userAppSettingProvider, Provider<StoreInfo> storeInfoProvider,
            Provider<BagNewObservables> bagObservablesProvider) {
        this.loginFactoryProvider = loginFactoryProvider;
        this.logoutFactoryProvider = logoutFactoryProvider;
        this.getUserDetailsFactoryProvider = getUserDetailsFactoryProvider;
        this.getUserSummaryFactoryProvider = getUserSummaryFactoryProvider;
        this.registerFactoryProvider = registerFactoryProvider;
        this.getSchemaFactoryProvider = getSchemaFactoryProvider;
        this.userAppSettingProvider = userAppSettingProvider;
        this.storeInfoProvider = storeInfoProvider;
        this.bagObservablesProvider = bagObservablesProvider;
    }

    /**
     * Resolves each provider once per call, in parameter order. A provider that creates new
     * objects therefore gives each LoginNewObservables its own dependency instances.
     */
    @Override
    public LoginNewObservables get() {
        return newInstance(loginFactoryProvider.get(), logoutFactoryProvider.get(),
                getUserDetailsFactoryProvider.get(), getUserSummaryFactoryProvider.get(),
                registerFactoryProvider.get(), getSchemaFactoryProvider.get(),
                userAppSettingProvider.get(), storeInfoProvider.get(),
                bagObservablesProvider.get());
    }

    /**
     * Static entry point that wraps the nine providers in a new factory.
     */
    public static LoginNewObservables_Factory create(
            Provider<LoginFactory> loginFactoryProvider,
            Provider<LogoutFactory> logoutFactoryProvider,
            Provider<GetUserDetailsFactory> getUserDetailsFactoryProvider,
            Provider<GetUserSummaryFactory> getUserSummaryFactoryProvider,
            Provider<RegisterFactory> registerFactoryProvider,
            Provider<GetSchemaFactory> getSchemaFactoryProvider,
            Provider<UserAppSetting> userAppSettingProvider,
            Provider<StoreInfo> storeInfoProvider,
            Provider<BagNewObservables> bagObservablesProvider) {
        return new LoginNewObservables_Factory(loginFactoryProvider, logoutFactoryProvider,
                getUserDetailsFactoryProvider, getUserSummaryFactoryProvider,
                registerFactoryProvider, getSchemaFactoryProvider, userAppSettingProvider,
                storeInfoProvider, bagObservablesProvider);
    }

    /** Proxies {@link LoginNewObservables#LoginNewObservables(LoginFactory, LogoutFactory, GetUserDetailsFactory, GetUserSummaryFactory, RegisterFactory, GetSchemaFactory, UserAppSetting, StoreInfo, BagNewObservables)}. */
    public static LoginNewObservables newInstance(
            LoginFactory loginFactory,
            LogoutFactory logoutFactory,
            GetUserDetailsFactory getUserDetailsFactory,
            GetUserSummaryFactory getUserSummaryFactory,
            RegisterFactory registerFactory,
            GetSchemaFactory getSchemaFactory,
            UserAppSetting userAppSetting,
            StoreInfo storeInfo,
            BagNewObservables bagObservables) {
        // Every parameter has a distinct type, so swapping two of them fails to compile instead of
        // silently miswiring the instance.
        return new LoginNewObservables(loginFactory, logoutFactory, getUserDetailsFactory,
                getUserSummaryFactory, registerFactory, getSchemaFactory, userAppSetting, storeInfo,
                bagObservables);
    }
}
