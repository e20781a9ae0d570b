package com.obrario.sdk.coremedia.model

import java.io.Serializable

/** A target of a type the app does not open, by its id and layout variant (a promo code to copy, a subcategory page). */
data class PlaceholderTarget(
    override val title: String = "",
    override val callToActionEnabled: Boolean = false,
    override val seoSegment: String = "",
    override val layoutVariant: String = "",
    val id: String = ""
) : Target(title, callToActionEnabled, seoSegment), Serializable
