/*
 * Turns the recommendations map into recommendations section items by delegating all the work to
 * RecommendationsModelMapper.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item

import javax.inject.Inject
import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsRecommendations
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.RecommendationsModelMapper
import com.dranelix.android.base.utils.Recommendations
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.model.SkuSummary
import java.util.HashMap

class RecommendationsFactory @Inject constructor(
        private val mapper: RecommendationsModelMapper
        ) : ItemFactory<ProductDetails, ProductDetailsRecommendations> {

    /**
     * Returns a list rather than a single item, and ProductDetailsSectionFactory appends every
     * entry of it. The factory adds no logic beyond what the mapper returns for the map.
     */
    fun create(input: HashMap<Recommendations, List<SkuSummary>>): List<ProductDetailsRecommendations> = mapper.get(input)
}
