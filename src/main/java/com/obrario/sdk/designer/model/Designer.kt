/*
 * Describes a serializable designer record; every field has a default, so an instance can be built
 * with no arguments.
 */
package com.obrario.sdk.designer.model

import java.io.Serializable

/**
 * productCounts defaults to zero on-sale and zero full-price counts.
 */
data class Designer(val id: Long = 0,
                    val label: String = "",
                    val badge: String? = null,
                    val urlKeyword: String = "",
                    val saleUrlKeyword: String = "",
                    val productCounts: ProductCounts = ProductCounts()) : Serializable {
    companion object {
        const val serialVersionUID: Long = 1244158617327123117
    }
}
