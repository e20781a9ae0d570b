package com.dranelix.android.base.ui.pushprompt

import androidx.annotation.StringRes
import com.dranelix.android.base.R

/**
 * What the notifications prompt shows: the action of its allow button and of its other button.
 */
data class PushPromptState(
    val positiveButton: PushPositiveButton,
    val negativeButton: PushNegativeButton
)

/**
 * The allow button either turns the app's notifications on, or first asks the system for the
 * notification permission.
 */
sealed class PushPositiveButton {
    object GrantPermission : PushPositiveButton()
    object AskSystemPermission : PushPositiveButton()
}

/**
 * The other button either declines notifications for good or puts the prompt off to a later
 * session; each shows its own label.
 */
sealed class PushNegativeButton(@StringRes val label: Int) {
    object DeclinePermission : PushNegativeButton(R.string.push_prompt_decline)
    object PostponePermission : PushNegativeButton(R.string.push_prompt_later)
}

/**
 * One-off outcomes of the prompt: open the system's notification settings, or close.
 */
sealed class PushPromptEvent {
    object OpenSystemSettings : PushPromptEvent()
    object Dismiss : PushPromptEvent()
}
