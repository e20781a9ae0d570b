package com.obrario.sdk.coremedia.model

import java.io.Serializable

/**
 * This class represents a generic Teaser for Coremedia Content Queries
 *
 * @property layoutVariant The layout variant used to render this teaser
 */
sealed class Teaser(
        override val title: String = "",
        override val layoutVariant: String = "",
        open val callToActionEnabled: Boolean = false
) : ContentItem(title, layoutVariant), Serializable {

    companion object {
        /**
         * Version ID for the sealed base. Changing it also breaks deserializing earlier serialized
         * subclasses such as ProductTeaser.
         */
        private const val serialVersionUID = 4324556011046005235L
    }
}
