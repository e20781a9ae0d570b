/*
 * Pairs the list of top menu items with a page target; defaults make TopMenu() an empty,
 * serializable menu.
 */
package com.obrario.sdk.coremedia.topmenu.model

import com.obrario.sdk.coremedia.model.PageTarget

import java.io.Serializable

data class TopMenu(val items: List<TopMenuItem> = emptyList(),
                   val pageTarget: PageTarget = PageTarget()
) : Serializable {
    companion object {
        private const val serialVersionUID = -6462514071584703841L
    }
}
