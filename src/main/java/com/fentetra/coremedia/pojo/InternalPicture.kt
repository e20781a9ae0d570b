/*
 * Immutable picture value whose properties all default to empty text or zero, so it can be built
 * with no arguments.
 */
package com.fentetra.coremedia.pojo

data class InternalPicture(
    val type: String = "",
    val imageUrl: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val alt: String = "",
    val title: String = "",
    val locale: String = ""
)
