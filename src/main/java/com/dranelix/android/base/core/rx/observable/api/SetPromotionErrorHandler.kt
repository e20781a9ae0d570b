/*
 * Returns a callback that always throws the exception handleSetPromotionErrors builds from the
 * given PromotionErrors.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.error.PromotionErrors

fun BagNewObservables.setPromotionErrorHandler() = { it: PromotionErrors ->
    throw handleSetPromotionErrors(it)
}
