package com.obrario.sdk.product.model

import java.io.Serializable

/** A product or category attribute: what it is ([identifier], [label]) and its values. */
data class Attribute(
    val identifier: String? = null,
    val label: String? = null,
    val values: List<AttributeValue> = emptyList()
) : Serializable {
    companion object {
        private const val serialVersionUID = 8243016539247861093L
    }
}
