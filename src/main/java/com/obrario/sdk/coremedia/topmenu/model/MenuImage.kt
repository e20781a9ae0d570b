/*
 * Holds a menu image URL with its width and height, defaulting to empty and zero; being no data
 * class, it compares by identity.
 */
package com.obrario.sdk.coremedia.topmenu.model

import java.io.Serializable

class MenuImage(val imageUrl: String = "",
                val width : Int = 0,
                val height: Int = 0
) : Serializable {
    companion object {
        private const val serialVersionUID = -8423273950908409542L
    }
}
