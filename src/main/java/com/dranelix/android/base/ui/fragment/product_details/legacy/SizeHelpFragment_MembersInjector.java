/*
 * Dagger members injector that fills SizeHelpFragment's two @Inject fields from providers.
 * injectMembers takes one value from each provider on every call and assigns it. The static
 * methods write the package-visible fields directly, which the shared package allows.
 */
package com.dranelix.android.base.ui.fragment.product_details.legacy;

import com.dranelix.android.base.ui.presenter.product_details.legacy.SizeHelpPresenter;
import com.dranelix.persistence.settings.SizeUnitAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SizeHelpFragment_MembersInjector implements MembersInjector<SizeHelpFragment> {
    private final Provider<SizeUnitAppSetting> sizeUnitAppSettingProvider;

    private final Provider<SizeHelpPresenter.Factory> factoryProvider;

    /**
     * Holds the providers without calling them, so no value is created until injectMembers runs.
     */
    public SizeHelpFragment_MembersInjector(Provider<SizeUnitAppSetting> sizeUnitAppSettingProvider,
                                     Provider<SizeHelpPresenter.Factory> factoryProvider) {
        this.sizeUnitAppSettingProvider = sizeUnitAppSettingProvider;
        this.factoryProvider = factoryProvider;
    }

    /**
     * Factory method matching the constructor, used by generated component code to get an
     * injector.
     */
    public static MembersInjector<SizeHelpFragment> create(Provider<SizeUnitAppSetting> sizeUnitAppSettingProvider,
                                                    Provider<SizeHelpPresenter.Factory> factoryProvider) {
        return new SizeHelpFragment_MembersInjector(sizeUnitAppSettingProvider, factoryProvider);
    }

    @Override
    public void injectMembers(SizeHelpFragment instance) {
        // The setting is assigned before the presenter factory, and a new get() is made for each
        // instance that is injected.
        injectSizeUnitAppSetting(instance, sizeUnitAppSettingProvider.get());
        injectFactory(instance, factoryProvider.get());
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_details.legacy.SizeHelpFragment.sizeUnitAppSetting")
    public static void injectSizeUnitAppSetting(SizeHelpFragment instance, SizeUnitAppSetting sizeUnitAppSetting) {
        instance.sizeUnitAppSetting = sizeUnitAppSetting;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_details.legacy.SizeHelpFragment.factory")
    public static void injectFactory(SizeHelpFragment instance, SizeHelpPresenter.Factory factory) {
        instance.factory = factory;
    }
}
