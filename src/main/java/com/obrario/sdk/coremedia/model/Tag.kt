package com.obrario.sdk.coremedia.model

import java.io.Serializable

/** A CMS tag: its text (for a tag type, e.g. "Segmentation") and the tags under it (its values). */
data class Tag(
    val text: String = "",
    val children: List<Tag> = emptyList()
) : Serializable
