/*
 * Holds a serializable top-menu entry with an optional picture; title and target are passed to the
 * TopMenuItem constructor.
 */
package com.obrario.sdk.coremedia.model

import java.io.Serializable

data class TopMenuPageItem (
        override val title: String = "",
        override val target: PageTarget? = null,
        val picture:MenuImage? = null): TopMenuItem(title, target), Serializable {
    companion object {
        private const val serialVersionUID: Long = 7800459715424768208
    }
}
