/*
 * Maps a nullable remove-from-bag response into a BagTransaction for the Rx chain. It creates a
 * Ref cell and, on success, lets RemoveFromBagSuccessHandler fill it. On an error response,
 * RemoveFromBagTransactionErrorHandler throws instead.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.core.rx.observable.api.pojo.bag.BagTransaction
import com.obrario.sdk.bag.error.BagTransactionErrors
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.core.ApiResponse
import rx.functions.Func1
import kotlin.jvm.internal.Ref

class RemoveFromBagTransactionMapper(private val observables: BagNewObservables,
                                     private val partNumber: String,
                                     private val reservationId: String?) :
        Func1<ApiResponse<Bag, BagTransactionErrors>?, BagTransaction> {

    override fun call(response: ApiResponse<Bag, BagTransactionErrors>?): BagTransaction {
        val bagTransaction: Ref.ObjectRef<BagTransaction> = Ref.ObjectRef<BagTransaction>()
        // Starting with an empty BagTransaction means a null response returns this default instead
        // of failing.
        bagTransaction.element = BagTransaction()

        // The safe call skips both handlers when response is null. Because the error handler
        // throws, a failed transaction never reaches the return.
        response?.isSuccessfulOrElse(RemoveFromBagSuccessHandler(observables = observables,
                                                      partNumber = partNumber,
                                                      reservationId = reservationId,
                                                      bagTransaction = bagTransaction),
                onError = RemoveFromBagTransactionErrorHandler(observables))

        return bagTransaction.element
    }
}
