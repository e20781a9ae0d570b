/*
 * Builds the gallery section from a product and its recommendation lists through
 * GalleryModelMapper. It also hands out the shared gallery placeholder object for the same slot.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item

import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.GalleryModelMapper
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsGallery
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsGalleryPlaceholder
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsItem
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.utils.Recommendations
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.model.SkuSummary
import java.util.HashMap
import javax.inject.Inject

class GalleryFactory @Inject constructor(private val mapper: GalleryModelMapper) : ItemFactory<ProductDetails, ProductDetailsGallery> {

    /**
     * The map of SkuSummary lists, keyed by Recommendations, goes to the mapper as the same
     * instance. An empty map is passed on as is, so the mapper decides what a gallery with no
     * recommendations looks like.
     */
    fun create(input: ProductDetails, recommendations: HashMap<Recommendations, List<SkuSummary>>): ProductDetailsGallery =
        mapper.get(input, recommendations)

    /**
     * Returns the same object on each call; it needs neither a product nor recommendations.
     */
    fun createPlaceholder(): ProductDetailsItem<ViewHolderListener<SectionEvents>> = ProductDetailsGalleryPlaceholder
}
