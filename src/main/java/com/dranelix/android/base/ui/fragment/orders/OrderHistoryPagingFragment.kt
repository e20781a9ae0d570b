/*
 * Shows the account's order history as two collapsible grid sections: recent orders, loaded in one
 * fetch, and past orders, loaded page by page. onViewCreated sets up the headers first, then each
 * section creates its adapter once, observes the view model's LiveData and starts its fetch. The
 * observers route each loading state to handlers that enable or disable the header, cross-fade its
 * progress indicator and drop-down button, and set its subtitle and list visibility. Header clicks
 * and the success handlers both go through changeVisibility, which reports the expanded state back
 * to the view model, and the success handlers read that state to decide whether to reopen a list.
 */
package com.dranelix.android.base.ui.fragment.orders

import android.os.Bundle
import android.transition.Fade
import android.transition.TransitionManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentOrdersPaginatedBinding
import com.dranelix.android.base.databinding.ViewOrdersHeaderBinding
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.BaseActivity
import com.dranelix.android.base.ui.activity.base.OnBackPressInterceptListener
import com.dranelix.android.base.ui.adapter.orders.OrderHistoryPagingAdapter
import com.dranelix.android.base.ui.adapter.orders.OrderHistoryRecentAdapter
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.view.OrderHistoryDecoration
import com.dranelix.android.base.ui.viewmodel.orders.OrderHistoryViewModel
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState
import com.dranelix.android.base.utils.AnalyticsNewUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.ActivityExtensions
import com.dranelix.android.base.utils.extensions.isZero
import com.dranelix.android.base.utils.extensions.newFragmentTransaction
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.ui.animation.NapAnimationUtils
import com.dranelix.core.viewBinding
import com.obrario.sdk.account.order.model.Order
import com.obrario.sdk.account.order.model.OrderHistory

/**
 * Listens for back presses only while resumed: the listener is registered in onResume and removed
 * in onPause.
 */
class OrderHistoryPagingFragment() : BaseViewModelFragment<OrderHistoryViewModel>(), OnBackPressInterceptListener {

    private val binding by viewBinding(FragmentOrdersPaginatedBinding::bind)

    companion object {
        @JvmStatic
        fun newInstance() = OrderHistoryPagingFragment()
    }

    override fun hideToolbarShadowByDefault(): Boolean? = null

    override fun getTitle(): String {
        return getString(R.string.account_my_orders)
    }

    override fun supportCollapsingToolbar(): Boolean {
        return false
    }

    override fun getViewType(): ViewType {
        return ViewType.ORDER_HISTORY
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_orders_paginated
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before onViewCreated, whose setup methods read viewModel.
        init(OrderHistoryViewModel::class.java)
    }

    override fun onPause() {
        // Removes the back-press registration made in onResume, so the fragment is not called back
        // while it is not in the foreground.
        super.onPause()
        (activity as? BaseActionBarActivity)?.clearOnBackPressIntercept(this)
    }

