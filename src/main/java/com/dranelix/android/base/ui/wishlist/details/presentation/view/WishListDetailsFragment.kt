/*
 * Shows one wish list item in a bottom sheet and carries out its actions. onViewCreated reads the
 * arguments stored by newInstance and starts loading. The view model's state is collected while
 * the view is started, and each result shows progress, submits the rows, updates the buttons row,
 * shows a message or closes the sheet. Taps from the rows come back through the adapter's event
 * handler and become view model calls or navigation. A list picked in the child selector sheet
 * comes back as a fragment result and moves the item there.
 */
package com.dranelix.android.base.ui.wishlist.details.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.base.ActionBarActivityCallbacks
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.wishlist.details.presentation.adapter.WishListDetailsAdapter
import com.dranelix.android.base.ui.wishlist.details.presentation.models.WishListDetailsButtons
import com.dranelix.android.base.ui.wishlist.details.presentation.viewholder.SectionEvents
import com.dranelix.android.base.ui.wishlist.details.presentation.viewmodel.DetailsResult
import com.dranelix.android.base.ui.wishlist.details.presentation.viewmodel.WishListDetailsViewModel
import com.dranelix.android.base.ui.wishlist.model.WishListEvent
import com.dranelix.android.base.ui.wishlist.selector.fragment.WishListSelectorFragment
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.persistence.models.WishListType
import com.obrario.sdk.wishlist.model.WishListItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * A wish list item's details in a bottom sheet: the product, adding it to the bag, moving it to
 * another list or removing it, its product page, and what is recommended with it.
 */
@AndroidEntryPoint
class WishListDetailsFragment : Hilt_WishListDetailsFragment() {

