package com.obrario.sdk.coremedia.model

import java.io.Serializable

/** A reusable CMS component, looked up by its key. */
data class ComponentItem(
    override val title: String = "",
    override val layoutVariant: String = "",
    val key: String = "",
    val items: List<ContentItem> = emptyList()
) : ContentItem(title, layoutVariant), Serializable
