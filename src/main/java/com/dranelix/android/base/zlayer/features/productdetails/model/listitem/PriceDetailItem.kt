/*
 * The price row. Its price may be null, and whatever binds it must handle that.
 */
package com.dranelix.android.base.zlayer.features.productdetails.model.listitem

import com.obrario.sdk.product.model.Price

data class PriceDetailItem(val currentPrice: Price?) : ProductDetailsListItem {
    override val type = ProductDetailsListItem.ProductDetailsListItemType.PRICE
}
