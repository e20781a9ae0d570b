package com.obrario.sdk.coremedia.model

import java.io.Serializable

/**
 * This class represents a top menu item
 *
 * @property title Display title of list Item
 */
sealed class TopMenuItem(
        open val title: String = "",
        open val target: Target? = null
) : Serializable {

    companion object {
        private const val serialVersionUID = 1749958304827085321L
        /**
         * Shared empty placeholder. Because TopMenuEmptyItem is a data class, any instance titled
         * EMPTY_TITLE equals this one.
         */
        val EMPTY_TOP_MENU_ITEM = TopMenuEmptyItem()
    }
}
