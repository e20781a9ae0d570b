package com.dranelix.android.apps.utils

import android.net.Uri
import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.porterdigital.EditorialItem

object PorterUrlUtils {

    private const val DEFAULT_SHARE_IMAGE_SIZE = 512
    private const val DEFAULT_SHARE_IMAGE_SPAN_COUNT = 1
    private const val HTTP_PREFIX = "http:"
    private const val HTTPS_PREFIX = "https:"
    private const val IMAGE_SPHERE_WIDTH_PARAM = "/w"
    private const val IMAGE_SPHERE_QUALITY_EXTENSION = "_q65.webp"
    private const val IMAGE_SPHERE_MAX_WIDTH = 2048
    private const val AMPERSAND_SPACES = " & "
    private const val AMPERSAND_SPACES_SYMBOL = "::ampersand_spaces_symbol::"
    private const val AMPERSAND_HYPHENS = "-&-"
    private const val AMPERSAND_HYPHENS_SYMBOL = "::ampersand_hyphens_symbol::"
    private const val HASH = "#"
    private const val HASH_SYMBOL = "::hash_symbol::"

    /**
     * These are appended on every buildUrl call, even if the url already carries them, so repeated
     * calls duplicate them.
     */
    @JvmStatic
    val DEFAULT_QUERY_PARAMS = arrayOf(
            "bare" to "true",
            "webview" to "true",
            "android" to "1"
    )

    /**
     * Returns a Porter url with additional query parameters
     *
     * @param url the url to build porter parameters onto
     *
     * @return url with the query parameters attached
     */
    @JvmStatic
    fun buildUrl(url: String): String {
        val uriBuilder = Uri.parse(url).buildUpon()
        DEFAULT_QUERY_PARAMS.forEach { (param, value) ->
            uriBuilder.appendQueryParameter(param, value)
        }
        return uriBuilder.build().toString()
    }

    /**
     * Returns a new image sphere url based on the device screen size.
     * GIFS are excluded from using ImageSphere
     *
     * @param url the image url to modify
     * @param spanCount the number of span't in the recycleview.
     * @param specificWidth the width to use instead of the screen based one, if positive
     *
     * @return the desired url or null if the @param url was null
     */
    @JvmStatic
    fun getImageSphereUrl(url: String?, spanCount: Int, specificWidth:Int = 0): String? {
        if (url == null) {
            return null
        }

        var finalURL = url
        if (!finalURL.startsWith(HTTPS_PREFIX, ignoreCase = true) && !finalURL.startsWith(HTTP_PREFIX, ignoreCase = true)) {
            finalURL = "$HTTPS_PREFIX$url"
        }

        // The original url is split here. Any query string stays in the last segment, so "a.gif?x"
        // has extension "gif?x" and is not treated as a GIF.
        val urlComponents = url.split("/".toRegex())
        val fileName = urlComponents[urlComponents.size - 1]
        val fileNameWithExt = fileName.split("\\.".toRegex())
        val extension = fileNameWithExt[fileNameWithExt.size - 1]

        if (!"GIF".equals(extension, ignoreCase = true)) {
            // With specificWidth zero or less, spanCount must not be zero, or the division throws.
            val desiredWidth = if (specificWidth>0) specificWidth else ViewUtils.getScreenWidth() / spanCount
            // Widths are capped at 2048, e.g. a 1080 screen with span 2 gives "/w540_q65.webp".
            val usableWidth = if (desiredWidth > IMAGE_SPHERE_MAX_WIDTH) IMAGE_SPHERE_MAX_WIDTH else desiredWidth
            // Only the text before the first dot is kept, so "a.b.jpg" becomes "a".
            finalURL = "${PorterUtils.getImageSphere()}${fileNameWithExt[0]}$IMAGE_SPHERE_WIDTH_PARAM$usableWidth$IMAGE_SPHERE_QUALITY_EXTENSION"
        }

        return finalURL
    }

