/*
 * Event carrying a product's details, user type, email, phone and deferred flag, handed over for
 * opening size selection.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

import com.dranelix.android.base.ui.fragment.product_details.SkuSelectorFragment
import com.obrario.sdk.product.model.ProductDetails

data class OpenSizeSelector(
    val productDetails: ProductDetails,
    val userType: SkuSelectorFragment.UserType,
    val email: String,
    val phone: String,
    val isDeferred: Boolean
) : SectionEvents()
