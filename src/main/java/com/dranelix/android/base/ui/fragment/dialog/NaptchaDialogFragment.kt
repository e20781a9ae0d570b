/*
 * Shows a challenge dialog, sends the user's answer to NaptchaDialogViewModel and reports the
 * outcome to the host. onCreateDialog inflates the binding and builds the AlertDialog, and
 * onCreateView then requests a challenge and starts collecting the view model's state. This relies
 * on DialogFragment calling onCreateDialog before onCreateView. Each outcome goes to the optional
 * NaptchaEvents listener when one is set. Otherwise it is posted as a fragment result under
 * NAPTCHA_RESULT_KEY on the activity's fragment manager.
 */
package com.dranelix.android.base.ui.fragment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentDialogNaptchaBinding
import com.dranelix.android.base.ui.view.NaptchaEvents
import com.dranelix.android.base.ui.viewmodel.dialog.naptcha.NaptchaDialogViewModel
import com.dranelix.android.base.ui.viewmodel.dialog.naptcha.OnChallengeFailed
import com.dranelix.android.base.ui.viewmodel.dialog.naptcha.OnChallengeVerified
import com.dranelix.android.base.ui.viewmodel.dialog.naptcha.OnNaptchaReceived
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.applySecondaryFont
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NaptchaDialogFragment : Hilt_NaptchaDialogFragment() {

    /**
     * Scoped to this fragment. Its state flow sends back challenges, verifications and failures.
     */
    private val viewModel: NaptchaDialogViewModel by viewModels()

    /**
     * Optional. When null, outcomes reach the host only as fragment results. It is cleared in
     * onDestroy so the fragment stops holding the host.
     */
    private var activityListener: NaptchaEvents? = null

    /**
     * Set in onCreateDialog. Using it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDialogNaptchaBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val viewBinding =
            FragmentDialogNaptchaBinding.inflate(requireActivity().layoutInflater).also {
                binding = it
            }

        val builder = AlertDialog.Builder(requireActivity())
        // Null button listeners here let setupButtonListeners replace the buttons' own click
        // handling, so a click does not close the dialog by itself.
        builder.setView(viewBinding.root)
            .setTitle(null)
            .setPositiveButton(getString(R.string.button_ok), null)
            .setNegativeButton(getString(R.string.button_cancel), null)

        alertDialog = builder.create()

        // AlertDialog.getButton returns the buttons only once the dialog is shown, so they are
        // wired here.
        alertDialog.setOnShowListener {
            setupButtonListeners()
        }
        return alertDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        onProgressStart()
        setupObserver()
        // Each call requests a fresh challenge. The answer arrives later as OnNaptchaReceived in
        // setupObserver.
        viewModel.getNaptchaChallenge()

        return binding.root
    }

    /**
     * Shows the spinner and hides the challenge view. hideProgress does the reverse.
     */
    override fun showProgress() {
        onProgressStart()
        binding.dialogNaptchaProgress.visibility = View.VISIBLE
        binding.fragmentDialogNaptchaView.visibility = View.GONE
    }

    override fun hideProgress() {
        onProgressFinish()
        binding.dialogNaptchaProgress.visibility = View.GONE
        binding.fragmentDialogNaptchaView.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the font is applied again after the dialog comes back.
        alertDialog.applySecondaryFont()
    }

    override fun onDestroy() {
        activityListener = null
        super.onDestroy()
    }

    private fun setupButtonListeners() {
        val naptchaView = binding.fragmentDialogNaptchaView
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            val captchaSolution = naptchaView.getCaptchaSolution()
            // A solution of -1 is treated as no answer: a toast is shown, nothing is submitted and
            // the dialog stays open.
            if (captchaSolution != -1) {
                // A null token is sent as an empty string.
                viewModel.submitNaptchaSolution(naptchaView.getCaptchaCurrentToken().orEmpty(), captchaSolution)
            } else {
                ViewUtils.showToast(naptchaView.context, getString(R.string.naptcha_dialog_failed), Toast.LENGTH_SHORT)
            }
        }
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
            dismiss()
            // The failed result is posted when no listener is set, or when the listener call
            // yields null.
            activityListener?.onChallengeFailed() ?: onCancel()
        }
    }

    private fun setupObserver() {
        viewLifecycleOwner.launchWithRepeat {
            viewModel.state.collect {
                when (it) {
                    OnChallengeFailed.INSTANCE -> {
                        // Posts the failed result even when a listener is set, because the
                        // listener is never told here.
                        ViewUtils.showToast(context, getString(R.string.naptcha_dialog_failed), Toast.LENGTH_SHORT)
                        onCancel()
                    }
                    is OnChallengeVerified -> {
                        onSuccess(it.token)
                    }
                    is OnNaptchaReceived -> {
                        binding.fragmentDialogNaptchaView.newCaptchaReceived(it.captcha)
                        // Refresh asks the view model again, and the new challenge comes back
                        // through this same branch.
                        binding.fragmentDialogNaptchaView.setRefreshAction {
                            viewModel.getNaptchaChallenge()
                        }
                    }
                }
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back presses and outside taps report failure just like the failure state does.
        onCancel()
    }

    private fun onCancel() {
        // Results go to the activity's fragment manager, so the listener must be registered there
        // and not on a parent fragment.
        requireActivity().supportFragmentManager.setFragmentResult(
            NAPTCHA_RESULT_KEY,
            bundleOf(ON_NAPTCHA_CHALLENGE_FAILED to true)
        )
        dismiss()
    }

    private fun onSuccess(token: String) {
        // Exactly one path gets the token: the listener or the fragment result.
        activityListener?.onChallengeVerified(token)
            ?: requireActivity().supportFragmentManager.setFragmentResult(
                NAPTCHA_RESULT_KEY,
                bundleOf(ON_NAPTCHA_CHALLENGE_VERIFIED to token)
            )
        dismiss()
    }

    fun setActivityListener(activityListener: NaptchaEvents) {
        this.activityListener = activityListener
    }

    companion object {

        fun newInstance() = NaptchaDialogFragment()

        /**
         * The failure result carries true. The success result carries the token string.
         */
        const val NAPTCHA_RESULT_KEY = "NAPTCHA_RESULT_KEY"
        const val ON_NAPTCHA_CHALLENGE_VERIFIED = "ON_NAPTCHA_CHALLENGE_VERIFIED"
        const val ON_NAPTCHA_CHALLENGE_FAILED = "ON_NAPTCHA_CHALLENGE_FAILED"
    }
}
