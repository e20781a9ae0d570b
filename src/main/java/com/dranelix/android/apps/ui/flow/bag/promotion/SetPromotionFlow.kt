/*
 * Applies a promotion code to the bag. Each Promotion published into the flow becomes a
 * BagNewObservables setPromotion call wrapped by RxUtils.async, and the updated Bag goes to
 * subscribers.
 */
package com.dranelix.android.apps.ui.flow.bag.promotion

import com.dranelix.android.base.core.rx.observable.api.BagNewObservables
import com.dranelix.android.base.ui.flow.base.RepublishableSubjectUiFlow
import com.dranelix.core.RxUtils
import com.obrario.sdk.bag.model.Bag

import javax.inject.Inject

import rx.Observable

class SetPromotionFlow(bagNewObservables: BagNewObservables) : RepublishableSubjectUiFlow<SetPromotionFlow.Promotion, Bag>({promotion -> getAsyncObservable(bagNewObservables, promotion)}) {

    companion object {
        fun getAsyncObservable(observables: BagNewObservables, promotion: Promotion): Observable<Bag> = RxUtils.async(observables.setPromotion(promotion.code, promotion.naptchaToken))
    }

    // The token is optional and defaults to null, and @JvmOverloads adds a code-only constructor
    // for Java callers.
    class Promotion @JvmOverloads constructor(val code: String, val naptchaToken: String? = null)
    class Factory @Inject constructor(private val observables: BagNewObservables) {
        fun create() = SetPromotionFlow(observables)
    }
}
