/*
 * Fills five fields of a CheckoutLiveData object: the checkout request factory, two settings
 * objects, the session store and a tracker. Providers are kept by the constructor or create and
 * are resolved only inside injectMembers. There each get() result goes straight to the matching
 * static setter. The setters need the target fields to be reachable from this package, and they
 * can be called on their own.
 */
package com.dranelix.android.base.ui.livedata.checkout;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.EnvironmentAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.obrario.wcs.bag.checkout.GetCheckoutFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CheckoutLiveData_MembersInjector implements MembersInjector<CheckoutLiveData> {
    private final Provider<GetCheckoutFactory> checkoutFactoryProvider;

    private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

    private final Provider<EnvironmentAppSetting> environmentAppSettingProvider;

    private final Provider<AppSessionStore> appSessionStoreProvider;

    private final Provider<TrackerFacade> appTrackerProvider;

    /**
     * All five type arguments differ, so a mix-up in argument order is caught at compile time.
     * None of the providers are checked for null here.
     */
    public CheckoutLiveData_MembersInjector(Provider<GetCheckoutFactory> checkoutFactoryProvider,
            Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
            Provider<EnvironmentAppSetting> environmentAppSettingProvider,
            Provider<AppSessionStore> appSessionStoreProvider,
            Provider<TrackerFacade> appTrackerProvider) {
        this.checkoutFactoryProvider = checkoutFactoryProvider;
        this.languageNewAppSettingProvider = languageNewAppSettingProvider;
        this.environmentAppSettingProvider = environmentAppSettingProvider;
        this.appSessionStoreProvider = appSessionStoreProvider;
        this.appTrackerProvider = appTrackerProvider;
    }

    public static MembersInjector<CheckoutLiveData> create(
            Provider<GetCheckoutFactory> checkoutFactoryProvider,
            Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
            Provider<EnvironmentAppSetting> environmentAppSettingProvider,
            Provider<AppSessionStore> appSessionStoreProvider,
            Provider<TrackerFacade> appTrackerProvider) {
        return
                new CheckoutLiveData_MembersInjector(
                        checkoutFactoryProvider,
                        languageNewAppSettingProvider,
                        environmentAppSettingProvider,
                        appSessionStoreProvider,
                        appTrackerProvider);
    }

    /**
     * The order is fixed: checkout factory, language setting, environment setting, session store,
     * tracker. For example, if environmentAppSettingProvider.get() throws, the factory and
     * language setting are already written while the session store and tracker are not.
     */
    @Override
    public void injectMembers(CheckoutLiveData instance) {
        injectCheckoutFactory(instance, checkoutFactoryProvider.get());
        injectLanguageNewAppSetting(instance, languageNewAppSettingProvider.get());
        injectEnvironmentAppSetting(instance, environmentAppSettingProvider.get());
        injectAppSessionStore(instance, appSessionStoreProvider.get());
        injectAppTracker(instance, appTrackerProvider.get());
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.CheckoutLiveData.checkoutFactory")
    public static void injectCheckoutFactory(CheckoutLiveData instance,
            GetCheckoutFactory checkoutFactory) {
        instance.checkoutFactory = checkoutFactory;
    }

    /**
     * Each setter overwrites its field unconditionally. Calling injectMembers twice replaces every
     * field with fresh get() results.
     */
    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.CheckoutLiveData.languageNewAppSetting")
    public static void injectLanguageNewAppSetting(CheckoutLiveData instance,
            LanguageNewAppSetting languageNewAppSetting) {
        instance.languageNewAppSetting = languageNewAppSetting;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.CheckoutLiveData.environmentAppSetting")
    public static void injectEnvironmentAppSetting(CheckoutLiveData instance,
            EnvironmentAppSetting environmentAppSetting) {
        instance.environmentAppSetting = environmentAppSetting;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.CheckoutLiveData.appSessionStore")
    public static void injectAppSessionStore(CheckoutLiveData instance,
            AppSessionStore appSessionStore) {
        instance.appSessionStore = appSessionStore;
    }

    /**
     * With a null instance this throws a NullPointerException on the field write, after the
     * tracker provider has already been queried by the caller.
     */
    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.CheckoutLiveData.appTracker")
    public static void injectAppTracker(CheckoutLiveData instance, TrackerFacade appTracker) {
        instance.appTracker = appTracker;
    }
}
