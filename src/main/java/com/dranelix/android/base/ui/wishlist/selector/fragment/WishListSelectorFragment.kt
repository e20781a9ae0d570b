/*
 * Shows a bottom-sheet dialog where the user picks a wish list or opens the create, edit or share
 * flows, using lists taken from WishListSelectorViewModel's state. onCreate reads the selected id
 * and the flags, and onViewCreated attaches the adapter and sends each Lists, Error or Loading
 * state to onSuccess, onError or onLoading. Row actions reach onSelect, onShareClick or
 * onEditClick through the listener. A selection goes back to the caller through setFragmentResult,
 * under one of two keys chosen by the move-to flag. The sheet opens expanded and drops to
 * half-expanded once a list has been shown.
 */
package com.dranelix.android.base.ui.wishlist.selector.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.app.ShareCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentWishListSelectorBinding
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.wishlist.adapter.WishListSelectorAdapter
import com.dranelix.android.base.ui.wishlist.adapter.WishListSelectorAlerts
import com.dranelix.android.base.ui.wishlist.adapter.WishListSelectorCloset
import com.dranelix.android.base.ui.wishlist.adapter.WishListSelectorDivider
import com.dranelix.android.base.ui.wishlist.adapter.WishListSelectorList
import com.dranelix.android.base.ui.wishlist.form.fragment.WishListFormDialogFragment
import com.dranelix.android.base.ui.wishlist.model.ShareWishListHandler
import com.dranelix.android.base.ui.wishlist.model.WishListAction
import com.dranelix.android.base.ui.wishlist.model.WishListEvent
import com.dranelix.android.base.ui.wishlist.model.WishListSelectorState
import com.dranelix.android.base.ui.wishlist.selector.viewmodel.WishListSelectorViewModel
import com.dranelix.android.base.ui.wishlist.shareprivate.fragment.WishListSharePrivateDialogFragment
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.core.resources.toStringOrEmpty
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.viewBinding
import com.dranelix.persistence.models.WishListSummary
import com.dranelix.persistence.models.WishListType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WishListSelectorFragment : Hilt_WishListSelectorFragment(), ShareWishListHandler {

    override val pageType: PageTypes
        get() = viewModel.getPageType()
    override val screenName: ScreenNames
        get() = viewModel.getScreenName()

    /**
     * Read from the toolbar's current text, so it needs a live view binding. The tracking calls
     * pass it along as the screen title.
     */
    override val title: String
        get() = binding.toolbarTitle.text.toString()

    override val layoutId: Int = R.layout.fragment_wish_list_selector

    private val viewModel: WishListSelectorViewModel by viewModels()
    private val binding by viewBinding(FragmentWishListSelectorBinding::bind)
    /**
     * -1 means no list is selected; newInstance and onCreate use the same default.
     */
    private var wishListId: Long = -1L
    private var areActionsEnabled: Boolean = true
    private var isWishListFollowUp: Boolean = false
    private var isWishListMoveTo: Boolean = false
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>
    /**
     * Built on first access in onViewCreated, after onCreate has set wishListId and
     * areActionsEnabled. Those values are copied into the adapter at that moment, so later
     * assignments to either field do not reach it. Because it is a fragment field, the adapter
     * outlives each view.
     */
    private val adapter by lazy {
        WishListSelectorAdapter(
            wishListId,
            areActionsEnabled,
            viewModel.getWishListAlerts()
        )
    }

    /**
     * Turns each row action from the adapter into a call on this fragment, one branch per
     * WishListAction type.
     */
    private val listener = object : ViewHolderListener<WishListAction> {
        override fun handle(event: WishListAction) {
            when (event) {
                is WishListAction.Select -> onSelect(event.summary)
                is WishListAction.Share -> onShareClick(event.wishList)
                is WishListAction.Edit -> onEditClick(event.wishList)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the saved state is read instead of the arguments. Only the selected id
        // is written there, so the other flags are always read from the fragment arguments.
        val arguments = savedInstanceState ?: requireArguments()
        wishListId = arguments.getLong(WISH_LIST_SELECTED_ID, -1)
        isWishListFollowUp = requireArguments().getBoolean(WISH_LIST_FOLLOW_UP, false)
        isWishListMoveTo = requireArguments().getBoolean(WISH_LIST_MOVE_TO, false)
        areActionsEnabled = requireArguments().getBoolean(WISH_LIST_ACTIONS_ENABLED, true)
    }

    /**
     * The cast throws unless the base dialog is a BottomSheetDialog. The behavior is stored here
     * because onSuccess later sets it to half-expanded, so this must run before any Lists state is
     * drawn.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        behavior = (dialog as BottomSheetDialog).behavior
        behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    /**
     * The adapter stays alive with the fragment, so its handler is removed and it is detached from
     * the RecyclerView here. onViewCreated registers the handler again for the next view.
     */
    override fun onDestroyView() {
        adapter.unregisterEventHandler()
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Only the selected id is saved; the flags are always read back from the arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(WISH_LIST_SELECTED_ID, wishListId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.registerEventHandler(listener)
        binding.recyclerView.adapter = adapter
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // handlers never touch a dead binding.
        viewModel.state.observe(viewLifecycleOwner, { state ->
            when (state) {
                is WishListSelectorState.Lists -> onSuccess(state)
                is WishListSelectorState.Error -> onError(state)
                WishListSelectorState.Loading -> onLoading()
            }
        })
        // The form is shown on the parent manager and not the child manager, so dismissing this
        // sheet right afterwards does not remove it.
        binding.addWishListButton.setOnClickListener {
            viewModel.trackOpenCreateNewWishList(title)
            navigateToWishListForm(WishListFormDialogFragment.newInstance(WishListFormDialogFragment.Companion.Action.ADD, followUp = isWishListFollowUp, moveTo = isWishListMoveTo))
            dismiss()
        }
    }

    /**
     * On first creation savedInstanceState is null and the id from onCreate is kept.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.run {
            wishListId = getLong(WISH_LIST_SELECTED_ID)
        }
    }

    /**
     * If the view model rejects the id or key, this returns before dismissing and the sheet stays
     * open. Otherwise the link is built from the base URL, the id and the key, and is placed in
     * the subject together with the name. The chooser starts only if some activity can resolve it,
     * but the sheet is dismissed either way.
     */
    override fun openShareIntent(wishListId: Long, guestAccessKey: String, name: String) {
        if (!viewModel.canBuildShareUrl(wishListId, guestAccessKey)) return

        val intentBuilder = ShareCompat.IntentBuilder(requireActivity())
            .setType("text/plain")
            .setSubject(
                getString(
                    R.string.wish_list_share_subject,
                    name,
                    getString(
                        R.string.wish_list_share_url,
                        getString(R.string.app_base_url),
                        wishListId.toString(),
                        guestAccessKey
                    )
                )
            )
        val intent = intentBuilder.createChooserIntent()
        if (intent.resolveActivity(requireActivity().packageManager) != null) startActivity(intent)
        dismiss()
    }

    private fun navigateToWishListForm(newList: WishListFormDialogFragment) {
        newList.show(
            parentFragmentManager,
            "WISH_LIST_FORM_FRAGMENT_TAG"
        )
    }

    private fun onEditClick(summary: WishListSummary) {
        viewModel.trackOpenEditList(title)
        navigateToWishListForm(
            WishListFormDialogFragment.newInstance(
                WishListFormDialogFragment.Companion.Action.EDIT,
                summary,
                isWishListFollowUp,
                isWishListMoveTo
            )
        )
        dismiss()
    }

    /**
     * Shows a snackbar with the error text, hides the list and the progress bar, and shows the
     * error view.
     */
    private fun onError(error: WishListSelectorState.Error) {
        ApplicationUtils.showSnackbar(requireView(), error.stringResource.toStringOrEmpty(requireContext()))
        binding.recyclerView.visibility = View.GONE
        binding.viewError.root.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    /**
     * The list's visibility is left as it was, so a list that is already shown stays visible
     * behind the progress bar.
     */
    private fun onLoading() {
        binding.viewError.root.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * The event carries the follow-up flag to the receiver. With moveTo true the result goes under
     * WISH_LIST_BOTTOM_SHEET_RESULT_KEY, and otherwise under WISH_LIST_FRAGMENT_RESULT_KEY.
     */
    private fun onSelect(summary: WishListSummary) {
        viewModel.trackSelectList(summary.id, title)

        val bundle = bundleOf(WISH_LIST_EVENT to WishListEvent.Selected(summary, isWishListFollowUp))
        setFragmentResult(
            if (isWishListMoveTo) {
                WISH_LIST_BOTTOM_SHEET_RESULT_KEY
            } else {
                WISH_LIST_FRAGMENT_RESULT_KEY
            },
            bundle
        )
        dismiss()
    }

    /**
     * openShareIntent returns Unit, which is not null, so the elvis branch runs only when takeIf
     * gives null, that is, for a private list. A private list opens the share-private dialog, with
     * this fragment as its target under WISH_LIST_SHARE_PRIVATE_CODE. A null guestAccessKey
     * becomes an empty string on both paths.
     */
    private fun onShareClick(summary: WishListSummary) {
        summary
            .takeIf { it.isPublic }
            ?.let { openShareIntent(it.id, it.guestAccessKey.orEmpty(), it.name) }
            ?: WishListSharePrivateDialogFragment
                .newInstance(summary.id, summary.guestAccessKey.orEmpty(), summary.name)
                .apply { setTargetFragment(this@WishListSelectorFragment, WISH_LIST_SHARE_PRIVATE_CODE) }
                .run {
                    show(
                        parentFragmentManager,
                        "WISH_LIST_SHARE_PRIVATE_FRAGMENT_TAG"
                    )
                }
    }

    private fun onSuccess(lists: WishListSelectorState.Lists) {
        // Personal shopper lists are only shown when actions are enabled
        val items = lists.lists
            .map { WishListSelectorList(it) }
            .filter {
                // PRIMARY and STANDARD lists are always kept, and any type not named here is
                // dropped. The list is then ordered by the natural order of its type.
                it.wishList.type == WishListType.PRIMARY ||
                    it.wishList.type == WishListType.STANDARD ||
                    areActionsEnabled && it.wishList.type == WishListType.PERSONAL_SHOPPER
            }
            .sortedBy { it.wishList.type }
            .toMutableList<Any>()

        // Each header row is inserted at index 0, so they end up in reverse order of the calls.
        // With both features available the list reads Alerts, Closet, Divider, then the lists.
        // With only the closet it reads Closet, Divider.
        if (areActionsEnabled) {
            val alertsAvailable = viewModel.isWishListAlertsAvailable()
            val closetAvailable = viewModel.isWishListClosetAvailable()

            if (alertsAvailable || closetAvailable) { items.add(0, WishListSelectorDivider) }
            if (closetAvailable) { items.add(0, WishListSelectorCloset) }
            if (alertsAvailable) { items.add(0, WishListSelectorAlerts) }
        }

        // The callback runs after the adapter has applied the new list. Posting it lets the
        // RecyclerView lay out first, and the sheet then moves from expanded to half-expanded.
        adapter.submitList(items) {
            binding.recyclerView.post { behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED }
        }

        binding.progressBar.visibility = View.GONE
        binding.viewError.root.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Result keys for onSelect; the caller listens on the one that matches the moveTo flag it
         * passed.
         */
        const val WISH_LIST_FRAGMENT_RESULT_KEY = "WISH_LIST_FRAGMENT_RESULT_KEY"
        const val WISH_LIST_BOTTOM_SHEET_RESULT_KEY = "WISH_LIST_BOTTOM_SHEET_RESULT_KEY"
        const val WISH_LIST_EVENT = "WISH_LIST_EVENT"
        /**
         * Request code given to the share-private dialog together with this fragment as its
         * target.
         */
        const val WISH_LIST_SHARE_PRIVATE_CODE = 10003
        const val WISH_LIST_SELECTOR_TAG = "WISH_LIST_SELECTOR_TAG"
        private const val WISH_LIST_SELECTED_ID = "WISH_LIST_SELECTED_ID"
        private const val WISH_LIST_FOLLOW_UP = "WISH_LIST_FOLLOW_UP"
        private const val WISH_LIST_MOVE_TO = "WISH_LIST_MOVE_TO"
        private const val WISH_LIST_ACTIONS_ENABLED = "WISH_LIST_ACTIONS_ENABLED"

        /**
         * Only areActionEnabled has no default. With the defaults, no list is selected and the
         * follow-up and move-to flags are both off.
         */
        fun newInstance(
            areActionEnabled: Boolean,
            wishListId: Long = -1,
            followUp: Boolean = false,
            moveTo: Boolean = false,
        ) = WishListSelectorFragment().withArguments(
            WISH_LIST_ACTIONS_ENABLED to areActionEnabled,
            WISH_LIST_SELECTED_ID to wishListId,
            WISH_LIST_FOLLOW_UP to followUp,
            WISH_LIST_MOVE_TO to moveTo,
        )
    }
}
