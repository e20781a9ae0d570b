/*
 * Turns an add-to-bag response into a BagTransaction. A received bag is saved to app settings and
 * wrapped with the part number, while errors are turned into an exception by the observables and
 * thrown.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.base.core.rx.observable.api.pojo.bag.BagTransaction
import com.dranelix.android.apps.utils.BagUtils
import com.obrario.sdk.bag.error.BagTransactionErrors
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.core.ApiResponse
import rx.functions.Func1

class AddToBagResponseFunc(private val observables: BagNewObservables,
                        private val partNumber: String
                        ) : Func1<ApiResponse<Bag, BagTransactionErrors>, BagTransaction> {

    override fun call(rawResponse: ApiResponse<Bag, BagTransactionErrors>): BagTransaction {
        // Fallback, returned only if neither lambda runs. It holds no bag and no part number.
        var bagTransaction : BagTransaction = BagTransaction(null, 0, null)

        rawResponse.isSuccessfulOrElse({
            BagUtils.getInstance().updateAppSettings(it, true)
            bagTransaction = BagTransaction(it, 0, partNumber)
        }, {
            throw observables.handleBagTransactionErrors(it)
        })

        return bagTransaction
    }

}
