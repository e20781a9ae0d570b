/*
 * Turns a product into its description section item in one pass over its colours. The injected
 * considered helper supplies the badge flag, and the selected colour position extension picks
 * which entry shows.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import com.dranelix.android.base.ui.base.item.ModelMapper
import com.dranelix.android.base.utils.extensions.getSelectedColourPosition
import com.dranelix.domain.product.ConsideredProductHelper
import com.obrario.sdk.product.model.ProductDetails
import javax.inject.Inject

/** The description section: each colour's editorial text, else the product's; the considered badge. */
class DescriptionModelMapper @Inject constructor(private val consideredProductHelper: ConsideredProductHelper) : ModelMapper {

    /**
     * A colour text that is null, empty or only whitespace falls back to the product text, and a
     * null product text becomes "". The list therefore has exactly one non-null entry per colour,
     * in colour order; e.g. colours with "Silk" and "  " give ["Silk", product text].
     */
    fun get(details: ProductDetails): ProductDetailsDescription = ProductDetailsDescription(
        descriptions = details.colours.map { it.editorialDescription?.takeIf { text -> text.isNotBlank() } ?: details.editorialDescription.orEmpty() },
        isConsidered = consideredProductHelper.hasConsideredAttribute(details.attributes),
        selectedColourPosition = details.getSelectedColourPosition()
    )
}
