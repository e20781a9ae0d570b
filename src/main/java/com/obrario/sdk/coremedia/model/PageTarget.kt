package com.obrario.sdk.coremedia.model

import java.io.Serializable

/** Another CMS page, by key and URL. */
data class PageTarget(
    override val title: String = "",
    override val callToActionEnabled: Boolean = false,
    override val seoSegment: String = "",
    val key: String = "",
    val pageUrl: String = ""
) : Target(title, callToActionEnabled, seoSegment), Serializable
