/*
 * Tells whether categoryKey contains the designer category key, fetching that key and caching it
 * on the shared ProductObservables while it is missing.
 */
package com.dranelix.android.apps.core.rx.observable.api

import rx.functions.Func0

@PublishedApi
internal class IsDesignerCheck(val observables: ProductObservables, private val categoryKey: String) : Func0<Boolean> {
    override fun call(): Boolean {
        // If the lookup leaves the key null, this call returns false and the next call fetches
        // again.
        if (observables.designerCategoryKey == null) {
            RequestManager.executeCall(observables.categoryKeyForTypeFactory.createRequest("DESIGNER"))
                    .isSuccessfulOrElse(
                            IsDesignerKeyUpdater(this),
                            IsDesignerIgnoreError
                    )
        }
        return if (observables.designerCategoryKey != null) {
            // Matching ignores case, so a key "dsg" matches "Shop-DSG-1".
            categoryKey.contains(observables.designerCategoryKey ?: "", true)
        } else false
    }
}
