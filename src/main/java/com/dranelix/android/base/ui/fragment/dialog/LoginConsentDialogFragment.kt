/*
 * newInstance builds the dialog and sets content; the constructor injects it from the application
 * component. The alert it shows is non-cancelable, with two buttons that both run onAnswer.
 * onAnswer reports first to the target fragment, then to whichever of the two listeners callers
 * have set, and closes the dialog last.
 */
package com.dranelix.android.base.ui.fragment.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.base.ui.fragment.base.BasicBaseDialogFragment
import com.dranelix.android.base.ui.fragment.base.OnResultListener
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.domain.common.CoreMediaContent

/**
 * Asks a signed-in user to accept the consents again (re-consent). The answer goes to the target
 * fragment as a result with the "CONSENT" extra, and to the listeners: accepted is a success,
 * declined an error of type CONSENT_NOT_ACCEPTED.
 */
class LoginConsentDialogFragment : BasicBaseDialogFragment() {

    companion object {
        const val EXTRA_CONSENT = "CONSENT"

        /**
         * content is set as a property, not through the arguments bundle.
         */
        @JvmStatic
        fun newInstance(content: List<CoreMediaContent>): LoginConsentDialogFragment =
            LoginConsentDialogFragment().apply { this.content = content }
    }

    /** The consent texts the dialog asks about. */
    var content: List<CoreMediaContent> = emptyList()
        private set

    private var resultListener: OnResultListener? = null
    private var resultNewListener: BaseDialogFragment.OnResultNewListener? = null

    init {
        // Runs once per instance, at construction, before any lifecycle callback.
        NapApplication.getComponent().inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside touches can't close it, so the user can leave only by
        // answering.
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.consent_dialog_title)
            .setMessage(R.string.consent_dialog_message)
            .setPositiveButton(R.string.consent_dialog_accept) { _, _ -> onAnswer(true) }
            .setNegativeButton(R.string.consent_dialog_decline) { _, _ -> onAnswer(false) }
            .create()
    }

    private fun onAnswer(consented: Boolean) {
        // The result code is always RESULT_OK; the answer is only in the boolean EXTRA_CONSENT
        // extra. With no target fragment set, this step is skipped.
        @Suppress("DEPRECATION")
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putExtra(EXTRA_CONSENT, consented))
        if (consented) {
            resultListener?.onSuccess()
            resultNewListener?.onSuccess()
        } else {
            // On decline, the old listener gets only the error type, and the new one an exception
            // carrying the dialog message and the same type.
            resultListener?.onError(ApiError.CONSENT_NOT_ACCEPTED)
            resultNewListener?.onError(ApiNewException(getString(R.string.consent_dialog_message), ApiError.CONSENT_NOT_ACCEPTED))
        }
        // Allowing state loss lets the dialog close even if the button fires after state is saved.
        dismissAllowingStateLoss()
    }

    /**
     * Each setter replaces any earlier listener; one of each kind is held.
     */
    override fun setResultListener(resultListener: OnResultListener) {
        this.resultListener = resultListener
    }

    override fun setResultNewListener(resultListener: BaseDialogFragment.OnResultNewListener?) {
        this.resultNewListener = resultListener
    }

    /**
     * No progress is shown: the answer is handled at once.
     */
    override fun showProgress() {}

    override fun hideProgress() {}
}
