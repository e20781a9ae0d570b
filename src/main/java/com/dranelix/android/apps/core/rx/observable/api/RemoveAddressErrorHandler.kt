/*
 * Acts as the error branch of RemoveAddressResponseMapper. It turns RemoveAddressErrors into a
 * throwable through the mapper's AccountObservables and throws it.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.account.address.error.RemoveAddressErrors

internal class RemoveAddressErrorHandler(private val mapper: RemoveAddressResponseMapper) : Function1<RemoveAddressErrors, kotlin.Unit> {
    override fun invoke(it: RemoveAddressErrors) {
        throw mapper.observables.handleRemoveAddressErrors(it)
    }
}
