/*
 * Wraps a list of top menus, empty by default.
 */
package com.fentetra.coremedia.topmenu.pojo

data class InternalTopMenuResponse(
    val topMenu: List<InternalTopMenu> = emptyList()
)
