package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import com.dranelix.android.base.ui.base.item.ModelMapper
import com.dranelix.android.base.utils.Recommendations
import com.dranelix.android.base.utils.extensions.getSelectedColourPosition
import com.dranelix.android.base.utils.extensions.isLuxuryWatch
import com.dranelix.api.client.core.env.Brand
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.model.SkuSummary
import javax.inject.Inject

/**
 * The gallery section: one gallery per colour, the selected colour's shown; whether the
 * recommendation buttons have lists to open; luxury watches (on the brand that sells them) show
 * their videos first.
 */
class GalleryModelMapper @Inject constructor(private val brand: Brand) : ModelMapper {

    fun get(details: ProductDetails, recommendations: Map<Recommendations, List<SkuSummary>>): ProductDetailsGallery = ProductDetailsGallery(
        galleries = details.colours.map { ProductDetailsGallery.Gallery(it, details.masterCategory) },
        selectedColourPosition = details.getSelectedColourPosition(),
        hasWearItWithRecommendations = recommendations[Recommendations.WEAR_IT_WITH].orEmpty().isNotEmpty(),
        hasYouMayAlsoLikeRecommendations = recommendations[Recommendations.YOU_MAY_ALSO_LIKE].orEmpty().isNotEmpty(),
        isLuxuryWatch = brand.isMrp && details.masterCategory.isLuxuryWatch()
    )
}
