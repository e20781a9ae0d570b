package com.dranelix.android.base.ui.orderhistory.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dranelix.android.base.ui.livedata.orders.placedDateOf
import com.dranelix.android.base.ui.orderhistory.model.PastOrderItem
import com.dranelix.core.network.RequestManager
import com.obrario.wcs.account.order.getorderhistory.GetOrderHistoryFactory
import java.util.Date
import kotlinx.coroutines.Dispatchers

/**
 * The order history a page at a time (pages count from 1), keeping the orders placed up to
 * [placedUntil]. A page is the last one when the server gives fewer orders than asked for.
 */
class PastOrdersPagingSource(
    private val orderHistoryFactory: GetOrderHistoryFactory,
    private val placedUntil: Date
) : PagingSource<Int, PastOrderItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PastOrderItem> {
        val page = params.key ?: FIRST_PAGE
        val request = orderHistoryFactory.createRequest().pageNumber(page).pageSize(params.loadSize)
        return RequestManager.executeCall(request, Dispatchers.IO).fold(
            onSuccess = { orders ->
                LoadResult.Page(
                    data = orders.filter { placedDateOf(it.placedDate)?.after(placedUntil) == false }.map { PastOrderItem(it) },
                    prevKey = if (page == FIRST_PAGE) null else page - 1,
                    nextKey = if (orders.size < params.loadSize) null else page + 1
                )
            },
            onFailure = { LoadResult.Error(it) }
        )
    }

    override fun getRefreshKey(state: PagingState<Int, PastOrderItem>): Int? = null

    companion object {
        const val FIRST_PAGE = 1
        const val PAGE_SIZE = 20
    }
}
