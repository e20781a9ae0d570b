package com.obrario.sdk.product.model

import java.io.Serializable

/** A size in one country's schema (e.g. IT: ["40"]); [selected] marks the schema the user shops in. */
data class SizeSchema(
    val country: String = "",
    val labels: List<String> = emptyList(),
    val selected: Boolean = false
) : Serializable {
    companion object {
        private const val serialVersionUID = -4021877305719468233L
    }
}
