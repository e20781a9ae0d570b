package com.obrario.sdk.coremedia.model

import java.io.Serializable

/** A CMS page found by its URL. */
data class ContentPage(
    val title: String = "",
    val layoutVariant: String = "",
    val items: List<ContentItem> = emptyList()
) : Serializable
