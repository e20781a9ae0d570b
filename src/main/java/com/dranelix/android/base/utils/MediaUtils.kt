/*
 * Turns a CMS media URL into an image-service URL that asks for a given width and output format.
 * getCoreMediaImageSphereUrl reads the extension with getMediaExtension and picks a suffix through
 * the isExtension checks. JPG and JPEG become webp at quality 65. The video types, and GIF when
 * the toggle is on, become webm. GIF with the toggle off gets no suffix, and any other type keeps
 * its own extension at quality 80. The host is then rewritten where needed, and the width and
 * suffix are appended.
 */
package com.dranelix.android.base.utils

import android.net.Uri
import com.dranelix.android.base.R
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.utils.FeatureToggleUtils
import kotlin.math.roundToInt

object MediaUtils {
    private const val EXTENSION_JPG = "JPG"
    private const val EXTENSION_JPEG = "JPEG"
    private const val EXTENSION_MP4 = "MP4"
    private const val EXTENSION_MOV = "MOV"
    private const val EXTENSION_MKV = "MKV"
    private const val EXTENSION_QT = "QT"
    const val EXTENSION_GIF = "GIF"
    private const val IMAGE_SPHERE_QUALITY_80 = "_q80"
    private const val IMAGE_SPHERE_VIDEO_EXTENSION = ".webm"
    const val IMAGE_SPHERE_QUALITY_65_EXTENSION_WEBP = "_q65.webp"
    const val IMAGE_SPHERE_MAX_WIDTH = 2000
    const val IMAGE_SPHERE_ROUND_TO = 100
    const val IMAGE_SPHERE_WIDTH_PARAM = "/w"
    private const val EMPTY_STRING = ""
    private val IMAGE_SPHERE_DOMAINS = listOf(
        "cache.shop-two.example",
        "cache.shop-one.example",
        "imagesphere",
        "www.shop-three.example/cms",
        "preprod.shop-three.example/cms",
        "www.shop-one.example/content/"
    )

    /**
     * Returns Core Media URL
     *
     * widthParam param is an optional param, do not invoke method with param and passing zero value
     */
    fun getCoreMediaImageSphereUrl(url: String?, widthParam: Int? = 0): String {
        if (url.isNullOrBlank()) {
            return EMPTY_STRING
        }
        var trimmedUrl: String = url
        val extension = getMediaExtension(trimmedUrl)
        // The width is rounded to the nearest multiple of 100 and capped at 2000, so 1234 becomes
        // 1200, while 2460 becomes 2500 and then 2000.
        val width = widthParam?.roundTo(IMAGE_SPHERE_ROUND_TO)?.coerceAtMost(IMAGE_SPHERE_MAX_WIDTH)
        val imageSphereSuffix = when {
            isExtensionJpg(extension) -> IMAGE_SPHERE_QUALITY_65_EXTENSION_WEBP
            isExtensionMp4(extension) || isExtensionMov(extension) || isExtensionMkv(extension) ||
                    isExtensionQt(extension) ||
                    (isExtensionGif(extension) && FeatureToggleUtils.enableHomepageGifToVideoConversion()) ->
                IMAGE_SPHERE_VIDEO_EXTENSION
            // A null suffix marks a GIF served as is: no width or suffix is appended later, and
            // its host can only be rewritten when the URL fails UrlUtils.isValidUrl.
            isExtensionGif(extension) && !FeatureToggleUtils.enableHomepageGifToVideoConversion() -> null
            else -> "$IMAGE_SPHERE_QUALITY_80.${extension}"
        }

        // Rewrite integration URLs and URLs outside the known image sphere domains
        if (imageSphereSuffix != null || !UrlUtils.isValidUrl(trimmedUrl)) {

            val isIntegrationUrl = trimmedUrl.startsWith("https://int.media-box.example/cms/", true)

            trimmedUrl = if (isIntegrationUrl) {
                trimmedUrl.replace(
                    "https://int.media-box.example/cms/",
                    "https://cms-int.image-service.example/cms/"
                )
            } else if (IMAGE_SPHERE_DOMAINS.none { trimmedUrl.contains(it) }) {
                // URLs on none of the known domains keep only their path, without its leading
                // slash, appended to the cms_image_sphere_prod string resource.
                val systemUrlStr = Uri.parse(trimmedUrl).path?.substring(1)
                ApplicationUtils.appContext.getString(R.string.cms_image_sphere_prod) + systemUrlStr
            } else {
                trimmedUrl
            }
        }

        if (imageSphereSuffix != null) {
            trimmedUrl = when (widthParam) {
                // Without a width, the URL gets /w0 plus its original extension, so .../photo.jpg
                // becomes .../photo.jpg/w0.jpg; with a width of 1234 the same JPG becomes
                // .../photo.jpg/w1200_q65.webp.
                null, 0 -> "$trimmedUrl${IMAGE_SPHERE_WIDTH_PARAM}0.$extension"
                else -> "$trimmedUrl$IMAGE_SPHERE_WIDTH_PARAM$width$imageSphereSuffix"
            }
        }
        return trimmedUrl
    }

    // Returns the text after the last dot of the last path segment, e.g. gif
    fun getMediaExtension(imageUrl: String): String {
        // Splits on slashes, then on dots: .../img/photo.JPG gives JPG, and a last segment with no
        // dot is returned whole.
        return imageUrl.split("/".toRegex()).last().split("\\.".toRegex()).last()
    }

    fun isExtensionGif(extension: String): Boolean {
        return extension.equals(EXTENSION_GIF, true)
    }

    fun isExtensionJpg(extension: String): Boolean {
        return extension.equals(EXTENSION_JPEG, true) ||
                extension.equals(EXTENSION_JPG, true)
    }

    fun isExtensionMp4(extension: String): Boolean {
        return extension.equals(EXTENSION_MP4, true)
    }

    fun isExtensionMov(extension: String): Boolean {
        return extension.equals(EXTENSION_MOV, true)
    }

    fun isExtensionMkv(extension: String): Boolean {
        return extension.equals(EXTENSION_MKV, true)
    }

    fun isExtensionQt(extension: String): Boolean {
        return extension.equals(EXTENSION_QT, true)
    }

    fun Int.roundTo(divisor: Int): Int {
        // roundToInt rounds halves up, so 150 rounds to 200 and 149 rounds to 100.
        return (this.toDouble() / divisor).roundToInt() * divisor
    }
}
