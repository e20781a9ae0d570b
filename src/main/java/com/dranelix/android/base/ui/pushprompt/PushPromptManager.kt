package com.dranelix.android.base.ui.pushprompt

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.dranelix.android.base.utils.NotificationUtils
import com.dranelix.persistence.settings.PushPromptAppSetting
import javax.inject.Inject

/**
 * Decides whether the notifications prompt is shown over a screen.
 */
class PushPromptManager @Inject constructor(
    private val notificationUtils: NotificationUtils,
    private val pushPromptAppSetting: PushPromptAppSetting,
) {

    /**
     * Shows the prompt while the app may not send notifications; [isDebug] shows it whatever the
     * state. Only one prompt at a time, none over a finishing or saved screen, and none once the
     * user has declined it.
     */
    fun checkPushPrompt(activity: Activity, fragmentManager: FragmentManager, isDebug: Boolean = false) {
        if (activity.isFinishing || fragmentManager.isStateSaved) return
        if (fragmentManager.findFragmentByTag(PushPromptBottomSheetFragment.PUSH_PROMPT_BOTTOM_SHEET_FRAGMENT_TAG) != null) return
        if (isDebug || (!pushPromptAppSetting.isDeclined && !notificationUtils.areNotificationsPermissionGranted())) {
            PushPromptBottomSheetFragment.newInstance()
                .show(fragmentManager, PushPromptBottomSheetFragment.PUSH_PROMPT_BOTTOM_SHEET_FRAGMENT_TAG)
        }
    }
}
