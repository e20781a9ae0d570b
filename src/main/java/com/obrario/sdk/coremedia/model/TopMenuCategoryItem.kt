package com.obrario.sdk.coremedia.model

import java.io.Serializable

/**
 * This class represents a category inside the top menu
 *
 * @property items The menu items nested under this category
 */
data class TopMenuCategoryItem(
        override val title: String = "",
        override val target: CategoryTarget? = null,
        val items: List<TopMenuItem> = emptyList()
) : TopMenuItem(title, target), Serializable {

    companion object {
        /**
         * Version ID. Serializing this item also writes every nested TopMenuItem, so a whole menu
         * tree travels as one object graph.
         */
        private const val serialVersionUID = 1749958304827085321L
    }
}
