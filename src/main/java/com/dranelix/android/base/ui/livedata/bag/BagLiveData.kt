/*
 * Keeps the shopping bag as observable state: each request posts loading, then either a success
 * wrapping the returned bag in a BagTransaction or an error. getBag refreshes the bag through the
 * order-calculate request, and transaction adds or removes one item. Both run the call on
 * Dispatchers.IO through RequestManager.executeCall and hand every successful bag to
 * bagUtils.updateAppSettings before posting it.
 */
package com.dranelix.android.base.ui.livedata.bag

import androidx.annotation.StringRes
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.BagNewObservables
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.core.rx.observable.api.pojo.bag.BagTransaction
import com.dranelix.android.base.ui.model.GenericDataResource
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.utils.BagUtils
import com.dranelix.android.base.utils.BotManagerUtils
import com.dranelix.android.base.zlayer.features.bag.extensions.handleBagTransactionErrors
import com.dranelix.android.base.zlayer.features.bag.extensions.handleGetBagErrors
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.bag.error.GetBagErrors
import com.obrario.sdk.bag.model.BagTransactionItem
import com.obrario.wcs.bag.addtobag.AddToBagFactory
import com.obrario.wcs.bag.promotion.SetPromotionFactory
import com.obrario.wcs.bag.removefrombag.RemoveFromBagFactory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BagLiveData() : SwipeRefreshLiveData<Resource<GenericDataResource<BagTransaction>>>() {

    /**
     * Selects which request factory transaction uses and which BagNewObservables operation it
     * reports on success.
     */
    enum class ItemTransaction { ADD_ITEM, REMOVE_ITEM }

    /**
     * Builds the order-calculate request that getBag and clearOrderMessages send.
     */
    @Inject lateinit var bagRequestBuilderFactory: BagNewObservables.BagRequestBuilder.Factory
    @Inject lateinit var addToBagFactory: AddToBagFactory
    @Inject lateinit var removeFromBagFactory: RemoveFromBagFactory
    @Inject lateinit var setPromotionFactory: SetPromotionFactory
    @Inject lateinit var bagUtils: BagUtils

    init {
        // Sets the lateinit fields above; reading any of them before this runs throws
        // UninitializedPropertyAccessException.
        NapApplication.getComponent().inject(this)
    }

    /**
     * Adds the item to, or removes it from, the bag; success carries the new bag with the action
     * and part number. secure: the add goes with the device (bot manager) headers.
     */
    fun transaction(action: ItemTransaction, item: BagTransactionItem, secure: Boolean) = launch(Dispatchers.IO) {
        // Because the body is an expression, transaction returns this launch's Job. Loading is
        // posted first, but postValue delivers on the main thread, so a result that follows
        // quickly can replace it before observers see it.
        postValue(Resource.loading())
        val request = when (action) {
            // The bot manager headers are sent only when secure is true; otherwise the request
            // gets an empty map.
            ItemTransaction.ADD_ITEM -> addToBagFactory.createRequest(listOf(item),
                    if (secure) BotManagerUtils.getBotManagerHeaders() else emptyMap())
            // Removal takes no headers, so secure is ignored here.
            ItemTransaction.REMOVE_ITEM -> removeFromBagFactory.createRequest(listOf(item))
        }
        // The trailing lambda is executeCall's error handler. If executeCall returns null, the
        // safe call skips isSuccessfulOrElse.
        RequestManager.executeCall(request) {
            postValue(Resource.error(getDefaultError(R.string.checkout_get_bag_error_unknown)))
        }?.isSuccessfulOrElse(
                { bag ->
                    bagUtils.updateAppSettings(bag)
                    // For example, REMOVE_ITEM maps to BagNewObservables.REMOVE_ITEM and is posted
                    // with the item's partNumber, so observers know what changed.
                    val operation = if (action == ItemTransaction.ADD_ITEM) BagNewObservables.ADD_ITEM else BagNewObservables.REMOVE_ITEM
                    postValue(Resource.success(GenericDataResource(BagTransaction(bag, operation, item.partNumber))))
                },
                { errors -> postValue(Resource.error(errors.handleBagTransactionErrors())) })
    }

    /**
     * Builds the fallback error from a string resource, always with ApiError.UNSPECIFIED as its
     * code.
     */
    private fun getDefaultError(@StringRes resourceId: Int) =
            ApiNewException(NapApplication.getInstance().getString(resourceId), ApiError.UNSPECIFIED)

    /**
     * Turns GetBagErrors from the order-calculate call into the value posted with Resource.error,
     * using the application instance.
     */
    private fun handleGetBagErrors(errors: GetBagErrors) = errors.handleGetBagErrors(NapApplication.getInstance())

    /**
     * Follows the same flow as getBag, except that clearMessages is always applied, including when
     * the flag is false.
     */
    private fun clearOrderMessages(clearOrderMessages: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            this@BagLiveData.postValue(Resource.loading())

            val orderCalculateRequest = bagRequestBuilderFactory.orderCalculateFactory.createRequest().clearMessages(clearOrderMessages)

            // A success posts an empty partNumber, because no single item is involved.
            RequestManager.executeCall(
                    orderCalculateRequest,
                    errorHandler = { this@BagLiveData.postValue(Resource.error(getDefaultError(R.string.checkout_get_bag_error_unknown))) }
            )
                    ?.isSuccessfulOrElse(
                            onSuccess = { order ->
                                bagUtils.updateAppSettings(order)
                                this@BagLiveData.postValue(Resource.success(GenericDataResource(BagTransaction(order, partNumber = ""))))
                            },
                            onError = { errors ->
                                this@BagLiveData.postValue(Resource.error(handleGetBagErrors(errors)))
                            })
        }
    }

    /**
     * A null flag leaves the built request untouched, while true or false is passed to
     * clearMessages. For example, getBag() sends the plain request and getBag(false) sends it
     * after clearMessages(false).
     */
    fun getBag(clearOrderMessages: Boolean? = null) {
        // Each call creates a fresh CoroutineScope and returns no Job.
        CoroutineScope(Dispatchers.IO).launch {
            this@BagLiveData.postValue(Resource.loading())

            bagRequestBuilderFactory.orderCalculateFactory.createRequest().run {
                clearOrderMessages?.let { orderFlag ->
                    clearMessages(orderFlag)
                } ?: this
            }.let { orderCalculateRequest ->
                RequestManager.executeCall(
                        orderCalculateRequest,
                        errorHandler = { this@BagLiveData.postValue(Resource.error(getDefaultError(R.string.checkout_get_bag_error_unknown))) }
                )
                        ?.isSuccessfulOrElse(
                                onSuccess = { order ->
                                    bagUtils.updateAppSettings(order)
                                    this@BagLiveData.postValue(Resource.success(GenericDataResource(BagTransaction(order, partNumber = ""))))
                                },
                                onError = { errors ->
                                    this@BagLiveData.postValue(Resource.error(handleGetBagErrors(errors)))
                                })
            }
        }
    }
}
