/*
 * Share event carrying the product to share; url defaults to product.url but callers may pass
 * another.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.livedata

import com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel.ShareProduct

data class ShareEvent(val product: ShareProduct, val url: String = product.url) : ProductDetailsEvent()
