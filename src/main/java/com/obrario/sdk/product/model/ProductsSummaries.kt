/*
 * Pairs a count with a list of product summaries as serializable data; neither field has a
 * default.
 */
package com.obrario.sdk.product.model

import java.io.Serializable

data class  ProductsSummaries(val count: Int, val products: List<ProductSummary>) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 733131151829923416
    }
}
