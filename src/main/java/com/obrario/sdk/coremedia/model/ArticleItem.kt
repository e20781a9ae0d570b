package com.obrario.sdk.coremedia.model

import java.io.Serializable

/** An editorial article linked from a CMS page. */
data class ArticleItem(
    override val title: String = "",
    override val layoutVariant: String = "",
    val teaserText: String = "",
    val href: String = "",
    val picturesAndMedia: List<PictureAndMedia> = emptyList(),
    /** Stands in for an article while the page loads. */
    val isPlaceholder: Boolean = false
) : ContentItem(title, layoutVariant), Serializable
