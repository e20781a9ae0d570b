/*
 * Injects four dependencies into a NaptchaLiveData: a NewCaptchaFactory, a VerifyCaptchaFactory, a
 * Brand and a StoreInfo. The constructor or create captures the four Providers. injectMembers
 * resolves them in order, new-captcha factory first, and hands each value to a static setter that
 * writes the matching field.
 */
package com.dranelix.android.base.ui.livedata;

import com.dranelix.api.client.core.env.Brand;
import com.obrario.sdk.core.application.StoreInfo;
import com.obrario.wcs.session.newcaptcha.NewCaptchaFactory;
import com.obrario.wcs.session.verifycaptcha.VerifyCaptchaFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NaptchaLiveData_MembersInjector implements MembersInjector<NaptchaLiveData> {
    private final Provider<NewCaptchaFactory> newCaptchaFactoryProvider;

    private final Provider<VerifyCaptchaFactory> verifyCaptchaFactoryProvider;

    private final Provider<Brand> brandProvider;

    private final Provider<StoreInfo> storeInfoProvider;

    /**
     * The two factory Providers and the Brand and StoreInfo pair are independent. The pair matches
     * the one GdprSchemaLiveData_MembersInjector takes, but each injector asks its own Providers.
     */
    public NaptchaLiveData_MembersInjector(Provider<NewCaptchaFactory> newCaptchaFactoryProvider,
            Provider<VerifyCaptchaFactory> verifyCaptchaFactoryProvider, Provider<Brand> brandProvider,
            Provider<StoreInfo> storeInfoProvider) {
        this.newCaptchaFactoryProvider = newCaptchaFactoryProvider;
        this.verifyCaptchaFactoryProvider = verifyCaptchaFactoryProvider;
        this.brandProvider = brandProvider;
        this.storeInfoProvider = storeInfoProvider;
    }

    public static MembersInjector<NaptchaLiveData> create(Provider<NewCaptchaFactory> newCaptchaFactoryProvider,
            Provider<VerifyCaptchaFactory> verifyCaptchaFactoryProvider, Provider<Brand> brandProvider,
            Provider<StoreInfo> storeInfoProvider) {
        return new NaptchaLiveData_MembersInjector(newCaptchaFactoryProvider, verifyCaptchaFactoryProvider, brandProvider,
            storeInfoProvider);
    }

    @Override
    public void injectMembers(NaptchaLiveData instance) {
        // If verifyCaptchaFactoryProvider.get() throws, newCaptchaFactory is already set while
        // verifyCaptchaFactory, brand and storeInfo remain unassigned.
        injectNewCaptchaFactory(instance, newCaptchaFactoryProvider.get());
        injectVerifyCaptchaFactory(instance, verifyCaptchaFactoryProvider.get());
        injectBrand(instance, brandProvider.get());
        injectStoreInfo(instance, storeInfoProvider.get());
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.NaptchaLiveData.newCaptchaFactory")
    public static void injectNewCaptchaFactory(NaptchaLiveData instance,
            NewCaptchaFactory newCaptchaFactory) {
        instance.newCaptchaFactory = newCaptchaFactory;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.NaptchaLiveData.verifyCaptchaFactory")
    public static void injectVerifyCaptchaFactory(NaptchaLiveData instance,
            VerifyCaptchaFactory verifyCaptchaFactory) {
        instance.verifyCaptchaFactory = verifyCaptchaFactory;
    }

    /**
     * Same pattern as the factory setters: a direct assignment with no check on the value.
     */
    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.NaptchaLiveData.brand")
    public static void injectBrand(NaptchaLiveData instance, Brand brand) {
        instance.brand = brand;
    }

    /**
     * The annotation names NaptchaLiveData.storeInfo and ties this static method to that field.
     */
    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.NaptchaLiveData.storeInfo")
    public static void injectStoreInfo(NaptchaLiveData instance, StoreInfo storeInfo) {
        instance.storeInfo = storeInfo;
    }
}