    /**
     * Pick the appropriate image url given an item and a ratio
     *
     * @param item the item to modify
     * @param spanCount the number of span't in the recycleview
     * @param ratio the desired ratio
     *
     * @return the url desired or null if the @param item contains no image url
     */
    @JvmStatic
    fun pickImageUrl(item: EditorialItem, spanCount: Int, ratio: Float): String? {
        val context = NapApplication.getInstance()
        // The ratio must exactly equal one of the resource values as floats; any other value
        // throws.
        return when (ratio) {
            context.getString(R.string.porter_digital_square_ratio).toFloat() -> pickImageSquareUrl(item, spanCount)
            context.getString(R.string.porter_digital_portrait_ratio).toFloat() -> pickImagePortraitUrl(item, spanCount)
            context.getString(R.string.porter_digital_landscape_ratio).toFloat() -> pickImageLandscapeUrl(item, spanCount)
            else -> throw IllegalStateException("Ratio not supported")
        }
    }

    @JvmStatic
    fun pickImageSquareUrl(item: EditorialItem, spanCount: Int): String? {
        // Prefers the first square type of the first image, then that image's first type; with no
        // images the result is null.
        item.images.firstOrNull()?.types?.firstOrNull { it.isSquare }?.url?.let {
            return getImageSphereUrl(it, spanCount)
        }
        return getImageSphereUrl(item.images.firstOrNull()?.types?.firstOrNull()?.url, spanCount)
    }

    @JvmStatic
    fun pickImageLandscapeUrl(item: EditorialItem, spanCount: Int): String? {
        item.images.firstOrNull()?.types?.firstOrNull { it.isLandscape }?.url?.let {
            return getImageSphereUrl(it, spanCount)
        }
        return getImageSphereUrl(item.images.firstOrNull()?.types?.firstOrNull()?.url, spanCount)
    }

    @JvmStatic
    fun pickImagePortraitUrl(item: EditorialItem, spanCount: Int): String? {
        item.images.firstOrNull()?.types?.firstOrNull { it.isPortrait }?.url?.let {
            return getImageSphereUrl(it, spanCount)
        }
        return getImageSphereUrl(item.images.firstOrNull()?.types?.firstOrNull()?.url, spanCount)
    }

    /**
     * Builds and returns an image sphere image url if enabled
     *
     * @param image the image url to modify
     * @param useImageSphere the boolean that decides if the image sphere is allowed
     *
     * @return the desired url
     */
    @JvmStatic
    fun getShareImageUrl(image: String?, useImageSphere: Boolean): String? =
            if (useImageSphere) getImageSphereUrl(image, DEFAULT_SHARE_IMAGE_SPAN_COUNT, DEFAULT_SHARE_IMAGE_SIZE) else image

    /**
     * Porter shareable url doesn't work properly with certain special characters depending on the device
     * This replaces them with placeholders when creating share url
     *
     * @param url url or string to share
     * @return encoded string
     */
    @JvmStatic
    fun encodePorterShareUrl(url: String): String {
        // Decoding reverses this exactly only if the input does not already contain the
        // placeholder texts.
        return url.replace(AMPERSAND_SPACES, AMPERSAND_SPACES_SYMBOL)
                .replace(AMPERSAND_HYPHENS, AMPERSAND_HYPHENS_SYMBOL)
                .replace(HASH, HASH_SYMBOL)
    }

    /**
     * Reverts the encoding done by encodePorterShareUrl on the title to display text properly
     *
     * @param title title from the url to be share
     * @return sanitised title
     */
    @JvmStatic
    fun decodePorterShareUrl(title: String?): String {
        // Null gives an empty string, never null.
        if (title == null) return ""
        return title.replace(AMPERSAND_SPACES_SYMBOL, AMPERSAND_SPACES)
                .replace(AMPERSAND_HYPHENS_SYMBOL, AMPERSAND_HYPHENS)
                .replace(HASH_SYMBOL, HASH)
    }
}
