/*
 * Turns the add-to-bag response into a BagTransaction. On success it updates the app settings from
 * the returned bag and wraps that bag with the ADD_ITEM type and the part number. On failure it
 * throws the error that BagNewObservables maps from the bag errors.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.core.rx.observable.api.pojo.bag.BagTransaction
import com.obrario.sdk.bag.error.BagTransactionErrors
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.core.ApiResponse
import rx.functions.Func1

/** The added bag as an ADD_ITEM transaction; bag errors are thrown as mapped exceptions. */
class AddToBagMapper(private val observables: BagNewObservables,
                     private val partNumber: String) : Func1<ApiResponse<Bag, BagTransactionErrors>?, BagTransaction> {

    override fun call(response: ApiResponse<Bag, BagTransactionErrors>?): BagTransaction {
        // A null response runs neither branch, so the empty BagTransaction built here is returned.
        var bagTransaction = BagTransaction()
        response?.isSuccessfulOrElse({ bag ->
            observables.bagUtils.updateAppSettings(bag, true)
            bagTransaction = BagTransaction(bag, BagNewObservables.ADD_ITEM, partNumber)
        }, { throw observables.handleBagTransactionErrors(it) })
        return bagTransaction
    }
}
