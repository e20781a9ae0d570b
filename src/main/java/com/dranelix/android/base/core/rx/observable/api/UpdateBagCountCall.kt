package com.dranelix.android.base.core.rx.observable.api

import rx.functions.Func0

class UpdateBagCountCall(private val observables: BagNewObservables) : Func0 {

    /**
     * Unknown failures throw rather than produce a count.
     */
    override fun call() = RequestManager.executeCall(
            request = observables.bagRequestBuilderFactory.getBagCountFactory.createRequest(),
            unknownErrorHandler = UpdateBagCountUnknownErrorHandler(observables))

}
