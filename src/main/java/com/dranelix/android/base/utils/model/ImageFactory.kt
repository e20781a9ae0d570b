package com.dranelix.android.base.utils.model

import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.getImageUrl
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.Image
import com.obrario.sdk.product.model.SkuSummary

/** The image addresses the screens load: product shots sized to their view, flags, CMS images. */
object ImageFactory {

    @JvmStatic
    fun getFinalImages(colour: Colour, containerWidth: Int): List<Image> = ImageUtils.getFinalImages(colour, containerWidth)

    @JvmStatic
    fun getFinalImages(skuSummary: SkuSummary, containerWidth: Int): List<Image> = ImageUtils.getFinalImages(skuSummary, containerWidth)

    @JvmStatic
    fun buildUrl(imageUrl: String): String = ImageUtils.buildUrl(imageUrl)

    @JvmStatic
    fun buildUrlFromImageTemplate(imageTemplate: String?, width: Int, shotType: String): String =
        ImageUtils.buildUrlFromImageTemplate(imageTemplate, width, shotType)

    /** The flag of the country, by its ISO code. */
    @JvmStatic
    fun buildWithCountryCode(countryCode: String): String = ImageUtils.buildUrlFromCountryCode(countryCode)

    /** A CMS image asked for at the view's width in pixels; no width (not a number) leaves the address as it is. */
    @JvmStatic
    fun buildImageUrl(imageUrl: String?, width: String): String = getImageUrl(imageUrl, width.toIntOrNull())
}
