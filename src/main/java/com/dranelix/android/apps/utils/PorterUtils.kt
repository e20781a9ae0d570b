package com.dranelix.android.apps.utils

import com.dranelix.android.base.R
import com.dranelix.core.utils.ApplicationUtils
import java.security.InvalidParameterException

/**
 * The app module's Porter helpers' view of the CMS and the shop: the image sphere (image host) of
 * the CMS environment in use, chosen as the base module's PorterUtils does (release builds always
 * use prod), and the shop addresses Porter's article pages sit under.
 */
object PorterUtils {

    @JvmStatic
    fun getImageSphere(): String {
        val resources = ApplicationUtils.appContext.resources
        val cmsEnv = if (ApplicationUtils.isDebug()) resources.getString(R.string.cms_environment) else "prod"

        return when (cmsEnv) {
            "prod" -> resources.getString(R.string.cms_image_sphere_prod)
            "live" -> resources.getString(R.string.cms_image_sphere_live)
            "prelive" -> resources.getString(R.string.cms_image_sphere_prelive)
            "staging" -> resources.getString(R.string.cms_image_sphere_staging)
            else -> throw InvalidParameterException()
        }
    }

    /**
     * The web shop's host, without scheme or trailing slash: Porter's pages sit under it, and the
     * article pages insert /country/language right after it.
     */
    @JvmStatic
    fun getPorterBaseUrl(): String = ApplicationUtils.appContext.getString(R.string.site_name)

    /**
     * The localised Porter address an article path ("article-<id>") is appended to.
     */
    @JvmStatic
    fun getPorterUrl(country: String, language: String): String = "https://${getPorterBaseUrl()}/$country/$language/porter/"
}
