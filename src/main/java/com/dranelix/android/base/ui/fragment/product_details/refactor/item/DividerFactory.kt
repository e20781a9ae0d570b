/*
 * Makes divider rows for the product details list, with no mapper and no product data.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item

import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsDivider
import javax.inject.Inject

class DividerFactory @Inject constructor() : ItemFactory<Unit, ProductDetailsDivider> {

    /**
     * A divider is universal unless false is passed.
     */
    fun create(isUniversal: Boolean = true): ProductDetailsDivider = ProductDetailsDivider(isUniversal)
}
