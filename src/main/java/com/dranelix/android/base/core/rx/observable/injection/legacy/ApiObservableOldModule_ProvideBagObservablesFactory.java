/*
 * Adapts ApiObservableOldModule.provideBagObservables to Dagger's Factory interface. The
 * constructor stores the module and one Provider per dependency, and get() pulls a value from each
 * Provider on every call and hands them to the static helper. The helper calls the module method
 * and turns a null result into a NullPointerException. Nothing is cached here, so repeated get()
 * calls build new BagOldObservables.
 */
package com.dranelix.android.base.core.rx.observable.injection.legacy;

import com.dranelix.android.base.core.database.manager.ItemSyncManager;
import com.dranelix.android.base.core.rx.observable.api.legacy.BagOldObservables;
import com.dranelix.api.client.bag.client.BagApiClient;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

/**
 * Implements Factory<BagOldObservables>, so a component can use it anywhere a
 * javax.inject.Provider of that type is expected.
 */
public final class ApiObservableOldModule_ProvideBagObservablesFactory implements Factory<BagOldObservables> {
    /**
     * The module instance whose provideBagObservables is invoked. It is kept so that state-free
     * modules can still be passed in by the component.
     */
    private final ApiObservableOldModule module;

    private final Provider<BagApiClient> apiClientProvider;

    /**
     * Typed by the full generic Observable<Boolean>, which must match the binding key exactly for
     * the component to connect it.
     */
    private final Provider<Observable<Boolean>> connectivityObservableProvider;

    private final Provider<ItemSyncManager> itemSyncManagerProvider;

    private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

    private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

    /**
     * Only stores the references. No Provider is called until get(), so building the factory does
     * not force any dependency to be created.
     */
    public ApiObservableOldModule_ProvideBagObservablesFactory(
            ApiObservableOldModule module,
            Provider<BagApiClient> apiClientProvider,
            Provider<Observable<Boolean>> connectivityObservableProvider,
            Provider<ItemSyncManager> itemSyncManagerProvider,
            Provider<CountryOldAppSetting> countryOldAppSettingProvider,
            Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.connectivityObservableProvider = connectivityObservableProvider;
        this.itemSyncManagerProvider = itemSyncManagerProvider;
        this.countryOldAppSettingProvider = countryOldAppSettingProvider;
        this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    }

    /**
     * Java evaluates arguments left to right, so the providers are queried in declared order, API
     * client first and language setting last. If one throws, the later ones are never called.
     */
    @Override
    public BagOldObservables get() {
        return provideBagObservables(
                module,
                apiClientProvider.get(),
                connectivityObservableProvider.get(),
                itemSyncManagerProvider.get(),
                countryOldAppSettingProvider.get(),
                languageOldAppSettingProvider.get());
    }

    /**
     * Static so that callers holding concrete values can build the bag observables without a
     * Provider. A null from the module method makes checkNotNull throw with the message shown,
     * instead of letting null reach an injection site.
     */
    public static BagOldObservables provideBagObservables(
            ApiObservableOldModule instance,
            BagApiClient apiClient,
            Observable<Boolean> connectivityObservable,
            ItemSyncManager itemSyncManager,
            CountryOldAppSetting countryOldAppSetting,
            LanguageOldAppSetting languageOldAppSetting) {
        return Preconditions.checkNotNull(
                instance.provideBagObservables(apiClient, connectivityObservable, itemSyncManager, countryOldAppSetting, languageOldAppSetting), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creation method equivalent to the public constructor, with parameters in the same
     * order.
     */
    public static ApiObservableOldModule_ProvideBagObservablesFactory create(
            ApiObservableOldModule module,
            Provider<BagApiClient> apiClientProvider,
            Provider<Observable<Boolean>> connectivityObservableProvider,
            Provider<ItemSyncManager> itemSyncManagerProvider,
            Provider<CountryOldAppSetting> countryOldAppSettingProvider,
            Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
        return new ApiObservableOldModule_ProvideBagObservablesFactory(module, apiClientProvider, connectivityObservableProvider, itemSyncManagerProvider, countryOldAppSettingProvider, languageOldAppSettingProvider);
    }
}
