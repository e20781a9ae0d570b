/*
 * One value of an Attribute: its identifier, label and optional unit of measurement.
 */
package com.obrario.sdk.product.model

import java.io.Serializable

data class AttributeValue(
    val identifier: String? = null,
    val label: String? = null,
    val unitOfMeasurement: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -1529084631771200862L
    }
}
