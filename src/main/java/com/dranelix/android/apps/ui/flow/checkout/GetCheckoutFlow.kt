/*
 * Turns a GetCheckout request into a Checkout stream. SubjectUiFlow is handed a Func1 that maps
 * each request to AccountObservables' checkout observable for the request's cvv, wrapped by
 * RxUtils.async. Factory keeps the injected observables, so each create call builds a separate
 * flow.
 */
package com.dranelix.android.apps.ui.flow.checkout

import com.dranelix.android.base.core.rx.observable.api.AccountObservables
import com.dranelix.android.base.ui.flow.base.SubjectUiFlow
import com.dranelix.core.RxUtils
import com.obrario.sdk.bag.model.Checkout
import javax.inject.Inject
import rx.Observable
import rx.functions.Func1

class GetCheckoutFlow(observables: AccountObservables) : SubjectUiFlow<GetCheckoutFlow.GetCheckout, Checkout>(
        Func1 { getCheckout -> getAsyncObservable(observables, getCheckout) }
) {
    companion object {
        fun getAsyncObservable(observables: AccountObservables, getCheckout: GetCheckout): Observable<Checkout> {
            return RxUtils.async(observables.getCheckout(getCheckout.cvv))
        }
    }

    class Factory @Inject constructor(private val observables: AccountObservables) {
        fun create(): GetCheckoutFlow {
            return GetCheckoutFlow(observables)
        }
    }

    // cvv is nullable and is passed on to getCheckout unchanged.
    class GetCheckout(val cvv: String?)

}
