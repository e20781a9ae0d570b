/*
 * Fills in two fields of an existing ProductsProvider: a GetProductSummariesFactory and a
 * GetCategoryKeyForTypeFactory, each resolved from its own Provider when injectMembers runs. The
 * constructor and create take the summaries provider first and the category key provider second,
 * which is the reverse of the field declaration order. The two static setters let code inject one
 * field at a time without building this injector.
 */
package com.dranelix.android.base.ui.viewmodel.providers.product_list;

import com.obrario.wcs.category.getcategorykeyfortype.GetCategoryKeyForTypeFactory;
import com.obrario.wcs.product.summaries.GetProductSummariesFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProductsProvider_MembersInjector implements MembersInjector<ProductsProvider> {
    private final Provider<GetCategoryKeyForTypeFactory> categoryKeyForTypeFactoryProvider;
    private final Provider<GetProductSummariesFactory> productSummariesFactoryProvider;

    /**
     * Because the two Provider type arguments differ, passing them in the wrong order is a compile
     * error rather than a silent mix-up.
     */
    public ProductsProvider_MembersInjector(Provider<GetProductSummariesFactory> productSummariesFactoryProvider, Provider<GetCategoryKeyForTypeFactory> categoryKeyForTypeFactoryProvider) {
        this.productSummariesFactoryProvider = productSummariesFactoryProvider;
        this.categoryKeyForTypeFactoryProvider = categoryKeyForTypeFactoryProvider;
    }

    public static MembersInjector<ProductsProvider> create(Provider<GetProductSummariesFactory> productSummariesFactoryProvider, Provider<GetCategoryKeyForTypeFactory> categoryKeyForTypeFactoryProvider) {
        return new ProductsProvider_MembersInjector(productSummariesFactoryProvider, categoryKeyForTypeFactoryProvider);
    }

    /**
     * Each static setter assigns one non-private field directly; the annotation names that field
     * so it can be matched to the ProductsProvider declaration.
     */
    @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.providers.product_list.ProductsProvider.categoryKeyForTypeFactory")
    public static void injectCategoryKeyForTypeFactory(ProductsProvider instance, GetCategoryKeyForTypeFactory categoryKeyForTypeFactory) {
        instance.categoryKeyForTypeFactory = categoryKeyForTypeFactory;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.providers.product_list.ProductsProvider.productSummariesFactory")
    public static void injectProductSummariesFactory(ProductsProvider instance, GetProductSummariesFactory productSummariesFactory) {
        instance.productSummariesFactory = productSummariesFactory;
    }

    /**
     * Summaries are injected first, then the category key; if the second get throws, the instance
     * is left with only the summaries field set, because the first assignment has already
     * happened.
     */
    public void injectMembers(ProductsProvider instance) {
        injectProductSummariesFactory(instance, this.productSummariesFactoryProvider.get());
        injectCategoryKeyForTypeFactory(instance, this.categoryKeyForTypeFactoryProvider.get());
    }
}
