/*
 * A serializable wrapper around a list of ShippingMethod that defaults to empty.
 */
package com.obrario.sdk.shippingdetails.model

import java.io.Serializable

data class ShippingMethods(val shippingMethods: List<ShippingMethod> = emptyList()) : Serializable {
    companion object {
        private const val serialVersionUID = 3637421086502017533L
    }
}
