/*
 * Holds one extra call-to-action as a link and its display text.
 */
package com.fentetra.coremedia.contentbypage.pojo

data class InternalAdditionalCTA(
        val link: String,
        val text: String
)
