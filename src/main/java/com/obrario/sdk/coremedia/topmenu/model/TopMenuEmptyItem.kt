/*
 * Placeholder menu item titled EMPTY_TITLE by default; only the title reaches the superclass, so
 * its target stays null.
 */
package com.obrario.sdk.coremedia.topmenu.model

import java.io.Serializable

data class TopMenuEmptyItem(override val title: String = EMPTY_TITLE): TopMenuItem(title),
    Serializable {
    companion object {
        private const val serialVersionUID = 1062581596311617935L
        const val EMPTY_TITLE = "EMPTY"
    }
}
