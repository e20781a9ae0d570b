/*
 * Shows a dialog with a number picker for choosing the CM future date value, from 0 to 30. The
 * view binding is inflated in onCreateDialog and used later in onResume, where the picker is
 * filled from the view model. Each picker change is saved back through the view model right away.
 * Cancelling the dialog shows a long toast and then restarts the app.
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
import androidx.fragment.app.viewModels
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentDialogCmDateBinding
import com.dranelix.android.base.ui.viewmodel.dialog.cmFutureDate.CMFutureDateDialogViewModel
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.core.utils.ApplicationUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CMFutureDateDialogFragment : Hilt_CMFutureDateDialogFragment() {

    private val viewModel: CMFutureDateDialogViewModel by viewModels()
    /**
     * Set in onCreateDialog and read in onResume, so the dialog must be created before the
     * fragment resumes.
     */
    private lateinit var binding: FragmentDialogCmDateBinding

    companion object {
        /**
         * Inclusive picker bounds.
         */
        private const val MIN_DATE_VALUE = 0
        private const val MAX_DATE_VALUE = 30
        const val CHANGE_CM_DATE_DIALOG_FRAGMENT = "CHANGE_CM_DATE_DIALOG_FRAGMENT"
        fun newInstance() = CMFutureDateDialogFragment()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = FragmentDialogCmDateBinding.inflate(requireActivity().layoutInflater)

        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(binding.root)
        builder.setTitle(getString(R.string.debug_cm_future_date_selection))
        alertDialog = builder.create()

        return alertDialog
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the picker is reloaded from the view model each time the
        // fragment returns to the foreground.
        prepareNumberPicker()
    }

    private fun prepareNumberPicker() {
        binding.dialogCmDateNumberPicker.apply {
            minValue = MIN_DATE_VALUE
            maxValue = MAX_DATE_VALUE
            // Assigned after minValue and maxValue so the stored value is checked against the
            // 0..30 range.
            value = viewModel.cMFutureDate
            // Saves on every step of the picker; the builder adds no buttons, so this listener is
            // the only path that stores a choice.
            setOnValueChangedListener { picker, oldVal, newVal -> viewModel.saveCMFutureDate(newVal) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog's content is set in onCreateDialog.
        return null
    }

    override fun showProgress() {
        onProgressStart()
    }

    override fun hideProgress() {
        onProgressFinish()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        ViewUtils.showToast(context, R.string.debug_cm_future_date_message, Toast.LENGTH_LONG)
        ApplicationUtils.restartApp(requireActivity())
    }
}
