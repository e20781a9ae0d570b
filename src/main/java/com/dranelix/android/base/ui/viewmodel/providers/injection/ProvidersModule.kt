package com.dranelix.android.base.ui.viewmodel.providers.injection

import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.ui.viewmodel.providers.product_list.ProductsProvider
import com.obrario.wcs.category.getcategorykeyfortype.GetCategoryKeyForTypeFactory
import com.obrario.wcs.product.summaries.GetProductSummariesFactory
import dagger.Module
import dagger.Provides

/**
 * The product list providers. provideProductsProvider takes no arguments, so the module is built
 * with what ProductsProvider needs. The application's components do not install it: they build
 * ProductsProvider through its @Inject constructor.
 */
@Module
class ProvidersModule(
    private val productSummariesFactory: GetProductSummariesFactory,
    private val categoryKeyForTypeFactory: GetCategoryKeyForTypeFactory,
    private val appTracker: TrackerFacade
) {

    @Provides
    fun provideProductsProvider(): ProductsProvider =
        ProductsProvider(productSummariesFactory, categoryKeyForTypeFactory, appTracker)
}
