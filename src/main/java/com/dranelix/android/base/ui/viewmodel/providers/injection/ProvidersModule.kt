package com.dranelix.android.base.ui.viewmodel.providers.injection

import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.ui.viewmodel.providers.product_list.ProductsProvider
import com.obrario.wcs.category.getcategorykeyfortype.GetCategoryKeyForTypeFactory
import com.obrario.wcs.product.summaries.GetProductSummariesFactory
import dagger.Module
import dagger.Provides

/** The product list providers. */
@Module
class ProvidersModule {

    @Provides
    fun provideProductsProvider(
        productSummariesFactory: GetProductSummariesFactory,
        categoryKeyForTypeFactory: GetCategoryKeyForTypeFactory,
        appTracker: TrackerFacade
    ): ProductsProvider = ProductsProvider(productSummariesFactory, categoryKeyForTypeFactory, appTracker)
}
