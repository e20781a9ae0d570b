package com.obrario.sdk.coremedia.model

import java.io.Serializable

/** Where tapping a CMS item leads; a target may also stand in a page's list of items. */
abstract class Target(
    override val title: String = "",
    open val callToActionEnabled: Boolean = false,
    open val seoSegment: String = ""
) : ContentItem(title), Serializable {
    companion object {
        private const val serialVersionUID = 3300467204133209785L
        val EMPTY_TARGET: Target = PlaceholderTarget()
    }
}
