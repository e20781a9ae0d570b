/*
 * Builds the paged stream of past orders and records a click on an order. The return window is
 * read once from the saved-state arguments. Each time the pager needs a new paging source, it
 * works out the window's start from the current clock and passes it to PastOrdersPagingSource.
 * Loaded pages are cached in the view model's scope.
 */
package com.dranelix.android.base.ui.orderhistory.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.ui.orderhistory.data.PastOrdersPagingSource
import com.dranelix.android.base.ui.orderhistory.fragment.OrderHistoryPastOrdersPagingFragment
import com.dranelix.android.base.ui.orderhistory.model.PastOrderItem
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.obrario.wcs.account.order.getorderhistory.GetOrderHistoryFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The past orders: those placed before the country's return window (the screen's RETURN_WINDOW
 * argument, in days) began, newest pages first as the server sorts them.
 */
@HiltViewModel
class OrderHistoryPastOrdersViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val orderHistoryFactory: GetOrderHistoryFactory,
    private val appTracker: TrackerFacade
) : BaseViewModel() {

    /**
     * A missing argument counts as 0 days, so the window starts now and every order placed up to
     * this moment is kept.
     */
    private val returnWindow: Int = savedStateHandle[OrderHistoryPastOrdersPagingFragment.RETURN_WINDOW] ?: 0

    /**
     * initialLoadSize equals pageSize, so the first load is page 1 of 20 and page 2 starts at
     * order 21. A larger first load would overlap the orders of the next page.
     */
    val pager: Flow<PagingData<PastOrderItem>> = Pager(
        PagingConfig(pageSize = PastOrdersPagingSource.PAGE_SIZE, initialLoadSize = PastOrdersPagingSource.PAGE_SIZE, enablePlaceholders = false)
    ) {
        // This runs once per paging source, so a refresh moves the window's start with the clock.
        // For example, a window of 30 days read on 31 March gives 1 March at the same time of day.
        val windowStart = Calendar.getInstance().apply { add(Calendar.DATE, -returnWindow) }.time
        PastOrdersPagingSource(orderHistoryFactory, windowStart)
    }.flow.cachedIn(viewModelScope)

    /** The adapter retries and refreshes its own pages. */
    override fun reloadOnReconnect() {}

    /**
     * Sends one fixed event with fixed labels, and only the screen fields come from the caller.
     */
    fun trackOrderItemClickedEvent(pageType: String, screenName: String, pageTitle: String) {
        appTracker.trackEvent(
            AnalyticsEvent.CustomGAEvent(
                eventName = "click_on_view_order_details",
                category = "my account",
                action = "my orders",
                label = "choose order",
                screenName = screenName,
                pageType = pageType,
                pageTitle = pageTitle
            )
        )
    }
}
