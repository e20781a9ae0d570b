/*
 * Holds one top menu's type, target and nested items, with a default value for every field.
 */
package com.fentetra.coremedia.topmenu.pojo

import com.fentetra.coremedia.pojo.InternalTarget

data class InternalTopMenu(
    val type : String = "",
    val target : InternalTarget = InternalTarget(),
    val items: List<InternalTopMenuItem> = emptyList()
)
