package com.dranelix.android.apps.ui.model.pojo

/** The kinds of order adjustment the bag's summary shows apart. */
enum class AdjustmentType {
    DISCOUNT,
    SURCHARGE,
    SHIPPING_ADJUSTMENT
}
