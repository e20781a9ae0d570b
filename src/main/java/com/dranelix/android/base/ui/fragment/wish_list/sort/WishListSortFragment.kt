/*
 * Bottom sheet that lists wish-list sort options, starting from the option passed to newInstance,
 * and hands the tapped option back to its target fragment. newInstance stores the option in the
 * arguments and onCreate reads it back. onViewCreated then asks the view model for the option list
 * built from it and submits that list to the adapter. onAttach must resolve the target as a
 * WishListMultipleHandler before any tap, because the adapter's click callback calls sortBy on it
 * and then dismisses the sheet.
 */
package com.dranelix.android.base.ui.fragment.wish_list.sort

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentWishListSortBinding
import com.dranelix.android.base.ui.adapter.wish_list.WishListSortOptionAdapter
import com.dranelix.android.base.ui.fragment.wish_list.interfaces.WishListMultipleHandler
import com.dranelix.android.base.ui.viewmodel.wishlist.sort.WishListSortViewModel
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.core.viewBinding
import com.dranelix.persistence.models.WishListSortOption

class WishListSortFragment : BottomSheetDialogFragment() {

    companion object {
        const val WISH_LIST_SORT_BY_SELECTOR_TAG = "WISH_LIST_SORT_BY_SELECTOR_TAG"
        /**
         * Argument key that newInstance writes and onCreate reads back.
         */
        private const val WISH_LIST_SELECTED_SORT_OPTION = "WISH_LIST_SELECTED_SORT_OPTION"

        fun newInstance(selectedSortOption: WishListSortOption): WishListSortFragment {
            return WishListSortFragment().withArguments(
                WISH_LIST_SELECTED_SORT_OPTION to selectedSortOption
            )
        }
    }

    private val binding: FragmentWishListSortBinding by viewBinding(FragmentWishListSortBinding::bind)

    private val viewModel: WishListSortViewModel by viewModels()
    private var selectedOption: WishListSortOption? = null
    private lateinit var multipleHandler: WishListMultipleHandler

    /**
     * A tap forwards the option to the handler and then closes the sheet; multipleHandler is read
     * only at tap time, after onAttach has set it.
     */
    private val adapter by lazy { WishListSortOptionAdapter { multipleHandler.sortBy(it); dismiss() } }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if no target fragment was set or if the target is not a
        // WishListMultipleHandler.
        multipleHandler = targetFragment as WishListMultipleHandler
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the key is absent, and that null is still passed on to getSortOptions.
        @Suppress("DEPRECATION")
        selectedOption = requireArguments().getParcelable(WISH_LIST_SELECTED_SORT_OPTION)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens fully expanded instead of at the collapsed peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wish_list_sort, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.sortOptions.adapter = adapter
        adapter.submitList(viewModel.getSortOptions(selectedOption))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
