package com.dranelix.android.base.ui.livedata.bag

import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.core.rx.observable.api.pojo.bag.BagTransaction
import com.dranelix.android.base.ui.model.GenericDataResource
import com.dranelix.android.base.ui.model.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * State changes always go through postValue, because the work runs in a Dispatchers.IO coroutine
 * and setValue is main-thread only.
 */
class BagLiveData() : SwipeRefreshLiveData<Resource<GenericDataResource<BagTransaction>>>() {

    /**
     * Recalculates the bag with the given flag; observers see loading first, then success or an
     * error.
     */
    private fun clearOrderMessages(clearOrderMessages: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            this@BagLiveData.postValue(Resource.loading())

            val orderCalculateRequest = bagRequestBuilderFactory.orderCalculateFactory.createRequest().clearMessages(clearOrderMessages)

            // App settings are updated before success is posted. A null result reaches no branch,
            // so only onError moves past loading.
            RequestManager.executeCall(
                    orderCalculateRequest,
                    onError = { this@BagLiveData.postValue(Resource.error(getDefaultError(R.string.checkout_get_bag_error_unknown))) }
            )
                    ?.isSuccessfulOrElse(
                            ifSuccessful = { order ->
                                bagUtils.updateAppSettings(order)
                                this@BagLiveData.postValue(Resource.success(GenericDataResource(BagTransaction(order, ""))))
                            },
                            ifFailed = { errors ->
                                this@BagLiveData.postValue(Resource.error(handleGetBagErrors(errors)))
                            })
        }
    }

    /**
     * Same flow as clearOrderMessages, but the flag is optional.
     */
    private fun getBag(clearOrderMessages: Boolean?) {
        CoroutineScope(Dispatchers.IO).launch {
            this@BagLiveData.postValue(Resource.loading())

            bagRequestBuilderFactory.orderCalculateFactory.createRequest().run {
                // A null flag keeps the request as created, without calling clearMessages.
                clearOrderMessages?.let { orderFlag ->
                    clearMessages(orderFlag)
                } ?: this
            }.let { orderCalculateRequest ->
                RequestManager.executeCall(
                        orderCalculateRequest,
                        onError = { this@BagLiveData.postValue(Resource.error(getDefaultError(R.string.checkout_get_bag_error_unknown))) }
                )
                        ?.isSuccessfulOrElse(
                                ifSuccessful = { order ->
                                    bagUtils.updateAppSettings(order)
                                    this@BagLiveData.postValue(Resource.success(GenericDataResource(BagTransaction(order, ""))))
                                },
                                ifFailed = { errors ->
                                    this@BagLiveData.postValue(Resource.error(handleGetBagErrors(errors)))
                                })
            }
        }
    }
}
