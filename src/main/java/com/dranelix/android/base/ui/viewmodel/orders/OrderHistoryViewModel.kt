/*
 * Drives an order history screen. Recent orders load through OrderHistoryRecentLiveData for the
 * country's return window. Past orders flow from a request LiveData into a repository query, whose
 * paged list, loading state and total are exposed through switchMap. Both fetch methods first ask
 * CountryUtils for the return window through an asynchronous callback. A map of expand flags
 * tracks which list sections are open.
 */
package com.dranelix.android.base.ui.viewmodel.orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.ui.livedata.TransactionMutableLiveData
import com.dranelix.android.base.ui.livedata.orders.OrderHistoryItems
import com.dranelix.android.base.ui.livedata.orders.OrderHistoryRecentLiveData
import com.dranelix.android.base.ui.livedata.orders.OrderHistoryRepository
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState
import com.dranelix.android.base.ui.viewmodel.providers.orders.OrderHistoryRequest
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.extensions.orOne
import com.obrario.sdk.account.order.model.Order

import java.util.Calendar
import java.util.Date
import java.util.HashMap

class OrderHistoryViewModel : BaseViewModel() {

    private val repository: OrderHistoryRepository

    /**
     * Holds the date range. Every new value, including a repost of the same one, triggers a fresh
     * repository query.
     */
    private val request: TransactionMutableLiveData<OrderHistoryRequest>
    private val result: LiveData<OrderHistoryItems<Order>?>

    val pastOrders: LiveData<PagedList<Order>>
    val pastOrdersLoadingState: LiveData<PagedLoadingState>
    val recentOrders: OrderHistoryRecentLiveData
    val totalPastOrders: LiveData<Int>

    /**
     * Sections with no entry count as collapsed.
     */
    private val ordersListState: HashMap<OrderType, Boolean>

    /**
     * Stays -1 until the callback in fetchRecentOrders runs.
     */
    var returnWindow: Int = -1
        private set

    init {
        NapApplication.getComponent().inject(this)
        repository = OrderHistoryRepository()
        request = TransactionMutableLiveData()
        result = request.map { it?.let { repository.pastOrders(it.dateFrom, it.dateTo) } }
        // A null result drops the previous source, so these outputs keep their last values.
        pastOrdersLoadingState = result.switchMap { it?.loadingState }
        pastOrders = result.switchMap { it?.pagedList }
        recentOrders = OrderHistoryRecentLiveData()
        totalPastOrders = result.switchMap { it?.total }
        ordersListState = HashMap()
    }

    fun isInitialPage(): Boolean {
        return pastOrdersLoadingState.value?.page.orOne() == INITIAL_PAGE
    }

    fun isPastOrdersExpanded(): Boolean {
        return ordersListState[OrderType.PAST] ?: false
    }

    fun isRecentOrdersExpanded(): Boolean {
        return ordersListState[OrderType.RECENT] ?: false
    }

    fun noOrdersShowing(): Boolean {
        // Returns true for an empty map, so when no state has been reported, nothing counts as
        // showing.
        return ordersListState.values.all { !it }
    }

    fun onPastOrdersState(state: Boolean) {
        ordersListState[OrderType.PAST] = state
    }

    fun onRecentOrdersState(state: Boolean) {
        ordersListState[OrderType.RECENT] = state
    }

    override fun reloadOnReconnect() {
        fetchRecentOrders()
        // Reposting the current range rebuilds the past-orders query. A null value yields a null
        // result.
        request.postValue(request.value)
    }

    fun fetchPastOrders() {
        CountryUtils.getInstance().getCurrentCountryReturnWindow { returnWindow: Int ->
            // Past orders are everything placed before the current country's return window
            val now = Calendar.getInstance()
            // With a return window of 28 days, the cutoff is now minus 28 days. Past orders then
            // span from the epoch, Date(0), up to that cutoff.
            now.add(Calendar.DATE, returnWindow.times(-1))
            val pastOrdersDate = now.time
            val startDate = Date(0)
            val request = OrderHistoryRequest(startDate, pastOrdersDate)
            // postValue lets the callback run off the main thread, and observers still receive the
            // value on the main thread.
            this.request.postValue(request)
        }
    }

    fun fetchRecentOrders() {
        CountryUtils.getInstance().getCurrentCountryReturnWindow { returnWindow: Int ->
            this.returnWindow = returnWindow
            this.recentOrders.loadOrders(returnWindow)
        }
    }

    enum class OrderType {
        RECENT, PAST
    }

    companion object {
        private const val INITIAL_PAGE: Int = 1
    }
}
