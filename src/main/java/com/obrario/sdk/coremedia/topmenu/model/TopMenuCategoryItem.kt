/*
 * Menu item pointing at a category that may hold child TopMenuItems, so menus can nest into a
 * tree.
 */
package com.obrario.sdk.coremedia.topmenu.model

import com.obrario.sdk.coremedia.model.CategoryTarget

import java.io.Serializable

data class TopMenuCategoryItem(override val title: String = "",
                               override val target: CategoryTarget? = null,
                               val items: List<TopMenuItem>? = null
) : TopMenuItem(title, target), Serializable {
    companion object {
        private const val serialVersionUID = 1749958304827085321L
    }
}
