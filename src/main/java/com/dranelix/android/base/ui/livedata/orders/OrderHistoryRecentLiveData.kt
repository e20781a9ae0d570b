/*
 * Fetches the order history once on Dispatchers.IO and keeps only the orders placed after a
 * cut-off that lies returnWindow days before now. It posts those orders with their count as the
 * total. An order whose date fails to parse is dropped, because placedDateOf returns null for it.
 */
package com.dranelix.android.base.ui.livedata.orders

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.livedata.TransactionLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.utils.SessionUtils
import com.obrario.sdk.account.order.model.OrderHistory
import com.obrario.wcs.account.order.getorderhistory.GetOrderHistoryFactory
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The orders placed within the current country's return window, newest first. */
class OrderHistoryRecentLiveData : TransactionLiveData<Resource<OrderHistory>>() {
    @Inject lateinit var getOrderHistoryFactory: GetOrderHistoryFactory

    init {
        NapApplication.getComponent().inject(this)
    }

    fun loadOrders(returnWindow: Int) = launch(Dispatchers.IO) {
        postValue(Resource.loading())
        // Example: with returnWindow 30 the cut-off is this moment minus 30 days; an order placed
        // exactly at the cut-off is left out, since after is strict.
        val since = Calendar.getInstance().apply { add(Calendar.DATE, -returnWindow) }.time
        RequestManager.executeCall(getOrderHistoryFactory.createRequest()) {
            postValue(Resource.error(it))
        }?.isSuccessfulOrElse(
            { orders ->
                val recent = orders.filter { placedDateOf(it.placedDate)?.after(since) == true }
                    .sortedByDescending { it.placedDate }
                // Sorting uses the raw date strings, so newest first holds only while they share
                // one ISO format and offset.
                postValue(Resource.success(OrderHistory(recent, recent.size)))
            },
            { errors ->
                // A lapsed session leads back to sign-in.
                errors.handle({}, {}, {}, { SessionUtils.onSessionExpired(true) }, {})
                postValue(Resource.error(errors.toApiNewException()))
            }
        )
    }
}
