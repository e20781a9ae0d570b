package com.obrario.sdk.coremedia.model

import java.io.Serializable

/** Where tapping a CMS item leads. */
abstract class Target(
    open val title: String = "",
    open val callToActionEnabled: Boolean = false,
    open val seoSegment: String = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = 3300467204133209785L
        val EMPTY_TARGET: Target = PlaceholderTarget()
    }
}
