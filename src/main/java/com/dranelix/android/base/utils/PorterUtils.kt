/*
 * Resolves CMS endpoints per environment, builds resized image URLs, encodes and decodes share
 * URLs, and routes product ids from deep links. Debug builds read the environment name from the
 * cms_environment resource, while other builds always use prod, and an unknown name throws
 * InvalidParameterException. pickImageUrl matches the ratio, picks one image type URL, and
 * getImageSphereUrl rewrites it to the image host with a width. onAddToIntercept reads both query
 * parameters through getQueryParamValue, then calls exactly one of its callbacks.
 */
package com.dranelix.android.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.annotation.Px
import com.dranelix.android.base.R
import com.dranelix.core.extensions.equalsAnyIgnoreCase
import com.dranelix.core.extensions.notEquals
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.porterdigital.EditorialItem
import java.security.InvalidParameterException
import kotlin.math.min

object PorterUtils {

    private const val PRODUCT_PID_PARAM = "productId"
    private const val PRODUCT_SKU_PARAM = "skuId"

    /**
     * A query value equal to this text, in any case, counts as missing, just like an empty one.
     */
    private const val PRODUCT_PARAM_NULL = "null"
    /**
     * Marker that getQueryParamValue returns for a missing value and onAddToIntercept tests for.
     */
    private const val PRODUCT_PARAM_INVALID = "INVALID"

    private const val HTTP_PREFIX = "http:"
    private const val HTTPS_PREFIX = "https:"

    /**
     * Each placeholder below replaces its matching text in encodeShareUrl, and decodeShareUrl
     * swaps it back.
     */
    private const val AMPERSAND_SPACES = " & "
    private const val AMPERSAND_HYPHENS = "-&-"
    private const val AMPERSAND_SPACES_SYMBOL = "::ampersand_spaces_symbol::"
    private const val AMPERSAND_HYPHENS_SYMBOL = "::ampersand_hyphens_symbol::"

    private const val HASH = "#"
    private const val HASH_SYMBOL = "::hash_symbol::"

    private const val ENVIRONMENT_LIVE = "live"
    private const val ENVIRONMENT_PROD = "prod"
    private const val ENVIRONMENT_PRELIVE = "prelive"
    private const val ENVIRONMENT_STAGING = "staging"

    @JvmStatic
    fun getCMSApiUrl(context: Context): String {

        val cmsEnv = if (ApplicationUtils.isDebug()) context.resources.getString(R.string.cms_environment) else ENVIRONMENT_PROD

        // Compares ignoring case, so "Prod" matches here, while the other environment lookups
        // compare exactly.
        return when {
            cmsEnv.equals(ENVIRONMENT_PROD, true) -> context.resources.getString(R.string.cms_api_prod)
            cmsEnv.equals(ENVIRONMENT_LIVE, true) -> context.resources.getString(R.string.cms_api_live)
            cmsEnv.equals(ENVIRONMENT_PRELIVE, true) -> context.resources.getString(R.string.cms_api_prelive)
            cmsEnv.equals(ENVIRONMENT_STAGING, true) -> context.resources.getString(R.string.cms_api_staging)
            else -> throw InvalidParameterException()
        }

    }


    private fun getImageSphere(context: Context): String {

        // Same environment choice as getCMSApiUrl, but the when below matches the exact case only.
        val cmsEnv = context.resources.getString(R.string.cms_environment).let { if (ApplicationUtils.isDebug()) it else ENVIRONMENT_PROD }

        return when (cmsEnv) {
            ENVIRONMENT_PROD -> context.resources.getString(R.string.cms_image_sphere_prod)
            ENVIRONMENT_LIVE -> context.resources.getString(R.string.cms_image_sphere_live)
            ENVIRONMENT_PRELIVE -> context.resources.getString(R.string.cms_image_sphere_prelive)
            ENVIRONMENT_STAGING -> context.resources.getString(R.string.cms_image_sphere_staging)

            else -> throw InvalidParameterException()
        }

    }



