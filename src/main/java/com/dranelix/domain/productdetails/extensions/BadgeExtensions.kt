package com.dranelix.domain.productdetails.extensions

import com.dranelix.android.base.utils.getFirstStockBadge
import com.dranelix.android.base.utils.isLowStockColour
import com.obrario.sdk.product.model.Badge

/** The first stock badge (low stock, sold out, ...) of the list, if any. */
fun List<Badge>?.firstStockBadge(): Badge? = getFirstStockBadge()

/** A low-stock or only-one-left badge. */
fun Badge?.isLowStock(): Boolean = this != null && isLowStockColour(key)
