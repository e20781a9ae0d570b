package com.dranelix.android.base.core.rx.observable.api

import h.n.f_2

class UpdateBagCountCall(private val observables: BagNewObservables) : f_2 {

    /**
     * Unknown failures throw rather than produce a count.
     */
    override fun call() = RequestManager.executeCall(
            request = observables.bagRequestBuilderFactory.getBagCountFactory.createRequest(),
            unknownErrorHandler = UpdateBagCountUnknownErrorHandler(observables))

}