    /**
     * The view model is scoped to this fragment, so it survives view recreation.
     */
    private val viewModel: WishListDetailsViewModel by viewModels()
    /**
     * The adapter lives as long as the fragment, not the view. Its handler is registered in
     * onViewCreated and removed in onDestroyView.
     */
    private val adapter = WishListDetailsAdapter()
    /**
     * The view is held only between onViewCreated and onDestroyView and set to null afterwards, so
     * a destroyed view is not kept.
     */
    private var progress: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_wish_list_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progress = view.findViewById(R.id.wish_list_details_progress)
        // With !!, a layout lacking this id fails at once instead of showing an empty sheet.
        view.findViewById<RecyclerView>(R.id.wish_list_details_recycler_view)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@WishListDetailsFragment.adapter
        }
        // The handler is registered again for each new view, matching its removal in
        // onDestroyView.
        adapter.registerEventHandler(object : ViewHolderListener<SectionEvents> {
            override fun handle(event: SectionEvents) = onSectionEvent(event)
        })
        // The list chosen in the selector opened by "move" comes back under the bottom sheet key.
        childFragmentManager.setFragmentResultListener(
            WishListSelectorFragment.WISH_LIST_BOTTOM_SHEET_RESULT_KEY, viewLifecycleOwner
        ) { _, bundle ->
            (bundle.getSerializable(WishListSelectorFragment.WISH_LIST_EVENT) as? WishListEvent)?.let {
                // A bundle with no WishListEvent under the event key is ignored.
                viewModel.moveItemToWishList(it.wishList.id)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and starts again when it returns.
            // Because it is launched in the view's scope, it also ends with the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(::onResult)
            }
        }
        // The item argument is required: if it is missing or of another type, this cast throws. A
        // missing name becomes an empty string.
        val item = requireArguments().getSerializable(WISH_LIST_ITEM) as WishListItem
        // This runs again each time the view is recreated.
        viewModel.getItems(item, requireArguments().getString(WISH_LIST_NAME).orEmpty())
    }

    override fun onDestroyView() {
        // The handler is removed before the view goes, so events from holders still alive are
        // dropped instead of reaching a fragment with no view.
        adapter.unregisterEventHandler()
        progress = null
        super.onDestroyView()
    }

    private fun onResult(result: DetailsResult) {
        when (result) {
            // All three loading states share the full-sheet spinner. Add-to-bag loading does not
            // use it; that state goes to the buttons row.
            DetailsResult.Loading,
            DetailsResult.MoveToWishListLoading,
            DetailsResult.RemoveFromWishListLoading -> progress?.isVisible = true
            is DetailsResult.Success -> {
                progress?.isVisible = false
                adapter.submitList(result.items)
            }
            // After a load failure there is nothing to show, so the sheet closes once the message
            // appears.
            DetailsResult.Error -> {
                showToast(R.string.wish_list_item_generic_error)
                dismiss()
            }
            // Add-to-bag results leave the spinner alone. updateSection passes them to the
            // WishListDetailsButtons row.
            DetailsResult.AddToBagLoading,
            DetailsResult.AddToBagSuccess,
            DetailsResult.AddToBagError -> adapter.updateSection<WishListDetailsButtons>(result)
            DetailsResult.MoveToWishListSuccess -> {
                showToast(R.string.wish_list_details_moved)
                dismiss()
            }
            DetailsResult.RemoveFromWishListSuccess -> {
                showToast(R.string.wish_list_details_removed)
                dismiss()
            }
            // Unlike a load error, a failed move or remove hides the spinner and keeps the sheet
            // open.
            DetailsResult.MoveToWishListError,
            DetailsResult.RemoveFromWishListError -> {
                progress?.isVisible = false
                showToast(R.string.wish_list_generic_error)
            }
            // This sheet shows no favourite designer control.
            is DetailsResult.FavouriteUpdating,
            is DetailsResult.FavouriteUpdated,
            is DetailsResult.FavouriteError -> Unit
        }
    }

    private fun onSectionEvent(event: SectionEvents) {
        when (event) {
            SectionEvents.AddToBag -> viewModel.addToBag()
            SectionEvents.OpenDetails -> openProduct(viewModel.getPartNumber(), viewModel.getVariantPartNumber())
            // The selector is shown as a child, so its result reaches the listener set on
            // childFragmentManager in onViewCreated. It opens in move mode with actions off and
            // with the current list id.
            SectionEvents.MoveToWishList -> WishListSelectorFragment.newInstance(
                areActionEnabled = false,
                wishListId = viewModel.getSelectedWishListId(),
                moveTo = true,
            ).show(childFragmentManager, WishListSelectorFragment.WISH_LIST_SELECTOR_TAG)
            SectionEvents.RemoveFromWishList -> viewModel.removeFromWishList()
            is SectionEvents.OpenRecommendation -> openProduct(event.skuSummary.partNumber, event.skuSummary.variantPartNumber)
        }
    }

    private fun openProduct(partNumber: String, variantPartNumber: String?) {
        // An empty part number opens nothing and leaves the sheet open. Otherwise the sheet
        // closes, even when the activity does not provide navigation.
        if (partNumber.isEmpty()) return
        (activity as? ActionBarActivityCallbacks)?.navigateToDetailsFragment(productId = partNumber, colourId = variantPartNumber)
        dismiss()
    }

    private fun showToast(message: Int) = ViewUtils.showToast(activity, message, Toast.LENGTH_SHORT)

    companion object {
        private const val WISH_LIST_ITEM = "WISH_LIST_ITEM"
        private const val WISH_LIST_NAME = "WISH_LIST_NAME"

        /** The view model reads the list's type under this key (PRIMARY when absent). */
        private const val WISH_LIST_TYPE = "WISH_LIST_TYPE"

        // A null name is stored as it is and read back as empty in onViewCreated. The item is read
        // back with getSerializable.
        fun newInstance(item: WishListItem, wishListName: String?, wishListType: WishListType) =
            WishListDetailsFragment().withArguments(
                WISH_LIST_ITEM to item,
                WISH_LIST_NAME to wishListName,
                WISH_LIST_TYPE to wishListType,
            )
    }
}
