/*
 * Runs an order-calculate request for the current bag on the IO dispatcher and posts loading, then
 * the recalculated bag or an error. On success the bag goes to BagUtils.updateAppSettings before
 * it is posted. Error responses are turned into an exception by handleGetBagErrors.
 */
package com.dranelix.android.base.ui.livedata.bag

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.livedata.TransactionLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.utils.BagUtils
import com.dranelix.android.base.zlayer.features.bag.extensions.handleGetBagErrors
import com.obrario.sdk.bag.model.Bag
import com.obrario.wcs.bag.ordercalculate.OrderCalculateFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Recalculates the order (prices, promotions, messages) of the current bag. */
class OrderCalculateLiveData : TransactionLiveData<Resource<Bag>>() {
    @Inject lateinit var orderCalculateFactory: OrderCalculateFactory
    @Inject lateinit var bagUtils: BagUtils

    init {
        NapApplication.getComponent().inject(this)
    }

    /**
     * A null clearMessages leaves the request as built. true or false is set on it explicitly.
     */
    fun orderCalculate(clearMessages: Boolean? = null) = launch(Dispatchers.IO) {
        postValue(Resource.loading())
        val request = orderCalculateFactory.createRequest()
        RequestManager.executeCall(clearMessages?.let { request.clearMessages(it) } ?: request) {
            // Unlike the other loads, the error from the executeCall callback is posted unchanged.
            postValue(Resource.error(it))
        }?.isSuccessfulOrElse(
            {
                bagUtils.updateAppSettings(it)
                postValue(Resource.success(it))
            },
            { postValue(Resource.error(it.handleGetBagErrors(NapApplication.getInstance()))) }
        )
    }
}
