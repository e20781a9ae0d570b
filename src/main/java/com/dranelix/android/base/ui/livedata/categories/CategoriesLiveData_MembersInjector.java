/*
 * Fills five dependency fields of a CategoriesLiveData object from five javax.inject Provider
 * instances. The constructor or the static create method stores the providers. Each later
 * injectMembers call asks every provider for one value and passes it to the matching static inject
 * method, which writes the field directly. The static setters can also be called alone to set a
 * single field without any provider. The target fields must be reachable from this package, since
 * they are assigned directly.
 */
package com.dranelix.android.base.ui.livedata.categories;

import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.SaleAppSetting;
import com.obrario.coremedia.getcontentbypage.GetContentByPageFactory;
import com.obrario.wcs.category.gettopcategories.GetTopCategoriesFactory;
import com.obrario.wcs.product.summaries.GetProductSummariesFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CategoriesLiveData_MembersInjector implements MembersInjector<CategoriesLiveData> {
    /**
     * Providers are held unresolved. get() runs only inside injectMembers, once per provider per
     * call, so nothing is fetched when the injector is built.
     */
    private final Provider<GetTopCategoriesFactory> categoryRequestFactoryProvider;

    private final Provider<GetProductSummariesFactory> productListRequestFactoryProvider;

    private final Provider<AppSessionStore> appSessionStoreProvider;

    private final Provider<GetContentByPageFactory> contentByPageFactoryProvider;

    private final Provider<SaleAppSetting> saleAppSettingProvider;

    /**
     * Stores the providers without null checks. A null provider fails only later, with a
     * NullPointerException when injectMembers calls get() on it.
     */
    public CategoriesLiveData_MembersInjector(
            Provider<GetTopCategoriesFactory> categoryRequestFactoryProvider,
            Provider<GetProductSummariesFactory> productListRequestFactoryProvider,
            Provider<AppSessionStore> appSessionStoreProvider,
            Provider<GetContentByPageFactory> contentByPageFactoryProvider,
            Provider<SaleAppSetting> saleAppSettingProvider) {
        this.categoryRequestFactoryProvider = categoryRequestFactoryProvider;
        this.productListRequestFactoryProvider = productListRequestFactoryProvider;
        this.appSessionStoreProvider = appSessionStoreProvider;
        this.contentByPageFactoryProvider = contentByPageFactoryProvider;
        this.saleAppSettingProvider = saleAppSettingProvider;
    }

    /**
     * Takes the same parameters in the same order as the constructor. Every provider has a
     * distinct type argument, so passing two of them in the wrong order is a compile error.
     */
    public static MembersInjector<CategoriesLiveData> create(
            Provider<GetTopCategoriesFactory> categoryRequestFactoryProvider,
            Provider<GetProductSummariesFactory> productListRequestFactoryProvider,
            Provider<AppSessionStore> appSessionStoreProvider,
            Provider<GetContentByPageFactory> contentByPageFactoryProvider,
            Provider<SaleAppSetting> saleAppSettingProvider) {
        return
                new CategoriesLiveData_MembersInjector(
                        categoryRequestFactoryProvider,
                        productListRequestFactoryProvider,
                        appSessionStoreProvider,
                        contentByPageFactoryProvider,
                        saleAppSettingProvider);
    }

    /**
     * Injects in a fixed order: top categories factory, product summaries factory, session store,
     * content-by-page factory, sale setting. If one get() throws, the fields before it are already
     * set and the ones after keep their previous values. With a null instance, the first
     * provider's get() still runs, because arguments are evaluated before the field write that
     * throws.
     */
    @Override
    public void injectMembers(CategoriesLiveData instance) {
        injectCategoryRequestFactory(instance, categoryRequestFactoryProvider.get());
        injectProductListRequestFactory(instance, productListRequestFactoryProvider.get());
        injectAppSessionStore(instance, appSessionStoreProvider.get());
        injectContentByPageFactory(instance, contentByPageFactoryProvider.get());
        injectSaleAppSetting(instance, saleAppSettingProvider.get());
    }

    /**
     * A plain field write with no null check, so passing null clears the field. The annotation
     * records the fully qualified name of the field this setter targets.
     */
    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.categories.CategoriesLiveData.categoryRequestFactory")
    public static void injectCategoryRequestFactory(CategoriesLiveData instance,
            GetTopCategoriesFactory categoryRequestFactory) {
        instance.categoryRequestFactory = categoryRequestFactory;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.categories.CategoriesLiveData.productListRequestFactory")
    public static void injectProductListRequestFactory(CategoriesLiveData instance,
            GetProductSummariesFactory productListRequestFactory) {
        instance.productListRequestFactory = productListRequestFactory;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.categories.CategoriesLiveData.appSessionStore")
    public static void injectAppSessionStore(CategoriesLiveData instance,
            AppSessionStore appSessionStore) {
        instance.appSessionStore = appSessionStore;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.categories.CategoriesLiveData.contentByPageFactory")
    public static void injectContentByPageFactory(CategoriesLiveData instance,
            GetContentByPageFactory contentByPageFactory) {
        instance.contentByPageFactory = contentByPageFactory;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.categories.CategoriesLiveData.saleAppSetting")
    public static void injectSaleAppSetting(CategoriesLiveData instance,
            SaleAppSetting saleAppSetting) {
        instance.saleAppSetting = saleAppSetting;
    }
}
