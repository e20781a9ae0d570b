/*
 * Sealed root for page items; its companion keeps one shared EmptyItem, EMPTY_ITEM, for empty
 * slots.
 */
package com.obrario.sdk.coremedia.contentbypage.model

import java.io.Serializable

sealed class ContentItem(
        open val title: String = ""
) : Serializable {

    companion object {
        private const val serialVersionUID = 2016894083913831094L
        val EMPTY_ITEM = EmptyItem()
    }
}
