/*
 * On a successful removal, updates app settings from the returned bag and publishes the result
 * through a Ref cell owned by RemoveFromBagTransactionMapper.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.core.rx.observable.api.pojo.bag.BagTransaction
import com.obrario.sdk.bag.model.Bag
import kotlin.jvm.internal.Ref

class RemoveFromBagSuccessHandler(private val observables: BagNewObservables,
                                  private val partNumber: String,
                                  private val reservationId: String?,
                                  private val bagTransaction: Ref.ObjectRef<BagTransaction>) : (Bag) -> Unit {

    override fun invoke(bag: Bag) {
        // Settings are updated before the Ref is set. The new BagTransaction keeps the removed
        // partNumber and reservationId alongside the bag.
        observables.bagUtils.updateAppSettings(bag, true)
        bagTransaction.element = BagTransaction(bag,
                partNumber = partNumber,
                reservationId = reservationId)
    }

}
