package com.obrario.sdk.coremedia.model

import java.io.Serializable

/**
 * The entity represents the list of components on the page
 *
 * @property title Page title
 * @property lang  Page language
 * @property country Country
 * @property layoutVariant The grid on the page
 * @property mainItems List of components in the container
 */
data class ContentByPage(
    val title: String = "",
    val lang: String = "",
    val country: String = "",
    val layoutVariant: String = "",
    val mainItems: List<ContentItem> = emptyList(),
    val aboveItems: List<ContentItem> = emptyList()
) : Serializable {

    companion object {
        /**
         * Keep this value fixed, or pages serialized with the old value fail to deserialize.
         */
        private const val serialVersionUID = -862020349522975334L
    }
}
