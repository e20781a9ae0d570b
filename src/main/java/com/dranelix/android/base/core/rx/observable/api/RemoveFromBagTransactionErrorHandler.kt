/*
 * Turns a bag transaction error response into a thrown exception, namely whatever
 * BagNewObservables.handleBagTransactionErrors returns, which aborts the mapper's call.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.bag.error.BagTransactionErrors

class RemoveFromBagTransactionErrorHandler(private val observables: BagNewObservables) : (BagTransactionErrors) -> Unit {

    override fun invoke(bagTransactionErrors: BagTransactionErrors) {
        throw observables.handleBagTransactionErrors(bagTransactionErrors)
    }
}
