/*
 * Builds a core media image URL through MediaUtils using the preferred size.
 */
package com.dranelix.android.base.utils

fun getCoreMediaImageUrl(imageUrl: String, preferredSize: Int, environment: String): String {
    return MediaUtils.getCoreMediaImageSphereUrl(imageUrl, preferredSize)
}