    internal fun getImageSphereUrl(context: Context, imageUrl: String?, columnsSize: Int, @Px imageSize: Int = 0): String? {

        // A null URL returns null before any parsing.
        if (imageUrl == null) return imageUrl

        val encodedURL: String = if (imageUrl.startsWith(HTTPS_PREFIX, true) || imageUrl.startsWith(HTTP_PREFIX, true))
            imageUrl
        else
            HTTPS_PREFIX + imageUrl

        //The image name
        val imagePath = imageUrl.split("/")
        // Takes the last path segment, so "//cdn/a/b/pic.jpg" gives "pic.jpg", and a trailing
        // slash gives an empty name.
        val imageName = imagePath[imagePath.size - 1]
        //Check if image is a gif
        val imageExtension = imageName.split(".")
        // Takes the text after the last dot, and a name with no dot uses the whole name as the
        // type.
        val imageType = imageExtension[imageExtension.size - 1]

        return if ("GIF".notEquals(imageType, ignoreCase = true)) {

            // A positive imageSize wins, otherwise the screen width is split across the columns,
            // then MediaUtils.roundTo(100) rounds it and the result is capped at 2000.
            val widthDesired = if (imageSize > 0) imageSize else ViewUtils.getScreenWidth(context) / columnsSize
            val widthRound = with(MediaUtils) { widthDesired.roundTo(100) }
            val width = min(widthRound, 2000)
            // Keeps only the file name, not its folders or scheme, so a width of 600 gives the
            // image host plus "pic.jpg/w600_q65.webp".
            getImageSphere(context) + imagePath[imagePath.size - 1] + "/w" + width + "_q65.webp"

        } else {
            //If image is a gif type do nothing
            encodedURL
        }
    }

    /**
     *
     * Get query parameter from uri
     *
     * @param uri deeplink uri object
     * @param paramKey query parameter key
     *
     * @return query parameter value, or INVALID if it is missing or "null", or "" if the uri has no productId
     *
     */
    private fun getQueryParamValue(uri: Uri, paramKey: String): String {
        val urlString = uri.toString()

        // Tests the whole URI text for "productId", so when it is absent even skuId is never read
        // and both lookups return "".
        return if (urlString.contains(PRODUCT_PID_PARAM)) {
            val paramValue = uri.getQueryParameter(paramKey)
            // When "productId" appears anywhere, every key yields either its value or INVALID,
            // never "".
            if (paramValue.isNullOrEmpty() || paramValue.equals(PRODUCT_PARAM_NULL, true)) {
                PRODUCT_PARAM_INVALID
            } else {
                paramValue
            }
        } else {
            ""
        }
    }


    /**
     * Looks only at the first image, and falls back to its first type when none is flagged
     * portrait.
     */
    private fun pickImagePortraitUrl(context: Context, editorialItem: EditorialItem, columnSize: Int): String? {
        return getImageSphereUrl(
                context,
                editorialItem.images.firstOrNull()?.types?.firstOrNull {it.isPortrait}?.url
                        ?: editorialItem.images.firstOrNull()?.types?.firstOrNull()?.url,
                columnSize
        )
    }

    /**
     * Same fallback as the portrait pick, but prefers the type flagged square.
     */
    private fun pickImageSquareUrl(context: Context, editorialItem: EditorialItem, columnSize: Int): String? {
        return getImageSphereUrl(
                context,
                editorialItem.images.firstOrNull()?.types?.firstOrNull { it.isSquare }?.url
                    ?: editorialItem.images.firstOrNull()?.types?.firstOrNull()?.url,
                columnSize
        )
    }

    /**
     * Reverses encodeShareUrl, and a null URL gives "".
     */
    fun decodeShareUrl(url: String?): String {
        return url?.replace(AMPERSAND_SPACES_SYMBOL, AMPERSAND_SPACES)
                ?.replace(AMPERSAND_HYPHENS_SYMBOL, AMPERSAND_HYPHENS)
                ?.replace(HASH_SYMBOL, HASH) ?: ""
    }

    /**
     * Swaps share-breaking text for placeholders: " & ", then "-&-", then every "#".
     */
    fun encodeShareUrl(url: String): String {
        return url.replace(AMPERSAND_SPACES, AMPERSAND_SPACES_SYMBOL)
                .replace(AMPERSAND_HYPHENS, AMPERSAND_HYPHENS_SYMBOL)
                .replace(HASH, HASH_SYMBOL)
    }

    /** [encodeShareUrl] in the extension form the view models call. */
    @JvmName("encodeShareUrlExtension")
    fun String.encodeShareUrl(): String = encodeShareUrl(this)

    /** [decodeShareUrl] in the extension form the view models call. */
    @JvmName("decodeShareUrlExtension")
    fun String?.decodeShareUrl(): String = decodeShareUrl(this)



    /**
     * Uses the same environment choice, with an exact-case match.
     */
    fun getCMSBaseUrl(context: Context): String {
        val cmsEnv = context.getString(R.string.cms_environment).let { if (ApplicationUtils.isDebug()) it else ENVIRONMENT_PROD }

        return when (cmsEnv) {
            ENVIRONMENT_PROD -> context.getString(R.string.cms_base_url_prod)
            ENVIRONMENT_LIVE -> context.getString(R.string.cms_base_url_live)
            ENVIRONMENT_PRELIVE -> context.getString(R.string.cms_base_url_prelive)
            ENVIRONMENT_STAGING -> context.getString(R.string.cms_base_url_staging)
            else -> throw InvalidParameterException()
        }
    }

