/*
 * Stores the fetched designer key on the check's shared ProductObservables. A null value makes
 * later checks fetch again.
 */
package com.dranelix.android.apps.core.rx.observable.api

import kotlin.Unit
import kotlin.jvm.functions.Function1

@PublishedApi
internal class IsDesignerKeyUpdater(private val check: IsDesignerCheck) : Function1<String?, Unit> {
    override fun invoke(it: String?) {
        check.observables.designerCategoryKey = it
    }
}
