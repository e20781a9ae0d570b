/*
 * Wraps a locale and a list of recently viewed product summaries into the recent products section
 * item.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item

import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsRecentProducts
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.model.ProductSummary
import java.util.Locale
import javax.inject.Inject

/**
 * It has no dependencies, and create takes its locale and list directly rather than a
 * ProductDetails.
 */
class RecentProductsFactory @Inject constructor() : ItemFactory<ProductDetails, ProductDetailsRecentProducts> {

    /**
     * The list is passed on as given; the caller already requires at least four entries.
     */
    fun create(locale: Locale, recentProducts: List<ProductSummary>): ProductDetailsRecentProducts = ProductDetailsRecentProducts(
        locale,
        recentProducts
    )
}
