/*
 * Shows a debug dialog where the stored ubertoken can be viewed, cleared, replaced, or set to a
 * preset invalid value, with the view model reading and saving the token. onCreateDialog inflates
 * the binding and wraps it in an AlertDialog. onResume then fills the text field from the view
 * model and wires the buttons, so the binding must exist before onResume runs. Both save paths
 * pass a value to the view model and then restart the app.
 */
package com.dranelix.android.base.ui.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentDialogDebugUbertokenBinding
import com.dranelix.android.base.modularisation.debug.viewmodel.DebugUbertokenDialogViewModel
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.utils.ApplicationUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DebugUbertokenDialogFragment : Hilt_DebugUbertokenDialogFragment() {

    private lateinit var binding: FragmentDialogDebugUbertokenBinding

    private val viewModel by viewModels<DebugUbertokenDialogViewModel>()

    companion object {
        const val DEBUG_UBERTOKEN_DIALOG_FRAGMENT = "DEBUG_UBERTOKEN_DIALOG_FRAGMENT"

        @JvmStatic
        fun newInstance() = DebugUbertokenDialogFragment()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with the activity's inflater because the layout is placed inside the
        // AlertDialog rather than returned from onCreateView.
        binding = FragmentDialogDebugUbertokenBinding.inflate(requireActivity().layoutInflater)

        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(binding.root)
        builder.setTitle(getString(R.string.debug_ubertoken))

        // The created dialog is stored in alertDialog as well as being returned.
        alertDialog = builder.create()

        return alertDialog
    }

    override fun onResume() {
        super.onResume()

        binding.apply {
            // This runs on every resume, so unsaved edits are replaced by the view model's value
            // whenever the dialog returns to the foreground.
            ubertokenEditText.setText(viewModel.getUbertoken())
            ubertokenButtons.apply {
                viewDialogButtonsNeutral.apply {
                    setText(R.string.button_remove)
                    setOnClickListener {
                        // This only empties the field; nothing is saved until the positive button
                        // is pressed.
                        ubertokenEditText.text.clear()
                    }
                }

                viewDialogButtonsPositive.apply {
                    setText(R.string.button_save)
                    setOnClickListener {
                        // Whatever the field holds is saved, including a cleared field after the
                        // remove button, and then the app restarts.
                        viewModel.saveUbertoken(ubertokenEditText.text.toString())
                        ApplicationUtils.restartApp(requireActivity())
                    }
                }
            }

            // The extra button keeps its layout visibility unless this string resource is
            // non-blank; in that case it is shown and saves that string as the token.
            val invalidToken = getString(R.string.ubertoken_invalid)
            if (invalidToken.isNotNullOrBlank()) {
                ubertokenButtons.viewDialogButtonsExtra.apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        viewModel.saveUbertoken(invalidToken)
                        ApplicationUtils.restartApp(requireActivity())
                    }
                }
            }
        }
    }

    override fun showProgress() {
        super.onProgressStart()
    }

    override fun hideProgress() {
        super.onProgressFinish()
    }

    /**
     * Returning null gives the fragment no view of its own, so the dialog's content comes only
     * from onCreateDialog.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        null
}
