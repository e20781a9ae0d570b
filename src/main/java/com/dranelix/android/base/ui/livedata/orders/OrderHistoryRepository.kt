/*
 * Builds a paged list of the orders that fall between two dates. Each pastOrders call makes its
 * own loading-state and total LiveData, hands them to every data source its factory creates, and
 * returns them with the LiveData of pages. A data source loads one shop page at a time and filters
 * it to the date range. It skips full pages that are still newer than the range, then reports its
 * progress, the running total and the next page key.
 */
package com.dranelix.android.base.ui.livedata.orders

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState.LoadingState
import com.obrario.sdk.account.order.model.Order
import com.obrario.wcs.account.order.getorderhistory.GetOrderHistoryFactory
import java.util.Date
import javax.inject.Inject

/** Pages through the user's orders placed between two dates. */
class OrderHistoryRepository {
    @Inject lateinit var orderHistoryFactory: GetOrderHistoryFactory

    init {
        NapApplication.getComponent().inject(this)
    }

    /**
     * Both dates are inclusive: an order placed exactly on dateFrom or dateTo is kept.
     */
    fun pastOrders(dateFrom: Date, dateTo: Date): OrderHistoryItems<Order> {
        val config = PagedList.Config.Builder()
            .setPageSize(PAGE_SIZE)
            .setInitialLoadSizeHint(PAGE_SIZE)
            .setEnablePlaceholders(false)
            .build()
        val loadingState = MutableLiveData<PagedLoadingState>()
        val total = MutableLiveData<Int>()
        // A data source made after invalidation starts again with count 0 and lastPage at
        // FIRST_PAGE, but it posts into the same loadingState and total.
        val factory = object : DataSource.Factory<Int, Order>() {
            override fun create(): DataSource<Int, Order> = OrdersDataSource(dateFrom, dateTo, loadingState, total)
        }
        return OrderHistoryItems(LivePagedListBuilder(factory, config).build(), loadingState, total)
    }

    private inner class OrdersDataSource(
        private val dateFrom: Date,
        private val dateTo: Date,
        private val loadingState: MutableLiveData<PagedLoadingState>,
        private val total: MutableLiveData<Int>
    ) : PageKeyedDataSource<Int, Order>() {
        /**
         * Running number of in-range orders this source has returned; it is posted as total after
         * each page.
         */
        private var count = 0
        /**
         * The shop page loaded last, which can lie past the requested page after skipped pages;
         * the next key is always lastPage + 1.
         */
        private var lastPage = FIRST_PAGE

        /** The page's orders placed in the range, or null when the page failed. */
        private fun load(page: Int, state: LoadingState): List<Order>? {
            loadingState.postValue(PagedLoadingState(state, page))
            // A var written inside the success lambda, so the compiler can't smart-cast it and the
            // later reads use !!.
            var result: List<Order>? = null
            val request = orderHistoryFactory.createRequest().pageNumber(page).pageSize(PAGE_SIZE)
            RequestManager.executeCall(request) {
                loadingState.postValue(PagedLoadingState(LoadingState.ERROR, page, it.errorType))
            }?.isSuccessfulOrElse(
                { orders ->
                    result = orders.filter { order ->
                        placedDateOf(order.placedDate)?.let { !it.before(dateFrom) && !it.after(dateTo) } == true
                    }
                    lastPage = page
                    // Orders come newest first: only a full page still newer than the range is skipped.
                    if (result!!.isEmpty() && orders.size == PAGE_SIZE && placedDateOf(orders.last().placedDate)?.after(dateTo) == true) {
                        // Example: dateTo is 1 March and page 1 holds 20 April orders. Nothing is
                        // kept, so page 2 is loaded under the same state and its result is
                        // returned. lastPage then becomes 2 and the next key 3.
                        result = load(page + 1, state)
                    } else {
                        count += result!!.size
                        total.postValue(count)
                        // EMPTY_LIST is posted only on the first load with nothing found so far;
                        // an empty later page still reports LOADED_LIST.
                        val done = if (state == LoadingState.LOADING && count == 0) LoadingState.EMPTY_LIST else LoadingState.LOADED_LIST
                        loadingState.postValue(PagedLoadingState(done, page))
                    }
                },
                { loadingState.postValue(PagedLoadingState(LoadingState.ERROR, page, it.toApiNewException().errorType)) }
            )
            return result
        }

        override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Order>) {
            // When a load fails, null comes back and onResult is not called; the ERROR state
            // posted in load carries the page and the error type.
            load(FIRST_PAGE, LoadingState.LOADING)?.let { callback.onResult(it, null, lastPage + 1) }
        }

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Order>) {
            load(params.key, LoadingState.LOADING_MORE)?.let { callback.onResult(it, lastPage + 1) }
        }

        /**
         * Pages are only appended; no previous key is ever given.
         */
        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Order>) {}
    }

    companion object {
        private const val FIRST_PAGE = 1
        private const val PAGE_SIZE = 20
    }
}
