package com.dranelix.android.base.core.rx.observable.api.pojo.bag

import com.obrario.sdk.bag.model.Bag

/**
 * Bag and part number default to empty values but still accept null. A bag fetched without an
 * add or remove carries [NO_OPERATION].
 */
class BagTransaction(val bag: Bag? = Bag(),
                     val operationType: Int = NO_OPERATION,
                     val partNumber: String? = "",
                     val reservationId: String? = null) {
    companion object {
        const val NO_OPERATION = -1
    }
}
