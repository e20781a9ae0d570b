package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.promotion.SetPromotionRequest
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref

// The request is read from the reference only when the call runs.
fun BagNewObservables.setPromotionCall(request: Ref.ObjectRef<SetPromotionRequest>) = Callable { RequestManager.executeCall(request.element, setPromotionCallErrorHandler())}
