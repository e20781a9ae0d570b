/*
 * Shows a confirmation dialog that, when Share is tapped, asks the view model to make a wish list
 * public and, on success, gives the list's id, guest access key and name to the target fragment to
 * open a share intent, then closes. The arguments from newInstance are read into fields in
 * onViewCreated, and the view model's state then drives one of three outcomes: a loading view, the
 * handoff, or an error toast that brings the buttons back. The target fragment must implement
 * ShareWishListHandler.
 */
package com.dranelix.android.base.ui.wishlist.shareprivate.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentDialogWishListSharePrivateBinding
import com.dranelix.android.base.ui.wishlist.model.SharePrivateState
import com.dranelix.android.base.ui.wishlist.model.ShareWishListHandler
import com.dranelix.android.base.ui.wishlist.shareprivate.viewmodel.WishListSharePrivateViewModel
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.core.resources.toStringOrEmpty
import com.dranelix.core.utils.exhaustive
import com.dranelix.core.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WishListSharePrivateDialogFragment : Hilt_WishListSharePrivateDialogFragment() {

    private val viewModel: WishListSharePrivateViewModel by viewModels()

    private val binding by viewBinding(FragmentDialogWishListSharePrivateBinding::bind)

    private var wishListId: Long = -1
    private var guestAccessKey: String = ""
    private var wishListName: String = ""
    private lateinit var shareWishListHandler: ShareWishListHandler

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if no target fragment is set or if it does not implement
        // ShareWishListHandler, so callers must set a suitable target before showing the dialog.
        shareWishListHandler = targetFragment as ShareWishListHandler
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The viewBinding delegate binds later to this inflated root.
        return FragmentDialogWishListSharePrivateBinding.inflate(inflater).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the key is missing, getLong returns 0, not the field's -1. Missing strings become
        // empty through orEmpty.
        wishListId = requireArguments().getLong(WISH_LIST_ID)
        guestAccessKey = requireArguments().getString(WISH_LIST_GUEST_ACCESS_KEY).orEmpty()
        wishListName = requireArguments().getString(WISH_LIST_NAME).orEmpty()

        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is SharePrivateState.Loading -> toggleLoading(true)
                is SharePrivateState.Success -> {
                    // Passes the values read from the arguments above, then dismisses so the
                    // dialog closes once the handoff is made.
                    shareWishListHandler.openShareIntent(wishListId, guestAccessKey, wishListName)
                    dismiss()
                }
                is SharePrivateState.Error -> onError(it)
            }.exhaustive
        }

        with(binding.dialogButtons) {
            root.isVisible = true
            with(viewDialogButtonsPositive) {
                text = getString(R.string.button_share)
                isVisible = true
                // Only makes the list public here. Sharing waits until the state becomes Success.
                setOnClickListener { viewModel.setWishListPublic(wishListId) }
            }

            with(viewDialogButtonsNeutral) {
                text = getString(R.string.button_cancel)
                isVisible = true
                setOnClickListener { dismiss() }
            }
        }
    }

    private fun onError(error: SharePrivateState.Error) {
        // Shows the warning and buttons again, so the user can retry or cancel after the toast.
        toggleLoading(false)
        ViewUtils.showToast(
            activity,
            error.stringResource.toStringOrEmpty(requireContext()),
            Toast.LENGTH_SHORT
        )
    }

    private fun toggleLoading(isLoading: Boolean) {
        // While loading, the buttons are hidden, which blocks repeated Share taps during the
        // request.
        binding.loading.isVisible = isLoading
        binding.warningMessage.isVisible = !isLoading
        binding.dialogButtons.root.isVisible = !isLoading
    }

    companion object {
        const val WISH_LIST_SHARE_PRIVATE_FRAGMENT_TAG = "WISH_LIST_SHARE_PRIVATE_FRAGMENT_TAG"

        private const val WISH_LIST_ID = "WISH_LIST_ID"
        private const val WISH_LIST_GUEST_ACCESS_KEY = "WISH_LIST_GUEST_ACCESS_KEY"
        private const val WISH_LIST_NAME = "WISH_LIST_NAME"

        /**
         * Stores each value under a private key that onViewCreated reads back.
         */
        fun newInstance(wishListId: Long, guestAccessKey: String, name: String) =
            WishListSharePrivateDialogFragment().withArguments(
                WISH_LIST_ID to wishListId,
                WISH_LIST_GUEST_ACCESS_KEY to guestAccessKey,
                WISH_LIST_NAME to name
            )
    }
}
