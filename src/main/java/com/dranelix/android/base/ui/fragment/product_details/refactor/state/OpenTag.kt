/*
 * Event subtype of SectionEvents that carries the Category it concerns.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.state

import com.obrario.sdk.product.model.Category

data class OpenTag(
    val category: Category
) : SectionEvents()
