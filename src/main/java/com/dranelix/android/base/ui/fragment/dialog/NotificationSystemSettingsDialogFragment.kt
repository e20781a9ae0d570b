/*
 * Asks the user whether to open the system notification settings. The positive button opens them
 * through SystemNotificationPreferencesViewFactory and then dismisses the dialog. The negative
 * button only dismisses it.
 */
package com.dranelix.android.base.ui.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dranelix.android.base.R
import com.dranelix.android.base.core.viewfactory.SystemNotificationPreferencesViewFactory

class NotificationSystemSettingsDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(getString(R.string.notification_system_setting_title))
        builder.setMessage(getString(R.string.notification_system_setting_message))
        builder.setPositiveButton(R.string.button_settings) { _, _ ->
            SystemNotificationPreferencesViewFactory.show(requireActivity())
            dismiss()
        }
        builder.setNegativeButton(R.string.button_cancel) { _, _ ->
            dismiss()
        }
        return builder.create()
    }

    companion object {

        fun newInstance(): NotificationSystemSettingsDialogFragment =
            NotificationSystemSettingsDialogFragment()

        /**
         * Kept for callers to use with the fragment manager. The dialog itself never reads it.
         */
        const val NOTIFICATION_SYSTEM_SETTINGS_FRAGMENT_TAG =
            "NOTIFICATION_SYSTEM_SETTINGS_FRAGMENT_TAG"
    }
}
