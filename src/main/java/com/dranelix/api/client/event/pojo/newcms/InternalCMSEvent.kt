/*
 * Holds one CMS entry as Gson maps it from JSON. A list that is absent or null in the JSON leaves
 * its underscore-prefixed backing property null, and the read-only accessors below turn that null
 * into an empty list, so callers can iterate without null checks.
 */
package com.dranelix.api.client.event.pojo.newcms

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * JSON Object for the deserialized cms details
 *
 */
data class InternalCMSEvent(

        var type: String? = null,
        var position: Int = 0,
        var link: String? = null,
        @SerializedName("images")
        var _images: List<InternalImage>? = null,
        var title: String? = null,
        var subtitle: String? = null,
        var minimumAppVersion: String? = null,
        var maximumAppVersion: String? = null,
        @SerializedName("idiom")
        var _idiom: List<String>? = null,
        @SerializedName("platform")
        var _platform: List<String>? = null,
        var startDate: Date? = null,
        var endDate: Date? = null,
        var designerPreRegDetails: InternalCMSDesignerPreRegDetails? = null,
        @SerializedName("webContentURL")
        var webContentUrl: String? = null
) {
    /**
     * Computed on each read, so a later write to _images shows up here.
     */
    val images: List<InternalImage>
        get() = _images ?: emptyList()
    val idiom: List<String>
        get() = _idiom ?: emptyList()
    val platform: List<String>
        get() = _platform ?: emptyList()
}
