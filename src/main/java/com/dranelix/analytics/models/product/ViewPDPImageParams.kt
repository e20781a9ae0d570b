/*
 * Builds the analytics bundle for viewing a product image, carrying product id, name and brand.
 */
package com.dranelix.analytics.models.product

import android.os.Bundle
import androidx.core.os.bundleOf
import com.dranelix.analytics.models.AnalyticsParams

data class ViewPDPImageParams(
        val productID: String,
        val productName: String?,
        val productBrand: String?
) : AnalyticsParams {
    override fun toBundle(): Bundle {
        // productID cannot be null, while a null name or brand still adds its key, holding null.
        return bundleOf(
                "product_id" to productID,
                "product_name" to productName,
                "product_brand" to productBrand
        )
    }
}
