/*
 * Fills the nine dependency fields of an already constructed RegisterLiveData from javax.inject
 * providers. The constructor or create stores one provider per field, and injectMembers later
 * takes a value from each provider and hands it to the matching static inject method, which writes
 * it straight into the target's field. The static methods can also be called on their own to set a
 * single field without building an injector. Because the fields are assigned directly from another
 * class in this package, each target field must stay non-private and keep the exact name recorded
 * in its InjectedFieldSignature.
 */
package com.dranelix.android.base.ui.livedata;

import com.dranelix.android.base.core.rx.observable.api.BagNewObservables;
import com.dranelix.android.base.core.rx.observable.api.legacy.BagOldObservables;
import com.dranelix.android.base.core.rx.observable.api.legacy.WishListOldObservables;
import com.dranelix.api.client.login.client.LoginApiClient;
import com.dranelix.persistence.settings.UserAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.obrario.wcs.user.register.RegisterFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RegisterLiveData_MembersInjector implements MembersInjector<RegisterLiveData> {
    /**
     * Each provider is held without being called; get() runs only inside injectMembers, so whether
     * two injected RegisterLiveData objects share one dependency depends on how the binding behind
     * the provider is scoped, not on this class.
     */
    private final Provider<RegisterFactory> registerFactoryProvider;

    private final Provider<UserAppSetting> userAppSettingProvider;

    private final Provider<BagNewObservables> bagObservablesProvider;

    private final Provider<LoginApiClient> loginApiClientProvider;

    private final Provider<AccountAppSetting> accountAppSettingProvider;

    private final Provider<BagOldObservables> bagOldObservablesProvider;

    private final Provider<WishListOldObservables> wishListOldObservablesProvider;

    private final Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;

    private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

    /**
     * The nine parameter types all differ, so passing the providers in the wrong order fails to
     * compile. No null checks are made here, so a null provider only shows up as a
     * NullPointerException when injectMembers calls get() on it.
     */
    public RegisterLiveData_MembersInjector(Provider<RegisterFactory> registerFactoryProvider, Provider<UserAppSetting> userAppSettingProvider, Provider<BagNewObservables> bagObservablesProvider, Provider<LoginApiClient> loginApiClientProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<BagOldObservables> bagOldObservablesProvider, Provider<WishListOldObservables> wishListOldObservablesProvider, Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
        this.registerFactoryProvider = registerFactoryProvider;
        this.userAppSettingProvider = userAppSettingProvider;
        this.bagObservablesProvider = bagObservablesProvider;
        this.loginApiClientProvider = loginApiClientProvider;
        this.accountAppSettingProvider = accountAppSettingProvider;
        this.bagOldObservablesProvider = bagOldObservablesProvider;
        this.wishListOldObservablesProvider = wishListOldObservablesProvider;
        this.accountLastSignedAppSettingProvider = accountLastSignedAppSettingProvider;
        this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    }

    /**
     * Static factory equivalent to calling the constructor; it returns the MembersInjector
     * interface type, so callers depend only on injectMembers.
     */
    public static MembersInjector<RegisterLiveData> create(Provider<RegisterFactory> registerFactoryProvider, Provider<UserAppSetting> userAppSettingProvider, Provider<BagNewObservables> bagObservablesProvider, Provider<LoginApiClient> loginApiClientProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<BagOldObservables> bagOldObservablesProvider, Provider<WishListOldObservables> wishListOldObservablesProvider, Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
        return new RegisterLiveData_MembersInjector(registerFactoryProvider, userAppSettingProvider, bagObservablesProvider, loginApiClientProvider, accountAppSettingProvider, bagOldObservablesProvider, wishListOldObservablesProvider, accountLastSignedAppSettingProvider, countryOldAppSettingProvider);
    }

    /**
     * The signature string names the exact field this method writes; if that field in
     * RegisterLiveData is renamed, both this string and the assignment below must change together.
     */
    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.RegisterLiveData.registerFactory")
    public static void injectRegisterFactory(RegisterLiveData instance, RegisterFactory registerFactory) {
        // Plain assignment with no check: a null argument leaves the field null, and a second call
        // overwrites the earlier value.
        instance.registerFactory = registerFactory;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.RegisterLiveData.userAppSetting")
    public static void injectUserAppSetting(RegisterLiveData instance, UserAppSetting userAppSetting) {
        instance.userAppSetting = userAppSetting;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.RegisterLiveData.bagObservables")
    public static void injectBagObservables(RegisterLiveData instance, BagNewObservables bagObservables) {
        instance.bagObservables = bagObservables;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.RegisterLiveData.loginApiClient")
    public static void injectLoginApiClient(RegisterLiveData instance, LoginApiClient loginApiClient) {
        instance.loginApiClient = loginApiClient;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.RegisterLiveData.accountAppSetting")
    public static void injectAccountAppSetting(RegisterLiveData instance, AccountAppSetting accountAppSetting) {
        instance.accountAppSetting = accountAppSetting;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.RegisterLiveData.bagOldObservables")
    public static void injectBagOldObservables(RegisterLiveData instance, BagOldObservables bagOldObservables) {
        instance.bagOldObservables = bagOldObservables;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.RegisterLiveData.wishListOldObservables")
    public static void injectWishListOldObservables(RegisterLiveData instance, WishListOldObservables wishListOldObservables) {
        instance.wishListOldObservables = wishListOldObservables;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.RegisterLiveData.accountLastSignedAppSetting")
    public static void injectAccountLastSignedAppSetting(RegisterLiveData instance, AccountLastSignedAppSetting accountLastSignedAppSetting) {
        instance.accountLastSignedAppSetting = accountLastSignedAppSetting;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.RegisterLiveData.countryOldAppSetting")
    public static void injectCountryOldAppSetting(RegisterLiveData instance, CountryOldAppSetting countryOldAppSetting) {
        instance.countryOldAppSetting = countryOldAppSetting;
    }

    @Override
    public void injectMembers(RegisterLiveData instance) {
        // Fields are filled one at a time in this order, each right after its provider's get()
        // returns; if a get() throws, the fields before it are already assigned and those after it
        // stay unset. Nothing here constructs the instance, so it must already exist, and calling
        // this twice replaces every field with new provider results.
        injectRegisterFactory(instance, registerFactoryProvider.get());
        injectUserAppSetting(instance, userAppSettingProvider.get());
        injectBagObservables(instance, bagObservablesProvider.get());
        injectLoginApiClient(instance, loginApiClientProvider.get());
        injectAccountAppSetting(instance, accountAppSettingProvider.get());
        injectBagOldObservables(instance, bagOldObservablesProvider.get());
        injectWishListOldObservables(instance, wishListOldObservablesProvider.get());
        injectAccountLastSignedAppSetting(instance, accountLastSignedAppSettingProvider.get());
        injectCountryOldAppSetting(instance, countryOldAppSettingProvider.get());
    }
}
