package com.obrario.sdk.product.model

import java.io.Serializable

/** One sizing scheme's label of a size (e.g. "IT 40"); [selected] marks the scheme shown by default. */
data class SizeSchema(val name: String = "", val value: String = "", val selected: Boolean = false) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
