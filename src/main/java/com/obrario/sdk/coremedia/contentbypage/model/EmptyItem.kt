/*
 * Placeholder item; as a data class compared by title, any EmptyItem() equals
 * ContentItem.EMPTY_ITEM.
 */
package com.obrario.sdk.coremedia.contentbypage.model

import java.io.Serializable

data class EmptyItem(override val title: String = "EMPTY_ITEM"): ContentItem(title), Serializable {

    companion object {
        private const val serialVersionUID = 4374556011046005235L
    }
}
