/*
 * Sets the single content-by-page factory field of a PackagingInformationLiveData object. The
 * provider is stored at construction and queried once per injectMembers call.
 */
package com.dranelix.android.base.ui.livedata.checkout;

import com.obrario.coremedia.getcontentbypage.GetContentByPageFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PackagingInformationLiveData_MembersInjector implements MembersInjector<PackagingInformationLiveData> {
    private final Provider<GetContentByPageFactory> contentByPageFactoryProvider;

    public PackagingInformationLiveData_MembersInjector(
            Provider<GetContentByPageFactory> contentByPageFactoryProvider) {
        this.contentByPageFactoryProvider = contentByPageFactoryProvider;
    }

    public static MembersInjector<PackagingInformationLiveData> create(
            Provider<GetContentByPageFactory> contentByPageFactoryProvider) {
        return
                new PackagingInformationLiveData_MembersInjector(contentByPageFactoryProvider);
    }

    /**
     * Calls get() before the write, so with a null instance the provider runs and then the
     * assignment throws a NullPointerException.
     */
    @Override
    public void injectMembers(PackagingInformationLiveData instance) {
        injectContentByPageFactory(instance, contentByPageFactoryProvider.get());
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.PackagingInformationLiveData.contentByPageFactory")
    public static void injectContentByPageFactory(PackagingInformationLiveData instance,
            GetContentByPageFactory contentByPageFactory) {
        instance.contentByPageFactory = contentByPageFactory;
    }
}
