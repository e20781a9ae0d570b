/*
 * One menu entry that can nest child entries of the same type; its type is declared non-null.
 */
package com.obrario.coremedia.model

data class InternalTopMenuItem(
    val type: String = "",
    val target: InternalTarget? = null,
    val items: List<InternalTopMenuItem>? = listOf(),
    val picture: InternalPageItem? = null,
    val title: String? = null,
    val locale: String? = null
)
