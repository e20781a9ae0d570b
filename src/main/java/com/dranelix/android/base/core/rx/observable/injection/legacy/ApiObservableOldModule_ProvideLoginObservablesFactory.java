/*
 * Adapts provideLoginObservables to Factory<LoginOldObservables>, holding fourteen Providers plus
 * the module. On each get(), every Provider is queried once in declaration order, and the fourteen
 * values are passed to the static helper, which calls the module and rejects a null result. Two of
 * those Providers yield BagOldObservables and WishListOldObservables, so one get() here can also
 * construct a bag and a wish-list instance through their own factories when those bindings are
 * unscoped. No value is cached between calls.
 */
package com.dranelix.android.base.core.rx.observable.injection.legacy;

import com.dranelix.android.base.core.rx.observable.api.legacy.BagOldObservables;
import com.dranelix.android.base.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.android.base.core.rx.observable.api.legacy.WishListOldObservables;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.login.client.LoginApiClient;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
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

import javax.inject.Provider;

/**
 * Implements Factory, so it can stand in for Provider<LoginOldObservables> wherever the component
 * needs one.
 */
public final class ApiObservableOldModule_ProvideLoginObservablesFactory implements Factory<LoginOldObservables> {
    private final ApiObservableOldModule module;

    private final Provider<LoginApiClient> apiClientProvider;

    private final Provider<GetRemoteConfigurationFactory> getRemoteConfigurationFactoryProvider;

    private final Provider<AccountAppSetting> accountAppSettingProvider;

    /**
     * Supplies the bag observables that login depends on. In this module that binding is
     * provideBagObservables, so calling this Provider may build a fresh BagOldObservables.
     */
    private final Provider<BagOldObservables> bagObservablesProvider;

    /**
     * Supplies the legacy wish-list observables from provideWishListOldObservables. As with the
     * bag provider, each get() may yield a new instance unless the binding is scoped.
     */
    private final Provider<WishListOldObservables> wishListObservablesProvider;

    private final Provider<NewCaptchaFactory> newCaptchaFactoryProvider;

    private final Provider<VerifyCaptchaFactory> verifyCaptchaFactoryProvider;

    private final Provider<GetSchemaFactory> getSchemaFactoryProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;

    private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

    private final Provider<ConfigurationLastReceivedAppSetting> configurationLastReceivedAppSettingProvider;

    /**
     * Brand and StoreInfo come from outside this module and have to be bound elsewhere in the
     * component.
     */
    private final Provider<Brand> brandProvider;

    private final Provider<StoreInfo> storeInfoProvider;

    /**
     * Only assigns fields, so constructing this factory triggers no dependency creation. That is
     * useful for a graph this wide, where resolving eagerly could force many objects into
     * existence at once.
     */
    public ApiObservableOldModule_ProvideLoginObservablesFactory(
            ApiObservableOldModule module,
            Provider<LoginApiClient> apiClientProvider,
            Provider<GetRemoteConfigurationFactory> getRemoteConfigurationFactoryProvider,
            Provider<AccountAppSetting> accountAppSettingProvider,
            Provider<BagOldObservables> bagObservablesProvider,
            Provider<WishListOldObservables> wishListObservablesProvider,
            Provider<NewCaptchaFactory> newCaptchaFactoryProvider,
            Provider<VerifyCaptchaFactory> verifyCaptchaFactoryProvider,
            Provider<GetSchemaFactory> getSchemaFactoryProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
            Provider<CountryOldAppSetting> countryOldAppSettingProvider,
            Provider<ConfigurationLastReceivedAppSetting> configurationLastReceivedAppSettingProvider,
            Provider<Brand> brandProvider,
            Provider<StoreInfo> storeInfoProvider) {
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

    /**
     * Arguments are evaluated left to right: the API client first, then the configuration factory,
     * the account setting, bag, wish list and so on, ending with StoreInfo. An exception from an
     * early Provider stops every later one from being called, and nothing is returned.
     */
    @Override
    public LoginOldObservables get() {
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
     * Takes already-resolved values, so tests or other wiring can build LoginOldObservables
     * without Providers. The parameter order matches the module method and must be kept in step
     * with it.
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
        // The module result is passed through checkNotNull. A null triggers a NullPointerException
        // with the concatenated message, which reads as a single sentence despite being split
        // across lines.
        return Preconditions.checkNotNull(
                instance.provideLoginObservables(apiClient, getRemoteConfigurationFactory, accountAppSetting, bagObservables, wishListObservables, newCaptchaFactory, verifyCaptchaFactory,
                        getSchemaFactory, sessionManager, accountLastSignedAppSetting, countryOldAppSetting, configurationLastReceivedAppSetting, brand, storeInfo), "Cannot return null from a " +
                        "non-@Nullable @Provides method");
    }

    /**
     * Static creation method that mirrors the constructor. Its fifteen parameters must stay in the
     * same order as the constructor's, because several share generic shapes and a swap would only
     * be caught by type.
     */
    public static ApiObservableOldModule_ProvideLoginObservablesFactory create(
            ApiObservableOldModule module,
            Provider<LoginApiClient> apiClientProvider,
            Provider<GetRemoteConfigurationFactory> getRemoteConfigurationFactoryProvider,
            Provider<AccountAppSetting> accountAppSettingProvider,
            Provider<BagOldObservables> bagObservablesProvider,
            Provider<WishListOldObservables> wishListObservablesProvider,
            Provider<NewCaptchaFactory> newCaptchaFactoryProvider,
            Provider<VerifyCaptchaFactory> verifyCaptchaFactoryProvider,
            Provider<GetSchemaFactory> getSchemaFactoryProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
            Provider<CountryOldAppSetting> countryOldAppSettingProvider,
            Provider<ConfigurationLastReceivedAppSetting> configurationLastReceivedAppSettingProvider,
            Provider<Brand> brandProvider,
            Provider<StoreInfo> storeInfoProvider) {
        return new ApiObservableOldModule_ProvideLoginObservablesFactory(module, apiClientProvider, getRemoteConfigurationFactoryProvider, accountAppSettingProvider, bagObservablesProvider,
                wishListObservablesProvider, newCaptchaFactoryProvider, verifyCaptchaFactoryProvider, getSchemaFactoryProvider, sessionManagerProvider, accountLastSignedAppSettingProvider,
                countryOldAppSettingProvider, configurationLastReceivedAppSettingProvider, brandProvider, storeInfoProvider);
    }
}
