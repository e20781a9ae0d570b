/*
 * Shows the unsupported-language dialog at most once at a time, tracked by a shared flag that is
 * set just before showing and cleared when the dialog reports success or error.
 */
package com.dranelix.android.base.utils

import androidx.fragment.app.FragmentManager
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.base.ui.fragment.dialog.LanguageDialogFragment
import com.dranelix.android.base.ui.fragment.dialog.legacy.DeviceLanguageChangedOldDialogFragment
import com.dranelix.core.errors.ApiNewException

object LanguageUiUtils {
    /**
     * Public and process-wide, so any caller can read or reset it; while true, further calls to
     * onLanguageNotSupported do nothing.
     */
    var isShowingLanguageNotSupportedDialog = false

    /**
     * Also refuses while the older device-language-changed dialog is attached under its tag, so
     * this dialog is not stacked on top of it.
     */
    private fun canShowDialog(fragmentManager: FragmentManager): Boolean {
        return !isShowingLanguageNotSupportedDialog &&
                fragmentManager.findFragmentByTag(DeviceLanguageChangedOldDialogFragment.DEVICE_LANGUAGE_CHANGED_OLD_DIALOG_TAG) == null
    }

    @JvmStatic
    fun onLanguageNotSupported(fragmentManager: FragmentManager) {
        if (canShowDialog(fragmentManager)) {
            val languageDialogFragment = LanguageDialogFragment.newInstance(LanguageDialogFragment.CURRENT_LANGUAGE_NOT_SUPPORTED)
            languageDialogFragment.setResultNewListener(object : BaseDialogFragment.OnResultNewListener {
                override fun onSuccess() {
                    isShowingLanguageNotSupportedDialog = false
                }

                override fun onError(exception: ApiNewException) {
                    isShowingLanguageNotSupportedDialog = false
                }
            })
            isShowingLanguageNotSupportedDialog = true

            languageDialogFragment.show(fragmentManager, "CURRENT_LANGUAGE_NOT_SUPPORTED")
        }
    }
}
