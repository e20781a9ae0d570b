/*
 * Holds one page's content as a serializable value: page metadata strings plus two ordered lists
 * of ContentItem, mainItems and aboveItems. Every parameter has a default, so ContentByPage()
 * gives empty strings and empty lists rather than nulls.
 */
package com.obrario.sdk.coremedia.contentbypage.model

import java.io.Serializable

data class ContentByPage(val title: String = "",
                         val target: String = "",
                         val lang: String = "",
                         val country: String = "",
                         val layoutVariant: String = "",
                         val mainItems: List<ContentItem> = emptyList<ContentItem>(),
                         val aboveItems: List<ContentItem> = emptyList<ContentItem>()
) : Serializable {

    companion object {
        private const val serialVersionUID = -862020349522975334L
    }
}
