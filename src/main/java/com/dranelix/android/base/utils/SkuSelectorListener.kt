package com.dranelix.android.base.utils

import com.dranelix.android.base.ui.fragment.product_details.SkuSelectorFragment
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.SizeScreensRequest
import com.obrario.sdk.product.model.ProductDetails

/**
 * Told what the user did in the size selector: the size picked (its position in the size list
 * and the value the screen keeps for it), the selector closed without a pick, or size help asked
 * for, in the form of the screen that opened it.
 */
interface SkuSelectorListener {
    fun onSkuSelected(selection: Pair<Int, String>)

    fun dismissSelector() {}

    fun onSizeHelpClicked(
        productDetails: ProductDetails?,
        shouldCustomerLogin: Boolean?,
        userType: SkuSelectorFragment.UserType?,
        fitAnalyticsRecommendationId: String?,
        selectedSize: String?,
    ) {}

    fun onSizeHelpClicked(sizeScreensRequest: SizeScreensRequest) {}
}