    /**
     * Uses the same environment choice, with an exact-case match.
     */
    @SuppressLint("StringFormatInvalid")
    fun getPorterHomepageUrl(context: Context): String {
        val cmsEnv = context.resources.getString(R.string.cms_environment).let { if (ApplicationUtils.isDebug()) it else ENVIRONMENT_PROD }

        return when (cmsEnv) {
            ENVIRONMENT_PROD -> context.resources.getString(R.string.cms_url_prod)
            ENVIRONMENT_LIVE -> context.resources.getString(R.string.cms_url_live)
            ENVIRONMENT_PRELIVE -> context.resources.getString(R.string.cms_url_prelive)
            ENVIRONMENT_STAGING -> context.resources.getString(R.string.cms_url_staging)

            else -> throw InvalidParameterException()
        }
    }

    /**
     *
     * Intercept Product Id and initiate callback function
     *
     * @param uri deeplink uri object
     * @param onProductIdIntercept called with the skuId or productId if one is found
     * @param onInvalidProductId called if productId or skuId is invalid
     * @param onEmptyProductId called if no product id was found
     *
     */
    suspend fun onAddToIntercept(
        uri: Uri,
        onProductIdIntercept: suspend (productId: String) -> Unit,
        onInvalidProductId: () -> Unit,
        onEmptyProductId: () -> Unit
    ) {
        // Both lookups run first, so the branches below can compare them.
        val pidParam = getQueryParamValue(uri, PRODUCT_PID_PARAM)
        val skuParam = getQueryParamValue(uri, PRODUCT_SKU_PARAM)

        // A usable skuId wins over productId, so "?productId=1&skuId=9" passes "9".
        if (skuParam.isNotBlank() && !skuParam.equalsAnyIgnoreCase(PRODUCT_PARAM_INVALID)) {
            onProductIdIntercept.invoke(skuParam)
        } else if (pidParam.isNotBlank() && !pidParam.equalsAnyIgnoreCase(PRODUCT_PARAM_INVALID)) {
            onProductIdIntercept.invoke(pidParam)
        } else if (pidParam.equalsAnyIgnoreCase(PRODUCT_PARAM_INVALID) || skuParam.equalsAnyIgnoreCase(PRODUCT_PARAM_INVALID)) {
            onInvalidProductId.invoke()
        } else {
            onEmptyProductId.invoke()
        }
    }

    /**
     * [onAddToIntercept] for this link: [onSuccess] gets the product (or size) id, [onSelectSize]
     * runs when the link's id is the invalid marker (no size chosen yet), [onFailed] when it has none.
     */
    @JvmName("onAddToInterceptExtension")
    suspend fun Uri.onAddToIntercept(
        onSuccess: suspend (productId: String) -> Unit,
        onSelectSize: () -> Unit,
        onFailed: () -> Unit
    ) = onAddToIntercept(this, onSuccess, onSelectSize, onFailed)



    /**
     * Same fallback as the other picks, but prefers the type flagged landscape.
     */
    fun pickImageLandscapeUrl(context: Context, editorialItem: EditorialItem, columnSize: Int): String? {
        return getImageSphereUrl(
                context,
                editorialItem.images.firstOrNull()?.types?.firstOrNull { it.isLandscape }?.url
                    ?: editorialItem.images.firstOrNull()?.types?.firstOrNull()?.url,
                columnSize
        )
    }

    /**
     * Each ratio resource is parsed as a float and compared exactly, in the order square,
     * portrait, landscape. Text that is not a number throws NumberFormatException, and a ratio
     * that matches none throws IllegalStateException.
     */
    fun pickImageUrl(context: Context, editorialItem: EditorialItem, columnSize: Int, ratio: Float): String? {
        return when (ratio) {
            // Square
            context.getString(R.string.porter_digital_square_ratio).toFloat() -> {
                pickImageSquareUrl(context, editorialItem, columnSize)
            }
            // Portrait
            context.getString(R.string.porter_digital_portrait_ratio).toFloat() -> {
                pickImagePortraitUrl(context, editorialItem, columnSize)
            }
            // Landscape
            context.getString(R.string.porter_digital_landscape_ratio).toFloat() -> {
                pickImageLandscapeUrl(context, editorialItem, columnSize)

            }
            else -> throw IllegalStateException("Ratio not supported")
        }
    }
}
