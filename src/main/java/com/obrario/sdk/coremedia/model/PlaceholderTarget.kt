package com.obrario.sdk.coremedia.model

import java.io.Serializable

/** A target of a type the app does not open. */
data class PlaceholderTarget(
    override val title: String = "",
    override val callToActionEnabled: Boolean = false,
    override val seoSegment: String = ""
) : Target(title, callToActionEnabled, seoSegment), Serializable
