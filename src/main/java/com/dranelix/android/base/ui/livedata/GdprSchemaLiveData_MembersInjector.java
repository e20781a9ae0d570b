/*
 * Supplies a GdprSchemaLiveData with three collaborators: a GetSchemaFactory, a Brand and a
 * StoreInfo. Three Providers are captured at construction. injectMembers resolves each one in turn
 * and writes it into the matching field through a static per-field setter. The setters share no
 * state and can be called one at a time.
 */
package com.dranelix.android.base.ui.livedata;

import com.dranelix.api.client.core.env.Brand;
import com.obrario.gdpr.getschema.GetSchemaFactory;
import com.obrario.sdk.core.application.StoreInfo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GdprSchemaLiveData_MembersInjector implements MembersInjector<GdprSchemaLiveData> {
    private final Provider<GetSchemaFactory> getSchemaFactoryProvider;

    private final Provider<Brand> brandProvider;

    private final Provider<StoreInfo> storeInfoProvider;

    public GdprSchemaLiveData_MembersInjector(Provider<GetSchemaFactory> getSchemaFactoryProvider,
            Provider<Brand> brandProvider, Provider<StoreInfo> storeInfoProvider) {
        this.getSchemaFactoryProvider = getSchemaFactoryProvider;
        this.brandProvider = brandProvider;
        this.storeInfoProvider = storeInfoProvider;
    }

    public static MembersInjector<GdprSchemaLiveData> create(Provider<GetSchemaFactory> getSchemaFactoryProvider,
            Provider<Brand> brandProvider, Provider<StoreInfo> storeInfoProvider) {
        return new GdprSchemaLiveData_MembersInjector(getSchemaFactoryProvider, brandProvider, storeInfoProvider);
    }

    @Override
    public void injectMembers(GdprSchemaLiveData instance) {
        // Fields are set in declaration order. If a later Provider throws, the earlier fields are
        // already assigned and the object is left partly injected; for example, a failing
        // brandProvider leaves getSchemaFactory set but brand and storeInfo unset.
        injectGetSchemaFactory(instance, getSchemaFactoryProvider.get());
        injectBrand(instance, brandProvider.get());
        injectStoreInfo(instance, storeInfoProvider.get());
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.GdprSchemaLiveData.getSchemaFactory")
    public static void injectGetSchemaFactory(GdprSchemaLiveData instance,
            GetSchemaFactory getSchemaFactory) {
        instance.getSchemaFactory = getSchemaFactory;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.GdprSchemaLiveData.brand")
    public static void injectBrand(GdprSchemaLiveData instance, Brand brand) {
        instance.brand = brand;
    }

    /**
     * Each setter carries the fully qualified name of the field it writes, which ties the method
     * to that exact field, so a rename of storeInfo must be matched here.
     */
    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.GdprSchemaLiveData.storeInfo")
    public static void injectStoreInfo(GdprSchemaLiveData instance, StoreInfo storeInfo) {
        instance.storeInfo = storeInfo;
    }
}
