package com.obrario.sdk.coremedia.model

import java.io.Serializable

/** A list the CMS fills from a query (products, articles) rather than by hand. */
data class QueryListItem(
    override val title: String = "",
    override val layoutVariant: String = "",
    val items: List<ContentItem> = emptyList()
) : ContentItem(title, layoutVariant), Serializable
