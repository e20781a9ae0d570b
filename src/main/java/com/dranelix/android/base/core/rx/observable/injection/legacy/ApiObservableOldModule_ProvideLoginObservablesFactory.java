package com.dranelix.android.base.core.rx.observable.injection.legacy;

import com.dranelix.android.base.core.rx.observable.api.legacy.BagOldObservables;
import com.dranelix.android.base.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.android.base.core.rx.observable.api.legacy.WishListOldObservables;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.login.client.LoginApiClient;
import com.dranelix.persistence.legacy.SessionManager;
import com.dranelix.persistence.settings.ConfigurationLastReceivedAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.obrario.configuration.request.GetRemoteConfigurationFactory;
import com.obrario.gdpr.getschema.GetSchemaFactory;
import com.obrario.sdk.core.application.StoreInfo;
import com.obrario.wcs.session.newcaptcha.NewCaptchaFactory;
import com.obrario.wcs.session.verifycaptcha.VerifyCaptchaFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import f.a.a;

/**
 * Factory for the login binding, the widest in this module with fourteen dependencies. Two of
 * them, the bag and legacy wish list observables, are types this module also provides, so one
 * get() can build those too before building the login object.
 */
public final class ApiObservableOldModule_ProvideLoginObservablesFactory implements Factory<LoginOldObservables> {
    private final ApiObservableOldModule module;

    private final a<LoginApiClient> apiClientProvider;

    private final a<GetRemoteConfigurationFactory> getRemoteConfigurationFactoryProvider;

    private final a<AccountAppSetting> accountAppSettingProvider;

    /**
     * This is resolved on every get(), so each LoginOldObservables receives the bag observables
     * produced at that call, not one fixed when the factory was constructed.
     */
    private final a<BagOldObservables> bagObservablesProvider;

    private final a<WishListOldObservables> wishListObservablesProvider;

    private final a<NewCaptchaFactory> newCaptchaFactoryProvider;

    private final a<VerifyCaptchaFactory> verifyCaptchaFactoryProvider;

    private final a<GetSchemaFactory> getSchemaFactoryProvider;

    private final a<SessionManager> sessionManagerProvider;

    private final a<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;

    private final a<CountryOldAppSetting> countryOldAppSettingProvider;

    private final a<ConfigurationLastReceivedAppSetting> configurationLastReceivedAppSettingProvider;

    private final a<Brand> brandProvider;

    private final a<StoreInfo> storeInfoProvider;

    /**
     * None of the fourteen arguments is null-checked. A null one fails only later, when get()
     * calls through it.
     */
    public ApiObservableOldModule_ProvideLoginObservablesFactory(
            ApiObservableOldModule module,
            a<LoginApiClient> apiClientProvider,
            a<GetRemoteConfigurationFactory> getRemoteConfigurationFactoryProvider,
            a<AccountAppSetting> accountAppSettingProvider,
            a<BagOldObservables> bagObservablesProvider,
            a<WishListOldObservables> wishListObservablesProvider,
            a<NewCaptchaFactory> newCaptchaFactoryProvider,
            a<VerifyCaptchaFactory> verifyCaptchaFactoryProvider,
            a<GetSchemaFactory> getSchemaFactoryProvider,
            a<SessionManager> sessionManagerProvider,
            a<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
            a<CountryOldAppSetting> countryOldAppSettingProvider,
            a<ConfigurationLastReceivedAppSetting> configurationLastReceivedAppSettingProvider,
            a<Brand> brandProvider,
            a<StoreInfo> storeInfoProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.getRemoteConfigurationFactoryProvider = getRemoteConfigurationFactoryProvider;
        this.accountAppSettingProvider = accountAppSettingProvider;
        this.bagObservablesProvider = bagObservablesProvider;
        this.wishListObservablesProvider = wishListObservablesProvider;
        this.newCaptchaFactoryProvider = newCaptchaFactoryProvider;
        this.verifyCaptchaFactoryProvider = verifyCaptchaFactoryProvider;
        this.getSchemaFactoryProvider = getSchemaFactoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.accountLastSignedAppSettingProvider = accountLastSignedAppSettingProvider;
        this.countryOldAppSettingProvider = countryOldAppSettingProvider;
        this.configurationLastReceivedAppSettingProvider = configurationLastReceivedAppSettingProvider;
        this.brandProvider = brandProvider;
        this.storeInfoProvider = storeInfoProvider;
    }

