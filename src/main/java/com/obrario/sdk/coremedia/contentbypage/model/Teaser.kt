package com.obrario.sdk.coremedia.contentbypage.model

import java.io.Serializable

/**
 * Passes only the title to ContentItem for every teaser, including subclasses.
 */
open class Teaser(
    override val title: String = "",
    open val callToActionEnabled:Boolean = false
): ContentItem(title),Serializable {
    companion object {
        private const val serialVersionUID = 4324556011046005235L
    }
}
