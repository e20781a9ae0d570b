/*
 * Shows the user's reservations and lets them add one or all of them to the bag. `observeState`
 * collects four flows from the view models, inside `launchWithRepeat` on the view lifecycle owner.
 * The `state` flow switches between the list, loading and error/empty panels. The `events` flow
 * reports add-to-bag transaction progress. The `listItems` flow feeds the adapter. Activity-wide
 * deferred events can trigger a reload. Taps on list rows reach `listener`, which calls the view
 * model's transaction methods. Those calls later come back as loading, success or error events,
 * and each event is passed to the view model again so the affected rows can update.
 */
package com.dranelix.android.base.ui.reservations.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.dranelix.android.base.R
import com.dranelix.android.base.core.viewfactory.ViewFactory
import com.dranelix.android.base.databinding.FragmentReservationsBinding
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.bottomnavigation.DeferredContentEvent
import com.dranelix.android.base.ui.bottomnavigation.viewmodel.BottomNavigationViewModel
import com.dranelix.android.base.ui.base.BaseFragment
import com.dranelix.android.base.ui.reservations.adapter.ReservationsAdapter
import com.dranelix.android.base.ui.reservations.model.AddAllToBag
import com.dranelix.android.base.ui.reservations.model.AddToBag
import com.dranelix.android.base.ui.reservations.model.OnAddAllToBag
import com.dranelix.android.base.ui.reservations.model.OnAddToBag
import com.dranelix.android.base.ui.reservations.model.OpenProductDetails
import com.dranelix.android.base.ui.reservations.model.ReservationsSectionEvent
import com.dranelix.android.base.ui.reservations.model.ReservationsTransactionEvent
import com.dranelix.android.base.ui.reservations.viewmodel.ReservationsEvents
import com.dranelix.android.base.ui.reservations.viewmodel.ReservationsEvents.OnTransactionError
import com.dranelix.android.base.ui.reservations.viewmodel.ReservationsEvents.OnTransactionLoading
import com.dranelix.android.base.ui.reservations.viewmodel.ReservationsEvents.OnTransactionSuccess
import com.dranelix.android.base.ui.reservations.viewmodel.ReservationsState
import com.dranelix.android.base.ui.reservations.viewmodel.ReservationsState.OnError
import com.dranelix.android.base.ui.reservations.viewmodel.ReservationsState.OnGetReservations
import com.dranelix.android.base.ui.reservations.viewmodel.ReservationsState.OnGetReservationsEmpty
import com.dranelix.android.base.ui.reservations.viewmodel.ReservationsState.OnLoading
import com.dranelix.android.base.ui.reservations.viewmodel.ReservationsViewModel
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.newFragmentTransaction
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.dranelix.core.autoClearedValue
import com.dranelix.core.viewBinding
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.resources.StringResource
import com.dranelix.core.resources.toStringOrEmpty
import com.dranelix.core.utils.ApplicationUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReservationsFragment :
    BaseFragment<ReservationsViewModel>() {

    override val layoutRes = R.layout.fragment_reservations
    override val viewModel: ReservationsViewModel by viewModels()
    /**
     * Scoped to the host activity, so it is shared with the other screens under the same bottom
     * navigation and carries events raised elsewhere.
     */
    private val activityViewModel by activityViewModels<BottomNavigationViewModel>()
    private val binding by viewBinding(FragmentReservationsBinding::bind)
    /**
     * The same adapter is attached to the recycler view in `onViewCreated` and detached in
     * `onDestroyView`.
     */
    private val adapter by autoClearedValue { ReservationsAdapter() }

    override fun getTitle(): String =
        getString(R.string.reservations)

    override fun observeState() {
        super.observeState()

        // Each collector runs in its own child coroutine, because `collect` suspends and would
        // otherwise stop the flows after it from being collected.
        viewLifecycleOwner.launchWithRepeat {
            launch {
                viewModel.state.collect {
                    handleState(it)
                }
            }
            launch {
                viewModel.events.collect {
                    handleEvents(it)
                }
            }

            launch {
                viewModel.listItems.collect {
                    // This is the only place the adapter gets data. `handleState` asks for list
                    // items, and they arrive here rather than through the state itself.
                    adapter.submitList(it)
                }
            }
            launch {
                // Each emission is a collection of pending events. Only `RefreshReservations` is
                // acted on, and it is cleared right after the reload is requested so the refresh
                // is consumed once. Other event types are left for other screens.
                activityViewModel.deferredEvents.collect {
                    it.forEach { deferredContentEvent ->
                        if (deferredContentEvent == DeferredContentEvent.RefreshReservations) {
                            viewModel.getReservations()
                            activityViewModel.clearEvent(DeferredContentEvent.RefreshReservations)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // This undoes `onViewCreated` before the view is torn down, so the recycler view drops the
        // adapter and the adapter no longer holds `listener`.
        binding.reservationsRecyclerView.adapter = null
        adapter.unregisterEventHandler()
        super.onDestroyView()
    }

    /**
     * Here `loaded == false` means the list came back empty, not that loading failed. The error
     * panel shows the empty-state text plus a second line of explanation, with no retry button.
     */
    override fun onLoaded(loaded: Boolean) {
        super.onLoaded(loaded)
        if (loaded) {
            binding.reservationsRecyclerView.isVisible = true
            binding.errorView.viewError.isVisible = false
            binding.loadingView.viewLoading.isVisible = false
        } else {
            binding.reservationsRecyclerView.isVisible = false
            binding.loadingView.viewLoading.isVisible = false
            binding.errorView.run {
                viewError.isVisible = true
                viewErrorTextTop.text = getString(R.string.reservations_empty)
                viewErrorButtonBottom.isVisible = false
                viewErrorTextBottom.isVisible = true
                viewErrorTextBottom.text = getString(R.string.order_not_available_country)
            }
        }
    }

    override fun onLoading() {
        super.onLoading()
        binding.reservationsRecyclerView.isVisible = false
        binding.errorView.viewError.isVisible = false
        binding.loadingView.viewLoading.isVisible = true
    }

    /**
     * Unlike the empty case, the panel shows a retry button. Tapping it re-requests reservations.
     * Setting the click listener on every error replaces any earlier one, so a tap triggers only
     * one request.
     */
    override fun onLoadingError() {
        super.onLoadingError()
        binding.reservationsRecyclerView.isVisible = false
        binding.loadingView.viewLoading.isVisible = false

        binding.errorView.run {
            viewError.isVisible = true
            viewErrorTextTop.text = getString(R.string.reservations_error)
            viewErrorTextBottom.isVisible = false
            viewErrorButtonBottom.isVisible = true
            viewErrorButtonBottom.showAction(R.string.try_again)
            viewErrorButtonBottom.setOnClickListener { viewModel.getReservations() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the handler is registered. Both must happen per view,
        // because `onDestroyView` undoes them.
        binding.reservationsRecyclerView.adapter = adapter
        adapter.registerEventHandler(listener)
    }

    override fun getViewType(): ViewType = ViewType.ACCOUNT_RESERVATIONS

    /**
     * If the resource resolves to empty text, the generic add-to-bag failure message is shown
     * instead. So an error event always produces a visible snackbar.
     */
    private fun showError(resource: StringResource) {
        val message = resource.toStringOrEmpty(requireContext())
        if (message.isNotNullOrEmpty()) ApplicationUtils.showSnackbar(requireView(), message)
        else ApplicationUtils.showSnackbar(requireView(), R.string.added_to_bag_fail)
    }

    /**
     * Maps row interactions to view-model calls. Add actions start transactions whose outcome
     * returns through `events`, while product taps navigate directly.
     */
    private val listener = object : ViewHolderListener<ReservationsSectionEvent> {
        override fun handle(event: ReservationsSectionEvent) {
            when (event) {
                is OnAddAllToBag -> {
                    viewModel.addAllToBagTransaction()
                }
                is OnAddToBag -> {
                    viewModel.addToBagTransaction(event.partNumber, event.reservationId)
                }
                is OpenProductDetails -> {
                    onProductClick(event.partNumber, event.designer, event.displayable, event.variantPartNumber)
                }
            }
        }
    }

    override fun hideToolbarShadowByDefault(): Boolean = false

    override fun supportCollapsingToolbar(): Boolean = false

    private fun handleEvents(events: ReservationsEvents) {
        when (events) {
            is OnTransactionError -> {
                onTransactionError(events.transaction, events.message)
            }
            is OnTransactionLoading -> {
                onTransactionLoading(events.transaction)
            }
            is OnTransactionSuccess -> {
                onTransactionSuccess(events.transaction)
            }
        }
    }

    /**
     * A successful load does not carry rows. It triggers `getListItems`, whose result arrives via
     * the `listItems` collector, and the list is made visible straight away.
     */
    private fun handleState(state: ReservationsState) {
        when (state) {
            is OnError -> {
                onLoadingError()
            }
            is OnGetReservations -> {
                viewModel.getListItems()
                onLoaded(true)
            }
            is OnGetReservationsEmpty -> {
                onLoaded(false)
            }
            is OnLoading -> {
                onLoading()
            }
        }
    }

    /**
     * Navigation happens only when the item is displayable and has a part number. For example,
     * `displayable = true` with `partNumber = ""` shows the generic error toast instead of opening
     * an empty details screen.
     */
    private fun onProductClick(
        partNumber: String,
        designer: String,
        displayable: Boolean,
        variantPartNumber: String,
    ) {
        if (displayable && partNumber.isNotEmpty()) {
            val productDetails = ViewFactory.newProductDetailsInstance(
                partNumber = partNumber,
                designer = designer,
                variantPartNumber = variantPartNumber,
            )
            // `activity` may be null if the fragment is detached. In that case the safe call skips
            // navigation silently.
            activity?.newFragmentTransaction(productDetails, partNumber, animate = true, addToBackStack = true)
        } else {
            ViewUtils.showToast(context, R.string.wish_list_item_generic_error, Toast.LENGTH_SHORT)
        }
    }

    /**
     * The row's or the whole list's loading flag is cleared with `isTransactionSuccess = false`,
     * so the item stays unadded before the error message appears.
     */
    private fun onTransactionError(event: ReservationsTransactionEvent, resource: StringResource) {
        when (event) {
            is AddAllToBag -> viewModel.onAddAllToBag(isLoading = false)
            is AddToBag -> viewModel.onAddToBag(event.partNumber, event.reservationId, isLoading = false, isTransactionSuccess = false)
        }
        showError(resource)
    }

    /**
     * While the request is pending, the row is marked loading and not yet successful. The matching
     * success or error event later clears the loading flag.
     */
    private fun onTransactionLoading(event: ReservationsTransactionEvent) {
        when (event) {
            is AddAllToBag -> viewModel.onAddAllToBag(isLoading = true)
            is AddToBag -> viewModel.onAddToBag(event.partNumber, event.reservationId, isLoading = true, isTransactionSuccess = false)
        }
    }

    /**
     * Success clears the loading flag. For a single reservation it also marks the transaction
     * successful, then confirms with a snackbar whose text depends on whether one item or all were
     * added.
     */
    private fun onTransactionSuccess(event: ReservationsTransactionEvent) {
        when (event) {
            is AddAllToBag -> {
                viewModel.onAddAllToBag(isLoading = false)
                ApplicationUtils.showSnackbar(requireView(), R.string.reservation_added_to_bag)
            }
            is AddToBag -> {
                viewModel.onAddToBag(event.partNumber, event.reservationId, isLoading = false, isTransactionSuccess = true)
                ApplicationUtils.showSnackbar(requireView(), R.string.added_to_bag)
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle to display its content.
         */
        fun newInstance() = ReservationsFragment()
    }
}
