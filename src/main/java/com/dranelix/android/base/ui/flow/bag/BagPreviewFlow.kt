package com.dranelix.android.base.ui.flow.bag

import com.dranelix.android.base.core.rx.observable.api.BagNewObservables
import com.dranelix.android.base.ui.flow.base.RepublishableSubjectUiFlow
import com.dranelix.core.RxUtils
import com.obrario.sdk.bag.model.BagPreview
import rx.Observable

/**
 * Each target country ISO pushed in becomes one bag preview request: the current bag as it would
 * be in that country's store.
 */
class BagPreviewFlow(bagNewObservables: BagNewObservables) : RepublishableSubjectUiFlow<String, BagPreview>({ targetCountryIso ->
    RxUtils.async<BagPreview, Observable<BagPreview>>(bagNewObservables.getBagPreviewObservable(targetCountryIso))
}) {

    class Factory(private val bagNewObservables: BagNewObservables) {

        fun create(): BagPreviewFlow = BagPreviewFlow(bagNewObservables)
    }
}
