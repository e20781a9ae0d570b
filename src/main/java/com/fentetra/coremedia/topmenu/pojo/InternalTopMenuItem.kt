package com.fentetra.coremedia.topmenu.pojo

import com.fentetra.coremedia.pojo.InternalPicture
import com.fentetra.coremedia.pojo.InternalTarget

/**
 * Items nest recursively; target, picture, title and locale may be null, while items are read only
 * through getItems.
 */
data class InternalTopMenuItem(
    val type : String = "",
    val target : InternalTarget? = null,
    private val items: List<InternalTopMenuItem>? = emptyList(),
    val picture : InternalPicture? = null,
    val title: String? = null,
    val locale: String? = null
) {
    // The raw list may be null after deserialization; expose an empty list instead.
    fun getItems(): List<InternalTopMenuItem> = items ?: emptyList()
}
