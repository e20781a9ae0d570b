/*
 * Serializable results of a visual search: the image searched with and its matches, each with a
 * part number, a score and an optional product summary.
 */
package com.obrario.retina.model

import com.obrario.sdk.product.model.ProductSummary
import java.io.Serializable

/** Products that look like the picture searched with, best match first. */
data class VisualSearchResults(val imageUrl: String? = null, val results: List<VisualSearchResult> = emptyList()) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps stored instances readable after compatible changes to the
         * class.
         */
        private const val serialVersionUID = 3009584736104628841L
    }
}

data class VisualSearchResult(val partNumber: String = "", val score: Double = 0.0, val product: ProductSummary? = null) : Serializable {
    companion object {
        private const val serialVersionUID = -5870926631009873401L
    }
}
