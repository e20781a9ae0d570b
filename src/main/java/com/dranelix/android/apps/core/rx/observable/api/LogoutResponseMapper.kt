/*
 * Maps a logout response to Unit without reading its body or errors, so the stream only signals
 * that the call finished.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import rx.functions.Func1

internal object LogoutResponseMapper : Func1<ApiResponse<Unit, GenericErrorEmitter>, Unit> {

    override fun call(response: ApiResponse<Unit, GenericErrorEmitter>) {}
}
