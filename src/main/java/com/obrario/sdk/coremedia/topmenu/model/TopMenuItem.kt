package com.obrario.sdk.coremedia.topmenu.model

import com.obrario.sdk.coremedia.model.Target

import java.io.Serializable

/**
 * Sealed base for top menu items; subclasses override title and may narrow the type of target.
 */
sealed class TopMenuItem(open val title: String = "", open val target: Target? = null) : Serializable {

    companion object {
        private const val serialVersionUID = 1749958304827085321L

        /**
         * Shared placeholder; data-class equality makes it equal to any TopMenuEmptyItem().
         */
        val EMPTY_TOP_MENU_ITEM = TopMenuEmptyItem()
    }
}
