/*
 * Shows the user's wish lists in an expanded bottom sheet and reports the chosen one to the
 * fragment that opened it. The target fragment must implement WishListMultipleHandler: a selection
 * is sent to it as WishListEvent.Selected and the sheet then closes. Add and edit open a
 * WishListFormDialogFragment whose target is that same host fragment. Public lists are shared at
 * once through a chooser. Private lists first open a share dialog that targets this sheet, which
 * implements ShareWishListHandler. The list, progress bar and error view follow the Loading, Lists
 * and Error states that the view model emits.
 */
package com.dranelix.android.base.ui.fragment.wish_list.selector

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.app.ShareCompat
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentMultipleWishListSelectorBinding
import com.dranelix.android.base.ui.adapter.wish_list.WishListMultipleSelectorAdapter
import com.dranelix.android.base.ui.fragment.wish_list.WishListEvent
import com.dranelix.android.base.ui.fragment.wish_list.WishListMultipleFragment
import com.dranelix.android.base.ui.fragment.wish_list.form.WishListFormDialogFragment
import com.dranelix.android.base.ui.fragment.wish_list.form.WishListFormDialogFragment.Companion.Action.ADD
import com.dranelix.android.base.ui.fragment.wish_list.form.WishListFormDialogFragment.Companion.Action.EDIT
import com.dranelix.android.base.ui.wishlist.model.ShareWishListHandler
import com.dranelix.android.base.ui.fragment.wish_list.interfaces.WishListMultipleHandler
import com.dranelix.android.base.ui.fragment.wish_list.shareprivate.WishListSharePrivateDialogFragment
import com.dranelix.android.base.ui.viewmodel.wishlist.selector.WishListSelectorState
import com.dranelix.android.base.ui.viewmodel.wishlist.selector.WishListSelectorViewModel
import com.dranelix.android.base.ui.viewmodel.wishlist.selector.WishListSelectorViewModelFactory
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.extensions.getComponentProvider
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.core.viewBinding
import com.obrario.sdk.wishlist.model.WishList
import javax.inject.Inject

class WishListMultipleSelectorFragment : BottomSheetDialogFragment(), ShareWishListHandler {

    companion object {
        /**
         * Argument key for whether the adapter shows the edit and share actions on each row.
         */
        private const val WISH_LIST_ACTIONS_ENABLED = "WISH_LIST_ACTIONS_ENABLED"
        /**
         * Used both as an argument key and as the saved-state key, so either bundle gives the
         * selected id back in onCreate.
         */
        private const val WISH_LIST_SELECTED_ID = "WISH_LIST_SELECTED_ID"
        const val WISH_LIST_MULTIPLE_SELECTOR_TAG = "WISH_LIST_MULTIPLE_SELECTOR_TAG"
        /**
         * Request code the share-private dialog receives together with this sheet as its target
         * fragment.
         */
        const val WISH_LIST_SHARE_PRIVATE_CODE = 10003

        /**
         * @param actionsEnabled shows actions (edit/share) on wish list items when true
         * @param wishListId currently selected wish list id
         */
        fun newInstance(actionsEnabled: Boolean, wishListId: Long = -1) = WishListMultipleSelectorFragment().withArguments(
            WISH_LIST_ACTIONS_ENABLED to actionsEnabled,
            WISH_LIST_SELECTED_ID to wishListId
        )
    }

    /**
     * Filled in onAttach before super.onAttach, so it is ready before the view model is first
     * used.
     */
    @Inject
    lateinit var viewModelFactory: WishListSelectorViewModelFactory
    /**
     * Assigned in onCreateDialog. onSuccess relies on that having happened before any list
     * arrives.
     */
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>
    /**
     * Set in onAttach from targetFragment. The cast throws if the target is missing or does not
     * implement the handler.
     */
    private lateinit var multipleHandler: WishListMultipleHandler

