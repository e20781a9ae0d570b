/*
 * Serializable content item holding child items. Only the title is passed to the ContentItem base,
 * and items defaults to empty.
 */
package com.obrario.sdk.coremedia.contentbypage.model

import java.io.Serializable

data class CollectionItem(override val title: String = "",
                          val items: List<ContentItem> = emptyList()) : ContentItem(title = title), Serializable {
    companion object {
        private const val serialVersionUID = -8908052196045024721L
    }
}
