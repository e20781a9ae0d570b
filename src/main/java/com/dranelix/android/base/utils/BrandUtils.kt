package com.dranelix.android.base.utils

fun getCoreMediaImageUrl(imageUrl: String, preferredSize: Int, environment: String): String {
    return CMSUrlUtils.getCoreMediaImageSphereUrl(imageUrl, preferredSize)
}
