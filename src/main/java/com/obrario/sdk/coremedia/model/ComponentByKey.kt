package com.obrario.sdk.coremedia.model

import java.io.Serializable

/** A CMS component found by its key. */
data class ComponentByKey(
    val key: String = "",
    val items: List<ContentItem> = emptyList()
) : Serializable
