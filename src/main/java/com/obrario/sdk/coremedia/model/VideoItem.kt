package com.obrario.sdk.coremedia.model

import java.io.Serializable

/** A video placed on a CMS page. */
data class VideoItem(
    override val title: String = "",
    override val layoutVariant: String = "",
    val videoUrl: String = "",
    val pictureUrl: String = ""
) : ContentItem(title, layoutVariant), Serializable
