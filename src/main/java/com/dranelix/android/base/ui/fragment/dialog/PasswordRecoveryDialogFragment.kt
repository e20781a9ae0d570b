/*
 * Shows a password recovery dialog that takes an email, submits it through the view model and
 * renders the resulting state. onCreateDialog inflates the binding and builds the AlertDialog, and
 * onCreateView then registers the challenge result listener and the state collector and returns
 * the same root view. The button handlers are attached in onShow, replacing the builder's null
 * listeners so that tapping Submit does not close the dialog. State emissions drive progress,
 * inline field errors, toasts, the challenge dialog or the confirmation view. A verified challenge
 * token resubmits the request through the view model.
 */
package com.dranelix.android.base.ui.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentDialogPasswordRecoveryBinding
import com.dranelix.android.base.ui.viewmodel.dialog.passwordRecovery.OnApiError
import com.dranelix.android.base.ui.viewmodel.dialog.passwordRecovery.OnFormError
import com.dranelix.android.base.ui.viewmodel.dialog.passwordRecovery.OnLoading
import com.dranelix.android.base.ui.viewmodel.dialog.passwordRecovery.OnSuccess
import com.dranelix.android.base.ui.viewmodel.dialog.passwordRecovery.PasswordRecoveryViewModel
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.hideKeyboard
import com.dranelix.android.base.utils.extensions.title
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.dranelix.core.InputMode
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.lifecycle.InputModeLifecycleObserver
import com.dranelix.core.utils.ApplicationUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PasswordRecoveryDialogFragment : Hilt_PasswordRecoveryDialogFragment() {

    companion object {
        var ACCOUNT_PASSWORD_RECOVERY_DIALOG_FRAGMENT_TAG = "ACCOUNT_PASSWORD_RECOVERY_DIALOG_FRAGMENT_TAG"

        fun newInstance() = PasswordRecoveryDialogFragment().apply {}
    }

    override val pageType: PageTypes = PageTypes.Account
    override val screenName: ScreenNames = ScreenNames.AccountPasswordRecovery

    /**
     * Scoped to this fragment, so the state and any pending submission belong to this dialog
     * instance.
     */
    private val viewModel: PasswordRecoveryViewModel by viewModels()

    /**
     * Assigned in onCreateDialog, which DialogFragment runs before onCreateView, so it is set by
     * the time onCreateView reads it.
     */
    lateinit var binding: FragmentDialogPasswordRecoveryBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setupNaptchaFragmentResultListener()
        setupObserver()
        return binding.root
    }

    /**
     * Shared reset before each outcome: restores the form view from the progress view and removes
     * any inline email error.
     */
    private fun clearError() {
        hideProgress()
        binding.dialogPasswordRecoveryEmailWrapper.error = null
    }

    private fun onChallengeVerified(token: String) {
        viewModel.resubmitWithNaptcha(token)
    }

    private fun onChallengeFailed() {
        ViewUtils.showToast(context, getString(com.dranelix.android.base.R.string.naptcha_dialog_failed), Toast.LENGTH_SHORT)
    }

    /**
     * Swaps the form for a confirmation message with the entered email inserted into the format
     * string, hides Submit and relabels the negative button so Close is the only remaining action.
     */
    fun onSuccess() {
        clearError()
        binding.dialogPasswordRecoveryConfirmation.text = String.format(getString(com.dranelix.android.base.R.string.account_password_recovery_confirmation), binding.dialogPasswordRecoveryEmail.text)

        binding.dialogPasswordRecoveryConfirmation.visibility = View.VISIBLE
        binding.dialogPasswordRecovery.visibility = View.GONE
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).visibility = View.GONE
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setText(R.string.account_forgot_password_dialog_close)
    }

    //region FormFragment Overrides
    override fun hideProgress() {
        // Progress and form are kept mutually exclusive: exactly one of the two is visible after
        // either method runs.
        binding.dialogPasswordRecoveryProgress.visibility = View.GONE
        binding.dialogPasswordRecovery.visibility = View.VISIBLE
    }

    override fun showProgress() {
        binding.dialogPasswordRecovery.visibility = View.GONE
        binding.dialogPasswordRecoveryProgress.visibility = View.VISIBLE
    }

    fun onApiError(e: Exception?) {
        clearError()

        // Only an ApiError of type NAPTCHA_REQUIRED opens the challenge. Any other exception,
        // including null, falls through to the generic long toast. The challenge is shown on the
        // activity's fragment manager, which is the same manager the result listener below is
        // registered on.
        if(e is ApiError && e.apiErrorType === ApiErrorType.NAPTCHA_REQUIRED) {
            NaptchaDialogFragment.newInstance().show(requireActivity().supportFragmentManager, PasswordRecoveryDialogFragment::class.java.simpleName)
        } else {
            ViewUtils.showToast(context, getString(R.string.account_forgot_password_error), Toast.LENGTH_LONG)
        }
    }
    //endregion

    //region AlertDialog Overrides
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = FragmentDialogPasswordRecoveryBinding.inflate(requireActivity().layoutInflater)

        // Null click listeners are used here because the real handlers are attached in onShow.
        alertDialog = AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .setTitle(null)
            .setPositiveButton(getString(R.string.account_forgot_password_button), null)
            .setNegativeButton(getString(R.string.button_cancel), null)
            .create()

        alertDialog.setOnShowListener { onShow() }

        // Each time a view lifecycle becomes available, an input mode observer is added for the
        // dialog window.
        viewLifecycleOwnerLiveData.observe(this
        ) { lifecycleOwner ->
            lifecycleOwner.lifecycle.addObserver(InputModeLifecycleObserver(alertDialog.window, InputMode.ADJUST_PAN))
        }

        return alertDialog
    }
    //endregion

    private fun onShow() {
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { button ->
            button?.let { requireActivity().hideKeyboard() }
            // Offline taps show a toast and never reach the view model, so no loading state is
            // emitted.
            if (ApplicationUtils.isConnected()) viewModel.submit(binding.dialogPasswordRecoveryEmail.text.toString())
            else ViewUtils.showToast(context, R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener { button ->
            button?.let { requireActivity().hideKeyboard() }
            alertDialog.dismiss()
        }
    }

    //region Fragment Overrides
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the dialog logs another screen view. A null title
        // is sent as an empty string.
        viewModel.trackScreenView(screenName.name, pageType.name, title.orEmpty())
    }

    private fun setupNaptchaFragmentResultListener() {
        // The listener is tied to the view lifecycle, so results arriving after the view is
        // destroyed are not delivered here.
        requireActivity().supportFragmentManager.setFragmentResultListener("NAPTCHA_RESULT_KEY", viewLifecycleOwner) { requestKey, bundle ->
            when (requestKey) {
                "NAPTCHA_RESULT_KEY" -> {
                    val token = bundle.getString("ON_NAPTCHA_CHALLENGE_VERIFIED")
                    // The failure flag and the token are checked independently. A bundle carrying
                    // both shows the toast and also resubmits, while a bundle with neither does
                    // nothing.
                    if (bundle.getBoolean("ON_NAPTCHA_CHALLENGE_FAILED", false)) onChallengeFailed()
                    token?.let(this::onChallengeVerified)
                }
            }
        }
    }

    private fun setupObserver() {
        viewLifecycleOwner.launchWithRepeat {
            viewModel.state.collect { state ->
                when(state) {
                    is OnApiError -> onApiError(state.exception)
                    is OnFormError -> {
                        hideProgress()
                        // A form error only updates the email field's inline error and leaves the
                        // dialog open for correction.
                        binding.dialogPasswordRecoveryEmailWrapper.error = requireContext().getString(state.resId)
                    }
                    OnLoading -> showProgress()
                    OnSuccess -> onSuccess()
                }
            }
        }
    }
    //endregion
}
