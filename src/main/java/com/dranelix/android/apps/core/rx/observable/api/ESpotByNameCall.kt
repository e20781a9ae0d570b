/*
 * RxJava Func0 that executes the e-spot request held in a shared ref.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.product.request.getespotbyname.GetESpotByNameRequest
import kotlin.jvm.internal.Ref
import rx.functions.Func0

@PublishedApi
internal class ESpotByNameCall(private val request: Ref.ObjectRef<GetESpotByNameRequest>) : Func0<ApiResponse<*, *>> {
    override fun call(): ApiResponse<*, *> {
        // The ref is read when call runs, so a request assigned after construction is the one
        // executed.
        return RequestManager.executeCall(request.element)
    }
}
