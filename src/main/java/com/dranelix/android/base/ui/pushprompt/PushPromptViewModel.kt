package com.dranelix.android.base.ui.pushprompt

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.utils.NotificationUtils
import com.dranelix.persistence.settings.PushPromptAppSetting
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The notifications prompt: which buttons it offers, and what the user's answer does. While the
 * system blocks the app's notifications, allowing asks the system for the permission (where it
 * can be asked) or opens its settings; otherwise allowing turns the app's notifications on.
 * The prompt may be put off for [MAX_POSTPONED_SESSIONS] sessions; after that it can only be
 * declined, which is kept for good.
 */
@HiltViewModel
class PushPromptViewModel @Inject constructor(
    private val notificationUtils: NotificationUtils,
    private val pushPromptAppSetting: PushPromptAppSetting,
) : ViewModel() {

    private val _state = MutableSharedFlow<PushPromptState>(replay = 1)
    val state: SharedFlow<PushPromptState> = _state

    private val events = Channel<PushPromptEvent>(Channel.BUFFERED)
    val event: Flow<PushPromptEvent> = events.receiveAsFlow()

    fun load() {
        val positiveButton = if (!notificationUtils.areNotificationEnabledBySystem() && canAskSystemPermission()) {
            PushPositiveButton.AskSystemPermission
        } else {
            PushPositiveButton.GrantPermission
        }
        val negativeButton = if (pushPromptAppSetting.postponedSessions >= MAX_POSTPONED_SESSIONS) {
            PushNegativeButton.DeclinePermission
        } else {
            PushNegativeButton.PostponePermission
        }
        viewModelScope.launch { _state.emit(PushPromptState(positiveButton, negativeButton)) }
    }

    fun allow() {
        if (!notificationUtils.areNotificationEnabledBySystem()) {
            // Only the system's settings can turn them on now.
            events.trySend(PushPromptEvent.OpenSystemSettings)
            return
        }
        notificationUtils.updateNotificationPreferences(true)
        events.trySend(PushPromptEvent.Dismiss)
    }

    fun deny() {
        pushPromptAppSetting.decline()
        events.trySend(PushPromptEvent.Dismiss)
    }

    fun incrementSessionCounter() {
        pushPromptAppSetting.postpone()
    }

    /** The notification permission is asked at run time from Android 13 on. */
    private fun canAskSystemPermission(): Boolean =
        android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU

    companion object {
        const val MAX_POSTPONED_SESSIONS = 3
    }
}
