package com.dranelix.android.apps.utils

import com.dranelix.android.apps.ui.model.pojo.AdjustmentType
import com.obrario.sdk.account.order.model.Amount
import com.obrario.sdk.bag.model.Adjustment

object PriceUtils {

    /**
     * Splits an order's adjustments by type: every type is in the map, as the sum of its
     * adjustments (zero when it has none), in the currency and divisor of the total adjustment.
     */
    @JvmStatic
    fun calculateAdjustments(totalAdjustment: Amount, adjustments: List<Adjustment>?): Map<AdjustmentType, Amount> =
        AdjustmentType.values().associateWith { type ->
            val sum = adjustments.orEmpty()
                .filter { it.type.equals(type.name, ignoreCase = true) }
                .sumOf { it.amount?.amount ?: 0 }
            Amount(totalAdjustment.currency, totalAdjustment.divisor, sum)
        }
}
