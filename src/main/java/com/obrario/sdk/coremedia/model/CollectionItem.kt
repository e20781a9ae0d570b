package com.obrario.sdk.coremedia.model

import java.io.Serializable

/** A group of CMS items shown together (carousel, banners, grid). */
data class CollectionItem(
    override val title: String = "",
    override val layoutVariant: String = "",
    override val parentLayoutVariants: List<String> = emptyList(),
    override val contentId: String = "",
    override val parentContentIds: List<String> = emptyList(),
    val layout: String = "",
    val items: List<ContentItem> = emptyList(),
    val tags: List<Tag> = emptyList(),
    val text: String = "",
    val textPlain: String = "",
    val textColor: String = "",
    val picturesAndMedia: List<PictureAndMedia> = emptyList(),
    val isPlaceholder: Boolean = false
) : ContentItem(title, layoutVariant, parentLayoutVariants, contentId, parentContentIds), Serializable
