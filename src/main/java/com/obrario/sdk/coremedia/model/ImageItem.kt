package com.obrario.sdk.coremedia.model

import java.io.Serializable

/** A picture placed on a CMS page. */
data class ImageItem(
    override val title: String = "",
    override val layoutVariant: String = "",
    val imageUrl: String = "",
    val view: String = "",
    val width: Int = 0,
    val height: Int = 0
) : ContentItem(title, layoutVariant), Serializable
