@file:JvmName("PriceExtensions")

package com.dranelix.domain.productdetails.extensions

import android.content.res.Resources
import com.dranelix.android.base.R
import com.obrario.sdk.product.model.Price

/**
 * A price at or above the high-price threshold (R.integer.high_price_threshold, in whole currency
 * units), for which expert advice is offered. The tree holds no threshold value, so the resource
 * defaults to the largest integer: no price counts as high until a real value is set there.
 */
fun Price.isHighPrice(resources: Resources): Boolean =
    amount / divisor.coerceAtLeast(1) >= resources.getInteger(R.integer.high_price_threshold)
