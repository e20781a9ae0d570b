/*
 * Fills the seven injectable fields of a ProductListOldFragment from providers held by this
 * injector. The providers are typed as Object, so injectMembers casts each value to its field type
 * before passing it to the matching static setter. Each setter writes one field directly, so those
 * fields cannot be private. Each injectMembers call asks every provider for a fresh value once, in
 * the fixed order tracker, user setting, catalog setting, brand, products provider, placeholder
 * provider, tablet flag. The setters are public and static, so the fragment can also be filled
 * field by field without an injector instance.
 */
package com.dranelix.android.base.ui.fragment.product_list;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.viewmodel.providers.product_list.ProductsPlaceholderProvider;
import com.dranelix.android.base.ui.viewmodel.providers.product_list.ProductsProvider;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.persistence.settings.CatalogAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Records that a javax.inject.Named qualifier takes part in the bindings this injector reads.
 */
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked"
})
public final class ProductListOldFragment_MembersInjector implements MembersInjector<ProductListOldFragment> {
    // Supplies the TrackerFacade assigned to appTracker; like every provider here it is read only
    // inside injectMembers.
    private final Provider<Object> appTrackerProvider;

    private final Provider<Object> userAppSettingProvider;

    private final Provider<Object> catalogAppSettingProvider;

    private final Provider<Object> brandProvider;

    private final Provider<Object> productsProvider;

    private final Provider<Object> productsPlaceholderProvider;

    // Supplies a Boolean that is unboxed into the primitive isTablet field.
    private final Provider<Object> isTabletProvider;

    // Keeps the seven providers in the same order that create and injectMembers use; nothing is
    // fetched until injectMembers runs.
    public ProductListOldFragment_MembersInjector(Provider<Object> appTrackerProvider,
        Provider<Object> userAppSettingProvider, Provider<Object> catalogAppSettingProvider,
        Provider<Object> brandProvider, Provider<Object> productsProvider,
        Provider<Object> productsPlaceholderProvider, Provider<Object> isTabletProvider) {
        this.appTrackerProvider = appTrackerProvider;
        this.userAppSettingProvider = userAppSettingProvider;
        this.catalogAppSettingProvider = catalogAppSettingProvider;
        this.brandProvider = brandProvider;
        this.productsProvider = productsProvider;
        this.productsPlaceholderProvider = productsPlaceholderProvider;
        this.isTabletProvider = isTabletProvider;
    }

    // Static entry point that builds the injector; it does no validation, so a null provider fails
    // only later, when injectMembers calls get on it.
    public static MembersInjector<ProductListOldFragment> create(
            Provider<Object> appTrackerProvider, Provider<Object> userAppSettingProvider,
            Provider<Object> catalogAppSettingProvider, Provider<Object> brandProvider,
            Provider<Object> productsProvider, Provider<Object> productsPlaceholderProvider,
            Provider<Object> isTabletProvider) {
        return new ProductListOldFragment_MembersInjector(appTrackerProvider, userAppSettingProvider, catalogAppSettingProvider, brandProvider, productsProvider, productsPlaceholderProvider, isTabletProvider);
    }

    // If a provider returns an object of the wrong type, the cast throws ClassCastException and
    // the fields after it stay unset, because the writes happen one by one.
    @Override
    public void injectMembers(ProductListOldFragment instance) {
        injectAppTracker(instance, (TrackerFacade) appTrackerProvider.get());
        injectUserAppSetting(instance, (UserAppSetting) userAppSettingProvider.get());
        injectCatalogAppSetting(instance, (CatalogAppSetting) catalogAppSettingProvider.get());
        injectBrand(instance, (Brand) brandProvider.get());
        injectProductsProvider(instance, (ProductsProvider) productsProvider.get());
        injectProductsPlaceholderProvider(instance, (ProductsPlaceholderProvider) productsPlaceholderProvider.get());
        // The Boolean is unboxed for the boolean parameter, so a null from the provider throws
        // NullPointerException here.
        injectIsTablet(instance, (Boolean) isTabletProvider.get());
    }

    // The signature annotation names the exact field this setter writes, matching the plain
    // assignment below.
    @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_list.ProductListOldFragment.appTracker")
    public static void injectAppTracker(ProductListOldFragment instance, TrackerFacade appTracker) {
        instance.appTracker = appTracker;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_list.ProductListOldFragment.userAppSetting")
    public static void injectUserAppSetting(ProductListOldFragment instance,
            UserAppSetting userAppSetting) {
        instance.userAppSetting = userAppSetting;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_list.ProductListOldFragment.catalogAppSetting")
    public static void injectCatalogAppSetting(ProductListOldFragment instance,
            CatalogAppSetting catalogAppSetting) {
        instance.catalogAppSetting = catalogAppSetting;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_list.ProductListOldFragment.brand")
    public static void injectBrand(ProductListOldFragment instance, Brand brand) {
        instance.brand = brand;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_list.ProductListOldFragment.productsProvider")
    public static void injectProductsProvider(ProductListOldFragment instance,
            ProductsProvider productsProvider) {
        instance.productsProvider = productsProvider;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_list.ProductListOldFragment.productsPlaceholderProvider")
    public static void injectProductsPlaceholderProvider(ProductListOldFragment instance,
            ProductsPlaceholderProvider productsPlaceholderProvider) {
        instance.productsPlaceholderProvider = productsPlaceholderProvider;
    }

    // Takes a primitive, so callers outside injectMembers must pass a real true or false.
    @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_list.ProductListOldFragment.isTablet")
    public static void injectIsTablet(ProductListOldFragment instance, boolean isTablet) {
        instance.isTablet = isTablet;
    }
}