    @Override
    public LoginOldObservables get() {
        // Arguments evaluate left to right, so the bag observables resolve before the wish list
        // observables. All fourteen resolve before the module method runs.
        return provideLoginObservables(
                module,
                apiClientProvider.get(),
                getRemoteConfigurationFactoryProvider.get(),
                accountAppSettingProvider.get(),
                bagObservablesProvider.get(),
                wishListObservablesProvider.get(),
                newCaptchaFactoryProvider.get(),
                verifyCaptchaFactoryProvider.get(),
                getSchemaFactoryProvider.get(),
                sessionManagerProvider.get(),
                accountLastSignedAppSettingProvider.get(),
                countryOldAppSettingProvider.get(),
                configurationLastReceivedAppSettingProvider.get(),
                brandProvider.get(),
                storeInfoProvider.get());
    }

    /**
     * Public and static, so the module method can be invoked with dependencies already in hand,
     * without going through get().
     */
    public static LoginOldObservables provideLoginObservables(
            ApiObservableOldModule instance,
            LoginApiClient apiClient,
            GetRemoteConfigurationFactory getRemoteConfigurationFactory,
            AccountAppSetting accountAppSetting,
            BagOldObservables bagObservables,
            WishListOldObservables wishListObservables,
            NewCaptchaFactory newCaptchaFactory,
            VerifyCaptchaFactory verifyCaptchaFactory,
            GetSchemaFactory getSchemaFactory,
            SessionManager sessionManager,
            AccountLastSignedAppSetting accountLastSignedAppSetting,
            CountryOldAppSetting countryOldAppSetting,
            ConfigurationLastReceivedAppSetting configurationLastReceivedAppSetting,
            Brand brand,
            StoreInfo storeInfo) {
        // Only the module's result is checked. The message literal is split across lines but
        // concatenates to the same text the other factories use.
        return Preconditions.checkNotNull(
                instance.provideLoginObservables(apiClient, getRemoteConfigurationFactory, accountAppSetting, bagObservables, wishListObservables, newCaptchaFactory, verifyCaptchaFactory,
                        getSchemaFactory, sessionManager, accountLastSignedAppSetting, countryOldAppSetting, configurationLastReceivedAppSetting, brand, storeInfo), "Cannot return null from a " +
                        "non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor. Every parameter type is distinct, so passing arguments in the
     * wrong order fails to compile.
     */
    public static ApiObservableOldModule_ProvideLoginObservablesFactory create(
            ApiObservableOldModule module,
            a<LoginApiClient> apiClientProvider,
            a<GetRemoteConfigurationFactory> getRemoteConfigurationFactoryProvider,
            a<AccountAppSetting> accountAppSettingProvider,
            a<BagOldObservables> bagObservablesProvider,
            a<WishListOldObservables> wishListObservablesProvider,
            a<NewCaptchaFactory> newCaptchaFactoryProvider,
            a<VerifyCaptchaFactory> verifyCaptchaFactoryProvider,
            a<GetSchemaFactory> getSchemaFactoryProvider,
            a<SessionManager> sessionManagerProvider,
            a<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
            a<CountryOldAppSetting> countryOldAppSettingProvider,
            a<ConfigurationLastReceivedAppSetting> configurationLastReceivedAppSettingProvider,
            a<Brand> brandProvider,
            a<StoreInfo> storeInfoProvider) {
        return new ApiObservableOldModule_ProvideLoginObservablesFactory(module, apiClientProvider, getRemoteConfigurationFactoryProvider, accountAppSettingProvider, bagObservablesProvider,
                wishListObservablesProvider, newCaptchaFactoryProvider, verifyCaptchaFactoryProvider, getSchemaFactoryProvider, sessionManagerProvider, accountLastSignedAppSettingProvider,
                countryOldAppSettingProvider, configurationLastReceivedAppSettingProvider, brandProvider, storeInfoProvider);
    }
}
