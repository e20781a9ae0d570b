/*
 * Shows the user's past orders as a paged grid, switching between a placeholder grid, the real
 * list and two error views according to the adapter's load states. In observeState, pages from
 * viewModel.pager go into pastOrdersAdapter, and the adapter's loadStateFlow feeds
 * handleLoadStates, which sets what is visible. setup wires both grids, the back-to-top button and
 * the paging retry button. onDestroyView undoes the view-bound listeners, and onDestroy drops the
 * adapter. Tapping an order opens its details screen and records a tracking event.
 */
package com.dranelix.android.base.ui.orderhistory.fragment

import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.android.base.R
import com.dranelix.android.base.core.toolbar.FragmentToolbar
import com.dranelix.android.base.core.toolbar.ToolbarBuilderUtils
import com.dranelix.android.base.databinding.FragmentOrderHistoryPastOrdersBinding
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.orders.OrderDetailsFragment
import com.dranelix.android.base.ui.orderhistory.adapter.OrderHistoryPastOrdersAdapter
import com.dranelix.android.base.ui.orderhistory.adapter.OrderHistoryPastOrdersInitialLoadAdapter
import com.dranelix.android.base.ui.orderhistory.model.OnDeliveryTrackingClicked
import com.dranelix.android.base.ui.orderhistory.model.OnOrderItemClicked
import com.dranelix.android.base.ui.orderhistory.model.SectionEvents
import com.dranelix.android.base.ui.orderhistory.viewmodel.OrderHistoryPastOrdersViewModel
import com.dranelix.android.base.ui.view.OrderHistoryDecoration
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.dranelix.android.base.utils.extensions.newFragmentTransaction
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OrderHistoryPastOrdersPagingFragment : Hilt_OrderHistoryPastOrdersPagingFragment<OrderHistoryPastOrdersViewModel>() {

    companion object {
        const val RETURN_WINDOW = "RETURN_WINDOW"
        const val TOTAL_ORDERS = "TOTAL_ORDERS"
        private const val VIEW_TOGGLE_DELAY = 100L
        private const val VIEW_TOGGLE_DURATION = 200L

        /**
         * A null totalOrders is stored under TOTAL_ORDERS as null, so getTitle falls back to the
         * plain header; newInstance(30, 12) gives a title formatted with 12.
         */
        fun newInstance(returnWindow: Int, totalOrders: Int? = null) = OrderHistoryPastOrdersPagingFragment().withArguments(
            RETURN_WINDOW to returnWindow,
            TOTAL_ORDERS to totalOrders
        )
    }

    override val layoutRes: Int = R.layout.fragment_order_history_past_orders
    override val viewModel: OrderHistoryPastOrdersViewModel by viewModels()

    internal val binding by viewBinding(FragmentOrderHistoryPastOrdersBinding::bind)

    /**
     * Created with the fragment rather than its view, so loaded pages outlive view recreation; it
     * is cleared only in onDestroy.
     */
    var pastOrdersAdapter: OrderHistoryPastOrdersAdapter? = OrderHistoryPastOrdersAdapter()

    override val screenName: ScreenNames
        get() = ScreenNames.AccountOrders
    override val pageType: PageTypes.Account
        get() = PageTypes.Account
    override fun getTitle(): String =
        when {
            // The count-based header is used only when TOTAL_ORDERS holds a value in the arguments.
            arguments?.get(TOTAL_ORDERS) != null -> {
                // The null check above guarantees the key holds a value, so getInt does not fall
                // back to its default of 0.
                val totalOrders = requireArguments().getInt(TOTAL_ORDERS)
                // Locale.ROOT keeps the count formatted the same regardless of the device locale.
                String.format(Locale.ROOT, requireContext().getString(R.string.order_past_header_total), totalOrders)
            }
            else -> {
                requireContext().getString(R.string.order_past_header)
            }
        }
    override val toolbar: FragmentToolbar.Builder
        get() = ToolbarBuilderUtils.getBaseToolbar()

    /**
     * Routes item events from the adapter; only order clicks lead to navigation.
     */
    private val listener = object : ViewHolderListener<SectionEvents> {
        override fun handle(event: SectionEvents) {
            when (event) {
                is OnOrderItemClicked -> {
                    onOrderClicked(event.orderId)
                }
                is OnDeliveryTrackingClicked -> {
                    // Nothing to do
                }
            }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // Null only when the layout manager is not a GridLayoutManager. NO_POSITION (-1) and 0
            // hide the button, while a first visible position of 3 shows it.
            val firstVisiblePosition = (recyclerView.layoutManager as? GridLayoutManager)?.findFirstVisibleItemPosition()
            when {
                firstVisiblePosition == null -> { /* Do nothing*/ }
                firstVisiblePosition >= 1 -> {
                    toggle(binding.backToTopFab, true)
                }
                else -> {
                    toggle(binding.backToTopFab, false)
                }
            }
        }
    }

    override fun observeState() {
        super.observeState()
        // Emit adapter changes to recycler view
        viewLifecycleOwner.launchWithRepeat {
            // collectLatest drops an unfinished updateItems when a newer emission arrives.
            viewModel.pager.collectLatest { result ->
                pastOrdersAdapter?.updateItems(result)
            }
        }

        // Check loading state
        viewLifecycleOwner.launchWithRepeat {
            // If the adapter has already been cleared, no load states are collected and the views
            // keep their last state.
            pastOrdersAdapter?.loadStateFlow?.collectLatest {
                handleLoadStates(it)
            }
        }
    }

    override fun onDestroy() {
        // Released with the fragment, after onDestroyView has already unhooked it from the view.
        pastOrdersAdapter = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Undoes the listener and handler registrations from setup, so the adapter and
        // RecyclerView stop calling into this destroyed view.
        binding.pastOrdersRecyclerView.removeOnScrollListener(scrollListener)
        pastOrdersAdapter?.unregisterEventHandler()
        super.onDestroyView()
    }

    override fun setup() {
        super.setup()
        with(binding.pastOrdersInitalLoadRecyclerView) {
            // Because of the adapter == null guard, the decoration and adapter are added once per
            // RecyclerView; a repeat setup on the same view would otherwise add the decoration
            // again.
            if (adapter == null) {
                adapter = OrderHistoryPastOrdersInitialLoadAdapter()
                val orderHistoryColumns = resources.getInteger(R.integer.order_history_columns)
                layoutManager = GridLayoutManager(requireContext(), orderHistoryColumns)

                val columns = resources.getInteger(R.integer.order_history_columns)
                addItemDecoration(OrderHistoryDecoration(requireContext(), columns))

                // Freezes layout and scrolling of the placeholder grid, so it works as a static
                // loading skeleton.
                suppressLayout(true)
            }
        }
        with(binding.pastOrdersRecyclerView) {
            if (adapter == null) {
                adapter = pastOrdersAdapter

                val orderHistoryColumns = resources.getInteger(R.integer.order_history_columns)
                layoutManager = GridLayoutManager(requireContext(), orderHistoryColumns)

                val columns = resources.getInteger(R.integer.order_history_columns)
                addItemDecoration(OrderHistoryDecoration(requireContext(), columns))

                // Handler and scroll listener are attached only alongside the adapter, matching
                // their removal in onDestroyView.
                pastOrdersAdapter?.registerEventHandler(listener)
                addOnScrollListener(scrollListener)
            }
        }

        // Back to top button
        binding.backToTopFab.setOnClickListener {
            // Jumps to the first item, waits VIEW_TOGGLE_DELAY (100 ms), then slides the button
            // out.
            viewLifecycleOwner.lifecycleScope.launch {
                binding.pastOrdersRecyclerView.scrollToPosition(0)
                delay(VIEW_TOGGLE_DELAY)
                toggle(binding.backToTopFab, false)
            }
        }

        // Error view at the bottom when a later page fails, retries that page
        binding.viewErrorPaging.apply {
            errorButton.setOnClickListener {
                // Shows progress on the button and hides the bottom error row before retrying; if
                // the page fails again, appendError clears the progress and slides the row back
                // in.
                lifecycleScope.launch {
                    errorButton.showLoading()
                    toggle(root, false)
                    pastOrdersAdapter?.retry()
                }
            }
        }
    }

    /**
     * Updates ui based upon adapter load state changes.
     */
    internal fun handleLoadStates(value: CombinedLoadStates) {
        // refresh covers the first load and any full refresh, so it decides between the
        // placeholder, the list and the full-screen error.
        when (value.refresh) {
            is LoadState.Loading -> {
                initialLoading()
            }
            is LoadState.Error -> {
                initialError()
            }
            is LoadState.NotLoading -> {
                initialNotLoading()
            }
        }

        // Only append failures get a bottom error row; prepend states are not handled here.
        when (value.append) {
            is LoadState.Error -> appendError()
            else -> { /* Do nothing*/ }
        }
    }

    private fun initialError() {
        binding.pastOrdersRecyclerView.isVisible = false
        binding.pastOrdersInitalLoadRecyclerView.isVisible = false
        binding.viewError.root.isVisible = true

        binding.viewError.viewErrorButtonBottom.apply {
            showAction(R.string.button_retry)
            isVisible = true
        }

        // Unlike the bottom row's retry, this reloads the list from the start through refresh.
        binding.viewError.viewErrorButtonBottom.setOnClickListener {
            pastOrdersAdapter?.refresh()
        }
    }

    private fun initialLoading() {
        // Repeated Loading emissions leave visibility alone once the placeholder is already shown.
        if (binding.pastOrdersInitalLoadRecyclerView.isVisible.not()) {
            binding.pastOrdersRecyclerView.isVisible = false
            binding.pastOrdersInitalLoadRecyclerView.isVisible = true
            binding.viewError.root.isVisible = false
        }
    }

    private fun initialNotLoading() {
        // A null adapter yields an empty list here, so it counts as empty. For example, a refresh
        // that finishes with zero orders keeps the placeholder grid on screen instead of an empty
        // list.
        val isCacheEmpty = pastOrdersAdapter?.snapshot().orEmpty().isEmpty()
        when {
            isCacheEmpty.not() -> {
                binding.pastOrdersRecyclerView.isVisible = true
                binding.pastOrdersInitalLoadRecyclerView.isVisible = false
                binding.viewError.root.isVisible = false
            }
            else -> {
                binding.pastOrdersRecyclerView.isVisible = false
                binding.pastOrdersInitalLoadRecyclerView.isVisible = true
                binding.viewError.root.isVisible = false
            }
        }
    }

    private fun appendError() {
        with(binding.viewErrorPaging) {
            // The message is always the generic error, whatever the failure.
            errorMessage.text = requireContext().getString(R.string.generic_error)
            errorButton.showLoading(false)
            toggle(root, true)
        }
    }

    private fun onOrderClicked(orderId: String) {
        val orderDetailsFragment = OrderDetailsFragment.newInstance(orderId)
        activity?.newFragmentTransaction(orderDetailsFragment, "ORDER_DETAILS_FRAGMENT_TAG", true, true)
        // The current header text is passed along, so the event carries the title with the count
        // when TOTAL_ORDERS was set.
        viewModel.trackOrderItemClickedEvent(pageType.name, screenName.name, getTitle())
    }

    internal fun toggle(view: View, visible: Boolean) {
        // The cast assumes the view is attached to a ViewGroup parent and throws otherwise. The
        // Slide animates only this view from the bottom edge over VIEW_TOGGLE_DURATION (200 ms).
        TransitionManager.beginDelayedTransition(
            view.parent as ViewGroup,
            Slide(Gravity.BOTTOM).apply {
                duration = VIEW_TOGGLE_DURATION
                addTarget(view)
            }
        )
        // Setting visibility after beginDelayedTransition is what lets the transition animate the
        // change.
        view.isVisible = visible
    }
}
