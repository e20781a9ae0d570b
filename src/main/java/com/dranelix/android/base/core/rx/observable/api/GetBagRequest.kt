/*
 * Builds an order calculation request and runs it synchronously, answering the nullable response
 * that GetBagMapper turns into a Bag.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.obrario.sdk.bag.error.GetBagErrors
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.core.ApiResponse
import rx.functions.Func0

/** Fetches the bag (an order calculation); [clearMessages], when given, is sent with the request. */
open class GetBagRequest(private val observables: BagNewObservables,
                         private val clearMessages: Boolean? = null) : Func0<ApiResponse<Bag, GetBagErrors>?> {

    /**
     * A new request is built on each call, and clearMessages is set only when non-null. On an
     * IOException the handler throws the default unknown-bag error, so this path never returns
     * null.
     */
    override fun call(): ApiResponse<Bag, GetBagErrors>? = RequestManager.executeCall(
            request = observables.bagRequestBuilderFactory.orderCalculateFactory.createRequest()
                    .let { if (clearMessages != null) it.clearMessages(clearMessages) else it },
            errorHandler = { throw observables.getDefaultError(R.string.checkout_get_bag_error_unknown) })
}
