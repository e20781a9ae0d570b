/*
 * Supplies a WishListOldObservables to Dagger by passing a wish-list API client, a Boolean
 * connectivity Observable, an ItemSyncManager and four account and locale settings to
 * ApiObservableOldModule.provideWishListOldObservables. Construction only stores the module and
 * the seven Providers. Each get() resolves all seven in declaration order and hands them to the
 * module method. Preconditions.checkNotNull turns a null result into a NullPointerException. The
 * static create builds the factory from Providers, and the static provideWishListOldObservables
 * skips Providers and applies the same check to values the caller already holds.
 */
package com.dranelix.android.base.core.rx.observable.injection.legacy;

import com.dranelix.android.base.core.database.manager.ItemSyncManager;
import com.dranelix.android.base.core.rx.observable.api.legacy.WishListOldObservables;
import com.dranelix.api.client.wishlist.client.WishListApiClient;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class ApiObservableOldModule_ProvideWishListOldObservablesFactory implements Factory<WishListOldObservables> {
    private final ApiObservableOldModule module;

    private final Provider<WishListApiClient> apiClientProvider;

    /**
     * Provides an RxJava Observable<Boolean>, and the stream itself is passed on, so the module
     * method receives the Observable rather than a single current true or false.
     */
    private final Provider<Observable<Boolean>> connectivityObservableProvider;

    private final Provider<ItemSyncManager> itemSyncManagerProvider;

    /**
     * The four setting Providers supply the setting holder objects themselves, and each one is
     * asked again on every get().
     */
    private final Provider<AccountAppSetting> accountAppSettingProvider;

    private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

    private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

    private final Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;

    public ApiObservableOldModule_ProvideWishListOldObservablesFactory(ApiObservableOldModule module,
                                                                       Provider<WishListApiClient> apiClientProvider, Provider<Observable<Boolean>> connectivityObservableProvider, Provider<ItemSyncManager> itemSyncManagerProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.connectivityObservableProvider = connectivityObservableProvider;
        this.itemSyncManagerProvider = itemSyncManagerProvider;
        this.accountAppSettingProvider = accountAppSettingProvider;
        this.countryOldAppSettingProvider = countryOldAppSettingProvider;
        this.languageOldAppSettingProvider = languageOldAppSettingProvider;
        this.accountLastSignedAppSettingProvider = accountLastSignedAppSettingProvider;
    }

    @Override
    public WishListOldObservables get() {
        // All seven Provider.get() calls finish, left to right, before the module method is
        // invoked; an exception from any one stops the chain and the module is not reached.
        return Preconditions.checkNotNull(
                module.provideWishListOldObservables(
                        apiClientProvider.get(), connectivityObservableProvider.get(), itemSyncManagerProvider.get(), accountAppSettingProvider.get(), countryOldAppSettingProvider.get(), languageOldAppSettingProvider.get(), accountLastSignedAppSettingProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only wraps the arguments; no Provider is resolved here, so problems with a binding only
     * appear when get() is first called.
     */
    public static ApiObservableOldModule_ProvideWishListOldObservablesFactory create(ApiObservableOldModule module,
                                                         Provider<WishListApiClient> apiClientProvider, Provider<Observable<Boolean>> connectivityObservableProvider, Provider<ItemSyncManager> itemSyncManagerProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider) {
        return new ApiObservableOldModule_ProvideWishListOldObservablesFactory(module, apiClientProvider, connectivityObservableProvider, itemSyncManagerProvider, accountAppSettingProvider, countryOldAppSettingProvider, languageOldAppSettingProvider, accountLastSignedAppSettingProvider);
    }

    /**
     * Same null check as get(), for callers that already hold the seven dependencies and a module
     * instance and want no Provider lookups.
     */
    public static WishListOldObservables provideWishListOldObservables(ApiObservableOldModule instance,
                                                                       WishListApiClient apiClient, Observable<Boolean> connectivityObservable, ItemSyncManager itemSyncManager, AccountAppSetting accountAppSetting, CountryOldAppSetting countryOldAppSetting, LanguageOldAppSetting languageOldAppSetting, AccountLastSignedAppSetting accountLastSignedAppSetting) {
        return Preconditions.checkNotNull(instance.provideWishListOldObservables(apiClient, connectivityObservable, itemSyncManager, accountAppSetting, countryOldAppSetting, languageOldAppSetting, accountLastSignedAppSetting),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
