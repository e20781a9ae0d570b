package com.dranelix.android.base.utils

import android.net.Uri
import com.dranelix.android.base.utils.extensions.appendLegacyDefaultParams
import com.dranelix.core.utils.ApplicationUtils

/**
 * The CMS (Porter) addresses the web views open: the environment's base and homepage URLs, the
 * query parameters the web view pages need, and the share links' encoding.
 */
object CMSUrlUtils {

    private const val DEFAULT_SHARE_IMAGE_SIZE = 512
    private const val DEFAULT_SHARE_IMAGE_SPAN_COUNT = 1

    /** The URL with the in-app page parameters appended. */
    @JvmStatic
    fun buildUrl(url: String): String = Uri.parse(url).appendLegacyDefaultParams().toString()

    /** The in-app page parameters the URL does not carry yet are appended; the others are kept. */
    @JvmStatic
    fun appendLegacyDefaultParams(url: String): String = Uri.parse(url).appendLegacyDefaultParams().toString()

    @JvmStatic
    fun getCMSBaseUrl(): String = PorterUtils.getCMSBaseUrl(ApplicationUtils.appContext)

    @JvmStatic
    fun getPorterHomepageUrl(): String = PorterUtils.getPorterHomepageUrl(ApplicationUtils.appContext)

    @JvmStatic
    fun encodeShareUrl(url: String): String = PorterUtils.encodeShareUrl(url)

    @JvmStatic
    fun decodeShareUrl(url: String?): String = PorterUtils.decodeShareUrl(url)

    /** The shared image, through the image service at share size where that is allowed. */
    @JvmStatic
    fun getShareImageUrl(image: String?, useImageSphere: Boolean): String? =
        if (useImageSphere) PorterUtils.getImageSphereUrl(ApplicationUtils.appContext, image,
            DEFAULT_SHARE_IMAGE_SPAN_COUNT, DEFAULT_SHARE_IMAGE_SIZE) else image
}
