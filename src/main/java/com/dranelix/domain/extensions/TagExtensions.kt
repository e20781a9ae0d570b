package com.dranelix.domain.extensions

import com.obrario.sdk.coremedia.model.Tag

/** The CMS tag type whose values name the customer segments an item is meant for. */
private const val SEGMENTATION_TAG = "Segmentation"

/** Whether the tag is the segmentation tag type. */
val Tag.isSegmentationTag: Boolean
    get() = text.equals(SEGMENTATION_TAG, ignoreCase = true)

/** The segments the tags name: the values (children) of the segmentation tags, in order. */
fun List<Tag>.getTagSegmentationValues(): List<String> =
    filter { it.isSegmentationTag }.flatMap { tag -> tag.children.map { it.text } }.filter { it.isNotBlank() }
