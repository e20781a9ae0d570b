/*
 * Builds the analytics bundle for a product colour selection, keyed by product id with an optional
 * name, brand and colour.
 */
package com.dranelix.analytics.models.product

import android.os.Bundle
import androidx.core.os.bundleOf
import com.dranelix.analytics.models.AnalyticsParams

data class SelectPDPColourParams(
        val productID: String,
        val productName: String?,
        val productBrand: String?,
        val productColour: String?
) : AnalyticsParams {
    override fun toBundle(): Bundle {
        // The nullable fields are not mapped here, so bundleOf stores a null name, brand or colour
        // as a key that holds null.
        return bundleOf(
                "product_id" to productID,
                "product_name" to productName,
                "product_brand" to productBrand,
                "product_colour" to productColour
        )
    }
}
