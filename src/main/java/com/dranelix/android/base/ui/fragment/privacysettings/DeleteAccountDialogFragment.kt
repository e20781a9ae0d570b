/*
 * A dialog that asks the user to confirm account deletion, starts the deletion through the view
 * model, and switches its widgets through the State values as the request runs. onViewCreated
 * starts collecting the view model's result flow, shows the message state and wires both buttons.
 * A positive tap requests deletion and shows the loading state. The result then reaches onSuccess
 * or onError. On success the positive button's listener is replaced so that it only dismisses,
 * while on error the original listener stays and a retry is possible.
 */
package com.dranelix.android.base.ui.fragment.privacysettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentDialogDeleteAccountBinding
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.dranelix.core.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteAccountDialogFragment : Hilt_DeleteAccountDialogFragment() {

    private val viewModel: DeleteAccountViewModel by viewModels()
    /**
     * Binds to the view returned by onCreateView, so it is only usable from onViewCreated until
     * the view is destroyed.
     */
    private val binding by viewBinding(FragmentDialogDeleteAccountBinding::bind)

    enum class State {
        SHOWING_MESSAGE,
        SHOWING_CONFIRMATION,
        LOADING,
        ERROR,
    }

    companion object {
        const val TAG = "DELETE_ACCOUNT_DIALOG_FRAGMENT"

        fun newInstance(): DeleteAccountDialogFragment {
            return DeleteAccountDialogFragment()
        }
    }

    private fun observe() {
        // Collection is tied to the view's lifecycle owner rather than the fragment.
        viewLifecycleOwner.launchWithRepeat {
            // The flow emits whether the account deletion succeeded
            viewModel.deleteAccountFlow
                .collect {
                    // Each emitted Boolean maps to exactly one handler: true to onSuccess, false
                    // to onError.
                    when (it) {
                        true -> onSuccess()
                        false -> onError()
                    }
                }
        }
    }

    private fun onError() {
        // ERROR shows the same widgets as the message state, and the positive button still calls
        // deleteAccount, so tapping it again retries.
        setVisibility(State.ERROR)
        ViewUtils.showToast(requireContext(), getString(R.string.account_details_update_failed_message), Toast.LENGTH_SHORT)
    }

    private fun onSuccess() {
        // After deletion the positive button only closes the dialog
        binding.dialogButtons.viewDialogButtonsPositive.setOnClickListener {
            dismiss()
        }
        // The description view is reused to show the success text instead of the original message.
        binding.confirmationDescription.text = getString(R.string.account_delete_account_success)
        setVisibility(State.SHOWING_CONFIRMATION)
    }

    /**
     * LOADING uses INVISIBLE rather than GONE, so the hidden views keep their space and the dialog
     * does not shrink while the spinner shows. The buttons are then untappable, which blocks
     * duplicate deletion requests.
     */
    private fun setVisibility(state: State) {
        binding.apply {
            when (state) {
                DeleteAccountDialogFragment.State.SHOWING_MESSAGE -> {
                    title.visibility = View.VISIBLE
                    dialogButtons.root.visibility = View.VISIBLE
                    confirmationDescription.visibility = View.VISIBLE
                    loading.root.visibility = View.GONE
                }
                DeleteAccountDialogFragment.State.SHOWING_CONFIRMATION -> {
                    title.visibility = View.VISIBLE
                    dialogButtons.root.visibility = View.VISIBLE
                    confirmationDescription.visibility = View.VISIBLE
                    loading.root.visibility = View.GONE
                    // This is the only difference from SHOWING_MESSAGE. Hiding Cancel leaves just
                    // the positive button, which onSuccess has set to dismiss.
                    dialogButtons.viewDialogButtonsNeutral.visibility = View.GONE
                }
                DeleteAccountDialogFragment.State.LOADING -> {
                    title.visibility = View.INVISIBLE
                    confirmationDescription.visibility = View.INVISIBLE
                    dialogButtons.root.visibility = View.INVISIBLE
                    loading.root.visibility = View.VISIBLE
                }
                DeleteAccountDialogFragment.State.ERROR -> {
                    title.visibility = View.VISIBLE
                    confirmationDescription.visibility = View.VISIBLE
                    dialogButtons.root.visibility = View.VISIBLE
                    loading.root.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the root becomes the dialog's content view.
        return FragmentDialogDeleteAccountBinding.inflate(inflater).root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume to widen the window to full width. The dialog may be null, so the
        // call is skipped then.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts before any button can be tapped, so a result is never emitted
        // unobserved by this view.
        observe()
        setVisibility(DeleteAccountDialogFragment.State.SHOWING_MESSAGE)

        val viewDialogButtonsPositive = binding.dialogButtons.viewDialogButtonsPositive
        val viewDialogButtonsNeutral = binding.dialogButtons.viewDialogButtonsNeutral

        viewDialogButtonsPositive.apply {
            text = getString(R.string.button_continue)
            visibility = View.VISIBLE
            setOnClickListener {
                viewModel.deleteAccount()
                // The qualified call targets the fragment's setVisibility and not a member of the
                // button.
                this@DeleteAccountDialogFragment.setVisibility(DeleteAccountDialogFragment.State.LOADING)
            }
        }

        viewDialogButtonsNeutral.apply {
            text = getString(R.string.button_cancel)
            visibility = View.VISIBLE
            setOnClickListener {
                // Cancel closes the dialog without requesting deletion.
                dismiss()
            }
        }
    }
}
