/*
 * Serializable link-and-text pair; both fields default to empty, so it can be built with no
 * arguments.
 */
package com.obrario.sdk.coremedia.contentbypage.model

import java.io.Serializable

data class AdditionalCTA(
    val link: String = "",
    val text: String = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = 722711424425497776L
    }
}
