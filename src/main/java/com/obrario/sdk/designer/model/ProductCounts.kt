/*
 * Holds on-sale and full-price product counts, both defaulting to zero, as serializable data.
 */
package com.obrario.sdk.designer.model

import java.io.Serializable

data class ProductCounts(val onSale: Int = 0, val fullPrice: Int = 0): Serializable {
    companion object {
        private const val serialVersionUID: Long = 1212320503626438232
    }
}