    private val viewModel: WishListSelectorViewModel by viewModels { viewModelFactory }
    private val binding by viewBinding(FragmentMultipleWishListSelectorBinding::bind)
    /**
     * -1 is the default when newInstance gets no id.
     */
    private var wishListSelectedId: Long = -1
    /**
     * Built on first access in onViewCreated, so it keeps the id read in onCreate. A later change
     * to wishListSelectedId does not reach it. areActionsEnabled is true when the argument is
     * absent.
     */
    private val adapter by lazy {
        WishListMultipleSelectorAdapter(
            wishListSelectedId,
            onSelect = { selectedId ->
                multipleHandler.onEvent(WishListEvent.Selected(selectedId))
                dismiss()
            },
            onEdit = ::onEditClick,
            onShare = ::onShareClick,
            areActionsEnabled = requireArguments().getBoolean(WISH_LIST_ACTIONS_ENABLED, true)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factory already exists if restored state
        // leads the framework to touch the view model.
        getComponentProvider().inject(this)
        super.onAttach(context)
        multipleHandler = targetFragment as WishListMultipleHandler
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppThemeLightBottomSheet)
        (savedInstanceState ?: requireArguments()).run {
            // Saved state wins over arguments. If neither has the key, the field keeps -1.
            wishListSelectedId = getLong(WISH_LIST_SELECTED_ID, wishListSelectedId)
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with a null root, which is why the lint warning is suppressed. The sheet dialog
        // supplies the container.
        return inflater.inflate(R.layout.fragment_multiple_wish_list_selector, null)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Requires the dialog from super.onCreateDialog to be a BottomSheetDialog; otherwise the cast throws.
        behavior = (dialog as BottomSheetDialog).behavior
        // Opens fully expanded instead of at the peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        with(outState) {
            // Keeps the selection across recreation. onCreate and onViewStateRestored read it
            // back.
            putLong(WISH_LIST_SELECTED_ID, wishListSelectedId)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.run {
            // Reads without a default, so a missing key would give 0. onSaveInstanceState always
            // writes the key. This runs after onViewCreated, so the adapter already holds its
            // value.
            wishListSelectedId = getLong(WISH_LIST_SELECTED_ID)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // First access to the lazy adapter, which is when the selected id and the actions flag are
        // captured.
        binding.recyclerView.adapter = adapter

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, even while
        // the fragment lives on.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is WishListSelectorState.Lists -> onSuccess(state)
                is WishListSelectorState.Error -> onError(state)
                WishListSelectorState.Loading -> onLoading()
            }
        }

        binding.addWishListButton.setOnClickListener {
            // The form is shown before this sheet is dismissed, using the same parent manager.
            navigateToWishListForm(WishListFormDialogFragment.newInstance(ADD))
            dismiss()
        }
    }

    private fun navigateToWishListForm(fragment: WishListFormDialogFragment) {
        // The form targets this sheet's own target, not this sheet, so its result reaches the host
        // after this sheet is dismissed.
        fragment.setTargetFragment(targetFragment, WishListMultipleFragment.WISH_LIST_MULTIPLE_FRAGMENT_UPDATED_CODE)
        fragment.show(parentFragmentManager, "WISH_LIST_FORM_FRAGMENT_TAG")
    }

    private fun onEditClick(wishList: WishList) {
        navigateToWishListForm(WishListFormDialogFragment.newInstance(EDIT, wishList))
        dismiss()
    }

    override fun openShareIntent(wishListId: Long, guestAccessKey: String, wishListName: String) {
        // Returns without sharing or dismissing when the view model rejects the id and key pair.
        if (!viewModel.canBuildShareUrl(wishListId, guestAccessKey)) return
        // The resource string is formatted with the base URL, the id as text and the guest key, in
        // that order.
        val shareText = getString(
            R.string.wish_list_share_url,
            getString(R.string.app_base_url),
            wishListId.toString(),
            guestAccessKey
        )
        val shareIntent = ShareCompat.IntentBuilder.from(requireActivity()).apply {
            setType("text/plain")
            setText(getString(R.string.wish_list_share_subject, wishListName, shareText))
        }.createChooserIntent()
        // Starts the chooser only if some activity can handle it. The sheet closes either way.
        if (shareIntent.resolveActivity(requireActivity().packageManager) != null) startActivity(shareIntent)
        dismiss()
    }

    private fun onShareClick(wishList: WishList) {
        with(wishList) {
            // A null guest key is passed as an empty string. Private lists go through the dialog,
            // which targets this sheet under WISH_LIST_SHARE_PRIVATE_CODE.
            if (wishList.isPublic) openShareIntent(wishListId, guestAccessKey.orEmpty(), name)
            else WishListSharePrivateDialogFragment.newInstance(wishListId, guestAccessKey.orEmpty(), name)
                .apply { setTargetFragment(this@WishListMultipleSelectorFragment, WISH_LIST_SHARE_PRIVATE_CODE) }
                .show(parentFragmentManager, "WISH_LIST_SHARE_PRIVATE_FRAGMENT_TAG")
        }
    }

    private fun onSuccess(success: WishListSelectorState.Lists) {
        // The sheet is expanded again only after the adapter has committed the new list, since the
        // content height may have changed.
        adapter.submitList(success.lists) { behavior.state = BottomSheetBehavior.STATE_EXPANDED }
        binding.progressBar.visibility = GONE
        binding.viewError.root.visibility = GONE
        binding.recyclerView.visibility = VISIBLE
    }

    private fun onError(error: WishListSelectorState.Error) {
        // Shows the message as a snackbar and also switches to the inline error view.
        ApplicationUtils.showSnackbar(requireView(), error.message)
        binding.recyclerView.visibility = GONE
        binding.viewError.root.visibility = VISIBLE
        binding.progressBar.visibility = GONE
    }

    private fun onLoading() {
        binding.viewError.root.visibility = GONE
        // The recycler view's visibility is left unchanged, so items already shown stay visible
        // under the progress bar.
        binding.progressBar.visibility = VISIBLE
    }
}
