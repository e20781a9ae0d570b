package com.obrario.sdk.coremedia.model

import java.io.Serializable

/** A product category of the catalogue. */
data class CategoryTarget(
    override val title: String = "",
    override val callToActionEnabled: Boolean = false,
    override val seoSegment: String = "",
    val name: String = "",
    val categoryLink: String = "",
    val externalId: String = "",
    val storeName: String = "",
    val catalogName: String = "",
    val hasStock: Boolean = false,
    val numberOfVisibleProducts: Int = 0,
    val internalName: String = "",
    val text: String = "",
    val id: String = "",
    val restrictedToSegments: List<String> = emptyList(),
    val isVisible: Boolean = true,
    /** When the category may be shown, where the CMS limits it. */
    val visibility: Visibility? = null
) : Target(title, callToActionEnabled, seoSegment), Serializable
