package com.dranelix.android.base.ui.model.pojo

import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.extensions.getVideoUrl
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.Image
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.model.Video
import java.io.Serializable

/**
 * A product as its gallery shows it in one colour: the colour's pictures, sized for a gallery
 * [width] pixels wide, and the product's videos (the colour's own video when the product lists none).
 */
class FilteredProductDetails(productDetails: ProductDetails, colour: Colour, width: Int) : Serializable {

    val images: List<Image> = ImageUtils.getFinalImages(colour, width)

    val videos: List<Video> = productDetails.videos.ifEmpty {
        listOfNotNull(colour.getVideoUrl().takeIf { it.isNotEmpty() }?.let { Video(url = it) })
    }

    companion object {
        private const val serialVersionUID = 2187465093317520641L
    }
}
