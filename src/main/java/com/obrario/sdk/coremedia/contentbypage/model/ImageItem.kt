/*
 * Image item with a URL and integer width and height, defaulting to empty strings and 0. Data
 * class equality compares all four fields, title included.
 */
package com.obrario.sdk.coremedia.contentbypage.model

import java.io.Serializable

data class ImageItem(
        override val title: String = "",
        val imageUrl: String = "",
        val width: Int = 0,
        val height: Int = 0):

        ContentItem(title), Serializable {

    companion object {
        private const val serialVersionUID = -8908052196045024751L
    }
}
