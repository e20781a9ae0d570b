/*
 * Shows a modal loading dialog built from the loading layout that the user cannot close by
 * pressing back or touching outside it, so only code holding the fragment can dismiss it.
 */
package com.dranelix.android.base.ui.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dranelix.android.base.R

class LoadingDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(): LoadingDialogFragment {
            return LoadingDialogFragment()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        builder.setView(requireActivity().layoutInflater.inflate(R.layout.fragment_dialog_loading, null))
        // Set on the fragment as well as on the dialog, because DialogFragment applies its own
        // cancelable flag to the dialog it shows.
        isCancelable = false
        return builder.create().apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }
}
