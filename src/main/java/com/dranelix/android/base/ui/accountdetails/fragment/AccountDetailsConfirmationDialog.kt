/*
 * Shows a bottom sheet asking whether to leave the account details, and reports the answer to
 * whoever listens on REQUEST_KEY. onViewCreated wires the two buttons, and each click publishes a
 * Boolean under BUNDLE_DISCARD_CHANGES_KEY through the fragment result API and then closes the
 * sheet.
 */
package com.dranelix.android.base.ui.accountdetails.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentAccountDetailsLeavingConfirmationBinding
import com.dranelix.android.base.ui.fragment.base.BaseBottomSheetDialogFragment
import com.dranelix.core.viewBinding

/**
 * Instances are created through newInstance(); the constructor is public so the system can re-create the fragment.
 */
class AccountDetailsConfirmationDialog : BaseBottomSheetDialogFragment() {

    private val binding: FragmentAccountDetailsLeavingConfirmationBinding by viewBinding(
        FragmentAccountDetailsLeavingConfirmationBinding::bind
    )
    override val layoutId: Int
        get() = R.layout.fragment_account_details_leaving_confirmation
    override val title: String
        get() = ""

    private fun setResultAndDismiss(discardChanges: Boolean) {
        // The result is set before dismissing so the listener on REQUEST_KEY receives it; the
        // primary button sends false (keep changes) and the secondary sends true (discard).
        setFragmentResult(REQUEST_KEY, bundleOf(BUNDLE_DISCARD_CHANGES_KEY to discardChanges))
        dismiss()
    }

    private fun setupListeners() {
        with(binding) {
            primaryButton.setOnClickListener { setResultAndDismiss(false) }
            secondaryButton.setOnClickListener { setResultAndDismiss(true) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding reads the fragment's view, so listeners are attached here, once that view
        // exists.
        setupListeners()
    }

    companion object {
        const val REQUEST_KEY = "AccountDetailsConfirmationDialog_request_tag"
        const val BUNDLE_DISCARD_CHANGES_KEY = "AccountDetailsConfirmationDialog_discard_changes"

        fun newInstance() = AccountDetailsConfirmationDialog()
    }
}
