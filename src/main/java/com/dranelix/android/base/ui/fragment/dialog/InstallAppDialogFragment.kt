package com.dranelix.android.base.ui.fragment.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dranelix.android.base.R

/**
 * Offered when another of the shop's apps could not be opened because it is not installed: the
 * user can go to the Play Store or close the dialog. The label (kept in the
 * arguments) says which button led here.
 */
class InstallAppDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.install_app_title)
            .setMessage(R.string.install_app_message)
            .setPositiveButton(R.string.install_app_open_store) { _, _ -> openPlayStore() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    private fun openPlayStore() {
        val context = context ?: return
        val storeIntent = context.packageManager.getLaunchIntentForPackage(PLAY_STORE_PACKAGE)
            ?: Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_WEB_URL))
        try {
            startActivity(storeIntent)
        } catch (e: ActivityNotFoundException) {
            // Neither the store nor a browser is there: nothing to open.
        }
    }

    companion object {
        const val INSTALL_APP_FRAGMENT_TAG = "INSTALL_APP_FRAGMENT_TAG"
        private const val TRACK_LABEL = "TRACK_LABEL"
        private const val PLAY_STORE_PACKAGE = "com.android.vending"
        private const val PLAY_STORE_WEB_URL = "https://play.google.com/store/apps"

        @JvmStatic
        fun newInstance(trackLabel: String?) = InstallAppDialogFragment().apply {
            arguments = Bundle().apply { putString(TRACK_LABEL, trackLabel) }
        }
    }
}
