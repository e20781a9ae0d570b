/*
 * Fetches a store-specific bag preview synchronously and returns the BagPreview itself, not an
 * ApiResponse.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.obrario.sdk.bag.model.BagPreview
import rx.functions.Func0

/** The bag as it would be in [targetStore]; errors are thrown as mapped exceptions. */
class GetBagPreviewRequest(private val observables: BagNewObservables,
                           private val targetStore: String) : Func0<BagPreview> {

    override fun call(): BagPreview {
        // The handler-free overload is used, so an IOException surfaces as a thrown UNSPECIFIED
        // ApiNewException.
        val response = RequestManager.executeCall(observables.bagPreviewFactory.createRequest(targetStore))
        var preview: BagPreview? = null
        response.isSuccessfulOrElse({ preview = it }, { throw observables.handleGetBagErrors(it) })
        // preview is still null only if neither callback assigned it; that case ends in the
        // default unknown-bag error.
        return preview ?: throw observables.getDefaultError(R.string.checkout_get_bag_error_unknown)
    }
}
