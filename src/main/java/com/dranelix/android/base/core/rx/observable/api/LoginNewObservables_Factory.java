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

import f.a.a;

/**
 * Dagger factory for LoginNewObservables with nine dependencies, including a BagNewObservables.
 * Each get() returns a new instance, and none is cached here.
 */
public final class LoginNewObservables_Factory implements Factory<LoginNewObservables> {
    private final a<LoginFactory> loginFactoryProvider;

    private final a<LogoutFactory> logoutFactoryProvider;

    private final a<GetUserDetailsFactory> getUserDetailsFactoryProvider;

    private final a<GetUserSummaryFactory> getUserSummaryFactoryProvider;

    private final a<RegisterFactory> registerFactoryProvider;

    private final a<GetSchemaFactory> getSchemaFactoryProvider;

    private final a<UserAppSetting> userAppSettingProvider;

    private final a<StoreInfo> storeInfoProvider;

    private final a<BagNewObservables> bagObservablesProvider;

    public LoginNewObservables_Factory(a<LoginFactory> loginFactoryProvider,
            a<LogoutFactory> logoutFactoryProvider,
            a<GetUserDetailsFactory> getUserDetailsFactoryProvider,
            a<GetUserSummaryFactory> getUserSummaryFactoryProvider,
            a<RegisterFactory> registerFactoryProvider,
            a<GetSchemaFactory> getSchemaFactoryProvider,
            a<UserAppSetting> userAppSettingProvider, a<StoreInfo> storeInfoProvider,
            a<BagNewObservables> bagObservablesProvider) {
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

    @Override
    public LoginNewObservables get() {
        // Values go in the order of the LoginNewObservables constructor: login, logout, user
        // details, user summary, register, schema, user setting, store info, bag. Every parameter
        // type is distinct, so a misplaced argument fails to compile instead of wiring the wrong
        // dependency.
        return newInstance(loginFactoryProvider.get(), logoutFactoryProvider.get(),
                getUserDetailsFactoryProvider.get(), getUserSummaryFactoryProvider.get(),
                registerFactoryProvider.get(), getSchemaFactoryProvider.get(),
                userAppSettingProvider.get(), storeInfoProvider.get(),
                bagObservablesProvider.get());
    }

    /**
     * Static equivalent of the constructor.
     */
    public static LoginNewObservables_Factory create(
            a<LoginFactory> loginFactoryProvider,
            a<LogoutFactory> logoutFactoryProvider,
            a<GetUserDetailsFactory> getUserDetailsFactoryProvider,
            a<GetUserSummaryFactory> getUserSummaryFactoryProvider,
            a<RegisterFactory> registerFactoryProvider,
            a<GetSchemaFactory> getSchemaFactoryProvider,
            a<UserAppSetting> userAppSettingProvider,
            a<StoreInfo> storeInfoProvider,
            a<BagNewObservables> bagObservablesProvider) {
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
        return new LoginNewObservables(loginFactory, logoutFactory, getUserDetailsFactory,
                getUserSummaryFactory, registerFactory, getSchemaFactory, userAppSetting, storeInfo,
                bagObservables);
    }
}
