/*
 * One CMS image; types falls back to an empty list when the JSON gives none.
 */
package com.dranelix.api.client.event.pojo.newcms

import com.google.gson.annotations.SerializedName

data class InternalImage(
        @SerializedName("types")
        var _types: List<InternalImageType>? = null,
        var caption: String? = null,
        var alt: String? = null,
        var link: String? = null
) {
    val types: List<InternalImageType>
        get() = _types ?: emptyList()
}
