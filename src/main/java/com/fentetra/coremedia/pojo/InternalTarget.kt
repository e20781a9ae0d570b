/*
 * Holds one link target as an immutable value for Gson, which reads the JSON key pageURL into
 * pageUrl.
 */
package com.fentetra.coremedia.pojo

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists; only key, pageUrl and
 * ynapUnclickable accept null.
 */
data class InternalTarget(
    val type: String = "",
    val key: String? = "",
    @SerializedName("pageURL") val pageUrl: String? = "",
    val storeName: String = "",
    val catalogName: String = "",
    val externalId: String = "",
    val numberOfVisibleProducts: String = "",
    val hasStock: String = "",
    val categoryLink: String = "",
    val name: String = "",
    val id: String = "",
    val ynapUnclickable: String? = "",
    val teaserTitle: String = "",
    val title: String = "",
    val locale: String = "",
    val callToActionEnabled: Boolean = false,
    val seoSegment: String = ""
)
