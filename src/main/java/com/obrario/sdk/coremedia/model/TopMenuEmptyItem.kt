package com.obrario.sdk.coremedia.model

import java.io.Serializable

/**
 * This class represents an empty item inside the top menu
 */
data class TopMenuEmptyItem @JvmOverloads constructor(
        override val title: String = EMPTY_TITLE
) : TopMenuItem(title), Serializable {

    companion object {
        private const val serialVersionUID = 1062581596311617935L
        const val EMPTY_TITLE = "EMPTY"
    }
}
