/*
 * Menu item linking to a page, with a non-null PageTarget that defaults to PageTarget() and an
 * optional picture.
 */
package com.obrario.sdk.coremedia.topmenu.model

import com.obrario.sdk.coremedia.model.PageTarget

import java.io.Serializable

data class TopMenuPageItem(override val title: String = "",
                           override val target: PageTarget = PageTarget(),
                           val picture: MenuImage? = null
) : TopMenuItem(title, target), Serializable {
    companion object {
        private const val serialVersionUID = 7800459715424768208L
    }
}
