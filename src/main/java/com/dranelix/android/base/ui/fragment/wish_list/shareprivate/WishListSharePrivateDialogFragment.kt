/*
 * A confirmation dialog for sharing a private wish list: the share button asks the view model to
 * make the list public, and the fragment observes the resulting state. On success it passes the
 * list's id, guest access key and name to the target fragment's ShareWishListHandler and closes
 * itself. Dependencies are injected in onAttach. The content view is inflated once in
 * onCreateDialog and returned again from onCreateView, so the dialog and the fragment share one
 * view tree.
 */
package com.dranelix.android.base.ui.fragment.wish_list.shareprivate

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentDialogWishListSharePrivateBinding
import com.dranelix.android.base.ui.wishlist.model.ShareWishListHandler
import com.dranelix.android.base.ui.viewmodel.wishlist.shareprivate.WishListSharePrivateViewModel
import com.dranelix.android.base.ui.viewmodel.wishlist.shareprivate.WishListSharePrivateViewModelFactory
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.core.utils.exhaustive
import com.dranelix.android.base.utils.extensions.getComponentProvider
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.core.viewBinding
import javax.inject.Inject

class WishListSharePrivateDialogFragment : DialogFragment() {

    /**
     * Set in onAttach from the target fragment, which must implement ShareWishListHandler for the
     * cast to succeed.
     */
    private lateinit var shareWishListHandler: ShareWishListHandler

    @Inject
    lateinit var viewModelFactory: WishListSharePrivateViewModelFactory

    /**
     * Created lazily from the injected factory, so injection must happen before anything first
     * reads viewModel.
     */
    private val viewModel: WishListSharePrivateViewModel by viewModels { viewModelFactory }
    /**
     * Binds to whatever view onCreateView returned, which is rootView.
     */
    private val binding by viewBinding(FragmentDialogWishListSharePrivateBinding::bind)
    /**
     * Inflated in onCreateDialog, which runs before onCreateView, so it is already set when
     * onCreateView returns it.
     */
    private var rootView: View? = null

    /**
     * These placeholder defaults are replaced from the arguments in onViewCreated, before any
     * click can use them.
     */
    private var wishListId: Long = -1
    private var guestAccessKey: String = ""
    private var wishListName: String = ""

    companion object {
        private const val WISH_LIST_ID = "WISH_LIST_ID"
        private const val WISH_LIST_GUEST_ACCESS_KEY = "WISH_LIST_GUEST_ACCESS_KEY"
        private const val WISH_LIST_NAME = "WISH_LIST_NAME"
        const val WISH_LIST_SHARE_PRIVATE_FRAGMENT_TAG = "WISH_LIST_SHARE_PRIVATE_FRAGMENT_TAG"

        fun newInstance(wishListId: Long, guestAccessKey: String, name: String): WishListSharePrivateDialogFragment {
            return WishListSharePrivateDialogFragment().withArguments(
                WISH_LIST_ID to wishListId,
                WISH_LIST_GUEST_ACCESS_KEY to guestAccessKey,
                WISH_LIST_NAME to name,
            )
        }
    }


    override fun onAttach(context: Context) {
        // Injecting before super.onAttach means viewModelFactory is ready before any later
        // lifecycle step touches viewModel.
        getComponentProvider().inject(this)
        super.onAttach(context)

        shareWishListHandler = targetFragment as ShareWishListHandler

    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The parent is null because the dialog window hosts this view, which is why the
        // InflateParams lint warning is suppressed.
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_dialog_wish_list_share_private, null)

        return AlertDialog.Builder(requireContext())
            .setView(rootView)
            .create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning the dialog's own view gives the fragment a view lifecycle, which the binding
        // and viewLifecycleOwner below rely on.
        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing id reads as 0, and missing strings become empty text rather than null.
        wishListId =  requireArguments().getLong(WISH_LIST_ID)
        guestAccessKey =  requireArguments().getString(WISH_LIST_GUEST_ACCESS_KEY).orEmpty()
        wishListName =  requireArguments().getString(WISH_LIST_NAME).orEmpty()

        // Loading hides the buttons; Error shows them again so the user can retry; Success hands
        // the values on and closes the dialog.
        viewModel.state.observe(viewLifecycleOwner, Observer {
            when (it) {
                is SharePrivateState.Error -> onError(it)
                is SharePrivateState.Loading -> toggleLoading(true)
                is SharePrivateState.Success -> {
                    shareWishListHandler.openShareIntent(wishListId, guestAccessKey, wishListName)
                    dismiss()
                }

            }.exhaustive
        })

        with(binding) {
            dialogButtons.root.isVisible = true

            with(binding.dialogButtons.viewDialogButtonsPositive) {
                text = getString(R.string.button_share)
                isVisible = true
                setOnClickListener {
                    // Only starts the request; the outcome arrives through the observed state.
                    viewModel.setWishListPublic(wishListId)
                }
            }
            with(binding.dialogButtons.viewDialogButtonsNeutral) {
                text = getString(com.dranelix.android.base.R.string.button_cancel)
                isVisible = true
                setOnClickListener {
                    dismiss()
                }
            }
        }
    }

    private fun onError(errorState: SharePrivateState.Error) {
        // Turning loading off brings back the warning and the buttons before the error toast
        // appears.
        toggleLoading(false)
        ViewUtils.showToast(activity, errorState.message, Toast.LENGTH_SHORT)
    }

    private fun toggleLoading(isLoading: Boolean) {
        with(binding) {
            // The spinner and the warning or buttons are shown alternately, never together.
            loading.isVisible = isLoading
            warningMessage.isVisible = !isLoading
            dialogButtons.root.isVisible = !isLoading
        }
    }

}