    override fun onResume() {
        // Registers only when the activity is a BaseActionBarActivity and
        // ActivityExtensions.isActive accepts it.
        super.onResume()
        (activity as? BaseActionBarActivity).takeIf { ActivityExtensions.isActive(it) }?.setOnBackPressIntercept(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The headers get their default titles and click listeners first, because the two setup
        // calls below attach observers and start fetches whose handlers overwrite those titles.
        setupHeaders()
        setupRecentOrders()
        setupPastOrders()
        AnalyticsNewUtils.trackScreen(activity, this)
    }

    override fun onBackPressIntercept(): Boolean {
        // Logs the back event only; nothing else is done before returning false.
        AnalyticsNewUtils.trackEvent(context, "back_from_my_orders", "my account", "my orders", "back")
        return false
    }

    // region State handlers
    private fun onRecentOrdersLoading() {

        // Collapse the list and disable the header while no recent orders are displayed
        with(binding) {
            // A list that already has items stays open while it reloads; only an empty list is
            // collapsed.
            if (recentOrdersRecyclerView.adapter?.itemCount.isZero()) {
                recentOrdersHeader.root.isEnabled = false
                recentOrdersRecyclerView.visibility = View.GONE
            }
            // The progress indicator replaces the drop-down button; the success path cross-fades
            // with the two arguments swapped to reverse this.
            NapAnimationUtils.crossFadeViews(recentOrdersHeader.ordersHeaderProgress, recentOrdersHeader.ordersHeaderDropDownButton)
        }
    }

    private fun onRecentOrdersSuccess(resource: Resource<OrderHistory>?) {
        handleOrderInfo()

        // The emptiness check reads the view model's current value, while the adapter below is
        // filled from the resource argument.
        val orders = viewModel.recentOrders.value?.data?.orders

        with(binding) {
            if (orders.isNullOrEmpty()) {
                recentOrdersHeader.root.isEnabled = false
                NapAnimationUtils.fadeOutToGone(recentOrdersHeader.ordersHeaderDropDownButton, null)
                NapAnimationUtils.fadeOutToGone(recentOrdersHeader.ordersHeaderProgress, null)
                recentOrdersHeader.ordersHeaderSubTitle.text = getString(R.string.orders_no_recent_orders)
                recentOrdersRecyclerView.visibility = View.GONE
            } else {
                recentOrdersHeader.root.isEnabled = true
                NapAnimationUtils.crossFadeViews(recentOrdersHeader.ordersHeaderDropDownButton, recentOrdersHeader.ordersHeaderProgress)
                recentOrdersHeader.ordersHeaderSubTitle.text = getString(R.string.order_recent_header_subtitle)

                // The list opens when the user had it expanded, or when
                // viewModel.noOrdersShowing() is true; changeVisibility(true) also stores the
                // expanded state back in the view model.
                if (viewModel.isRecentOrdersExpanded() || viewModel.noOrdersShowing()) {
                    changeVisibility(true, recentOrdersRecyclerView, recentOrdersHeader, OrderHistoryViewModel.OrderType.RECENT)
                }
            }
        }

        // The cast holds because setupRecentOrders assigns this adapter before it starts
        // observing.
        val recentOrdersAdapter = binding.recentOrdersRecyclerView.adapter as OrderHistoryRecentAdapter
        // A null resource or order list gives the adapter an empty list, and notifyDataSetChanged
        // redraws every row.
        recentOrdersAdapter.setItems(resource?.data?.orders.orEmpty())
        recentOrdersAdapter.notifyDataSetChanged()
        val totalOrders = resource?.data?.totalOrders
        // A missing or zero total leaves the header title that was set earlier in place.
        if (totalOrders != null && totalOrders != 0) {
            // For example, a totalOrders of 3 formats the title with 3.
            binding.recentOrdersHeader.ordersHeaderTitle.text = getString(R.string.order_recent_header_total, totalOrders)
        }
    }

    private fun onRecentOrdersError() {
        with(binding) {
            // The header is disabled and both its button and progress are hidden, so the user
            // cannot open a list that has nothing to show.
            recentOrdersHeader.root.isEnabled = false
            NapAnimationUtils.fadeOutToGone(recentOrdersHeader.ordersHeaderDropDownButton, null)
            NapAnimationUtils.fadeOutToGone(recentOrdersHeader.ordersHeaderProgress, null)
            recentOrdersHeader.ordersHeaderSubTitle.text = getString(R.string.orders_offline_recent)
            recentOrdersRecyclerView.visibility = View.GONE
        }
    }

    private fun onPastOrdersLoaded() {
        // A null total becomes 0 through orZero, which leads onTotalOrdersUpdated into its
        // no-past-orders branch.
        onTotalOrdersUpdated(viewModel.totalPastOrders.value.orZero())

        with(binding) {
            // The past list only reopens if the user had expanded it; unlike recent orders, it is
            // never opened automatically.
            if (viewModel.isPastOrdersExpanded())
                changeVisibility(true, pastOrdersRecyclerView, pastOrdersHeader, OrderHistoryViewModel.OrderType.PAST)
        }
    }

    private fun onPastOrdersLoading() {
        // Only loading the first page touches the header, so the header stays usable while later
        // pages load.
        if (viewModel.isInitialPage()) {
            with(binding) {
                pastOrdersHeader.root.isEnabled = false
                NapAnimationUtils.crossFadeViews(pastOrdersHeader.ordersHeaderProgress, pastOrdersHeader.ordersHeaderDropDownButton)
            }
        }
    }

    private fun onPastOrdersError() {
        // An error on a later page leaves the header and the pages already shown as they are.
        if (viewModel.isInitialPage()) {
            with(binding) {
                pastOrdersHeader.root.isEnabled = false
                NapAnimationUtils.fadeOutToGone(pastOrdersHeader.ordersHeaderDropDownButton, null)
                NapAnimationUtils.fadeOutToGone(pastOrdersHeader.ordersHeaderProgress, null)
                pastOrdersHeader.ordersHeaderSubTitle.text = getString(R.string.orders_offline_past)
                pastOrdersRecyclerView.visibility = View.GONE
            }
        }
    }

    private fun onTotalOrdersUpdated(total: Int) {
        // For example, a total of 12 enables the header and formats its title with 12, while 0
        // disables it and restores the plain title.
        if (total != 0) {
            with(binding) {
                pastOrdersHeader.root.isEnabled = true
                NapAnimationUtils.crossFadeViews(pastOrdersHeader.ordersHeaderDropDownButton, pastOrdersHeader.ordersHeaderProgress)
                pastOrdersHeader.ordersHeaderTitle.text = getString(R.string.order_past_header_total, total)
                pastOrdersHeader.ordersHeaderSubTitle.text = getString(R.string.order_past_header_subtitle)
            }
        } else {
            with(binding) {
                pastOrdersHeader.root.isEnabled = false
                NapAnimationUtils.fadeOutToGone(pastOrdersHeader.ordersHeaderDropDownButton, null)
                NapAnimationUtils.fadeOutToGone(pastOrdersHeader.ordersHeaderProgress, null)
                pastOrdersHeader.ordersHeaderTitle.text = getString(R.string.order_past_header)
                pastOrdersHeader.ordersHeaderSubTitle.text = getString(R.string.orders_no_past_orders)
            }
        }
    }
    // endregion

    private fun handleOrderInfo() {
        val returnWindow = viewModel.returnWindow
        // The transition starts before the visibility change so that the message showing or hiding
        // is animated. It fades the message only: moving its siblings would hold back the layout of
        // the lists (the bounds change suppresses the root's layout), so their item animations end
        // on views the lists still hold detached.
        TransitionManager.beginDelayedTransition(binding.root, Fade().addTarget(binding.orderMessageTextView))
        // A null returnWindow becomes 0 through orZero and hides the message; a value of 28 shows
        // the message formatted with 28.
        if (returnWindow.orZero() > 0) {
            binding.orderMessageTextView.text = getString(R.string.order_history_message, returnWindow)
            binding.orderMessageTextView.visibility = View.VISIBLE
        } else {
            binding.orderMessageTextView.visibility = View.GONE
        }
    }

    /**
     * Each header toggles its list: a list that is GONE is opened, and any other visibility closes
     * it.
     */
    private fun setupHeaders() = with(binding) {
        // Recent orders header and click listener
        recentOrdersHeader.ordersHeaderTitle.text = getString(R.string.order_recent_header)
        recentOrdersHeader.ordersHeaderSubTitle.text = getString(R.string.order_recent_header_subtitle)
        recentOrdersHeader.root.setOnClickListener {
            changeVisibility(recentOrdersRecyclerView.visibility == View.GONE, recentOrdersRecyclerView, recentOrdersHeader, OrderHistoryViewModel.OrderType.RECENT)
        }

        // Past orders header and click listener
        pastOrdersHeader.ordersHeaderTitle.text = getString(R.string.order_past_header)
        pastOrdersHeader.ordersHeaderSubTitle.text = getString(R.string.order_past_header_subtitle)
        pastOrdersHeader.root.setOnClickListener {
            changeVisibility(pastOrdersRecyclerView.visibility == View.GONE, pastOrdersRecyclerView, pastOrdersHeader, OrderHistoryViewModel.OrderType.PAST)
        }
    }

    private fun changeVisibility(show: Boolean, view: RecyclerView, headerBinding: ViewOrdersHeaderBinding, type: OrderHistoryViewModel.OrderType) {
        // The visibility guards mean the arrow icon only changes when the list actually changes
        // visibility, so calling this twice with the same value does not swap the icon again.
        if (show && view.visibility != View.VISIBLE) {
            view.visibility = View.VISIBLE
            headerBinding.ordersHeaderDropDownButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_drop_up_black))
        } else if (!show && view.visibility == View.VISIBLE) {
            view.visibility = View.GONE
            headerBinding.ordersHeaderDropDownButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_drop_down_black))
        }

        // The view model is told the requested state even when the guards above changed nothing.
        when (type) {
            OrderHistoryViewModel.OrderType.RECENT -> viewModel.onRecentOrdersState(show)
            OrderHistoryViewModel.OrderType.PAST -> viewModel.onPastOrdersState(show)
        }
    }

    private fun onOrderClicked(order: Order) {
        // The order's externalOrderID is passed to OrderDetailsFragment.newInstance.
        val orderDetailsFragment = OrderDetailsFragment.newInstance(order.externalOrderID)
        (activity as? BaseActivity)?.newFragmentTransaction(orderDetailsFragment, "ORDER_DETAILS_FRAGMENT_TAG", true, true)
        AnalyticsNewUtils.trackEvent(requireContext(), "click_on_view_order_details", "my account", "my orders", "choose order")
    }

    // region Setup
    private fun setupRecentOrders() {
        with(binding.recentOrdersRecyclerView) {
            // The null check creates the adapter, layout manager and decoration only once, so
            // setup running again on the same view does not stack a second decoration.
            if (adapter == null) {
                adapter = OrderHistoryRecentAdapter(::onOrderClicked)
                // The grid and the decoration read the same integer resource, so the spacing
                // matches the column count.
                layoutManager = GridLayoutManager(requireContext(), resources.getInteger(R.integer.order_history_columns))
                addItemDecoration(OrderHistoryDecoration(requireContext(), resources.getInteger(R.integer.order_history_columns)))
            }
        }
        // Observing with viewLifecycleOwner stops updates when the view is destroyed; a null
        // resource or status matches no branch and is ignored.
        viewModel.recentOrders.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Resource.Status.LOADING -> onRecentOrdersLoading()
                Resource.Status.SUCCESS -> onRecentOrdersSuccess(resource)
                Resource.Status.ERROR -> onRecentOrdersError()
            }
        }
        // The fetch starts after the observer is attached, because LiveData delivers only its
        // latest value to an observer, so a state set before observing could be missed.
        viewModel.fetchRecentOrders()
    }

    private fun setupPastOrders() {
        with(binding.pastOrdersRecyclerView) {
            if (adapter == null) {
                adapter = OrderHistoryPagingAdapter(::onOrderClicked)
                layoutManager = GridLayoutManager(requireContext(), resources.getInteger(R.integer.order_history_columns))
                addItemDecoration(OrderHistoryDecoration(requireContext(), resources.getInteger(R.integer.order_history_columns)))
            }
        }
        // The else branch ignores a null value and any other state.
        observeNullable(viewModel.pastOrdersLoadingState) { pagedLoading ->
            when (pagedLoading?.state) {
                PagedLoadingState.LoadingState.LOADING -> onPastOrdersLoading()
                PagedLoadingState.LoadingState.LOADED -> onPastOrdersLoaded()
                PagedLoadingState.LoadingState.ERROR -> onPastOrdersError()
                else -> {}
            }
        }

        // Each new paged list also refreshes the past-orders header from the current total.
        observeNullable(viewModel.pastOrders) { pagedList ->
            onTotalOrdersUpdated(viewModel.totalPastOrders.value.orZero())
            (binding.pastOrdersRecyclerView.adapter as? OrderHistoryPagingAdapter)?.let {
                // The list is submitted only when it is not equal to the adapter's current list;
                // notifyDataSetChanged then rebinds all rows.
                if (it.currentList != pagedList) {
                    it.submitList(pagedList)
                    it.notifyDataSetChanged()
                }
            }
        }

        observeNullable(viewModel.totalPastOrders) { }

        // Unlike recent orders, which are fetched on every setup, past orders are fetched only
        // while the view model reports the initial page, so pages it already holds are not
        // reloaded.
        if (viewModel.isInitialPage()) {
            viewModel.fetchPastOrders()
        }
    }
    // endregion
}
