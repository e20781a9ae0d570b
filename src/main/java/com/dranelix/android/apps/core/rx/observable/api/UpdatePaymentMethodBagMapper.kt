/*
 * An Rx map function that passes each Bag to BagUtils.updateAppSettings as a side effect, then
 * emits that same Bag.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.utils.BagUtils
import com.obrario.sdk.bag.model.Bag
import rx.functions.Func1

internal var UPDATE_PAYMENT_METHOD_CALL_EXECUTOR = Func1<Bag, Bag>{ result ->
    BagUtils.getInstance().updateAppSettings(result)
    result
}
