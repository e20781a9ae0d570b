package com.dranelix.android.base.core.rx.observable.api.pojo.bag

import com.obrario.sdk.bag.model.Bag

/**
 * Bag and part number default to empty values but still accept null.
 */
class BagTransaction(val bag: Bag? = Bag(),
                     val operationType: Int,
                     val partNumber: String? = "")
