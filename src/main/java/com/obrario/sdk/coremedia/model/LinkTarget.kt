package com.obrario.sdk.coremedia.model

import java.io.Serializable

/** A plain link. */
data class LinkTarget(
    override val title: String = "",
    val href: String = "",
    val teaserTextPlain: String = "",
    override val callToActionEnabled: Boolean = false,
    override val seoSegment: String = ""
) : Target(title, callToActionEnabled, seoSegment), Serializable
