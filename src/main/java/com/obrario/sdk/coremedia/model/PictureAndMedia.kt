package com.obrario.sdk.coremedia.model

import java.io.Serializable

/** A picture (or video poster) of a CMS item. */
data class PictureAndMedia(
    val imageUrl: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val alt: String = ""
) : Serializable
