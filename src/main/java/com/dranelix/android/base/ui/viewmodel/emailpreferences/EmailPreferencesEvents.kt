/*
 * Declares the events sent to the email preferences screen; the boolean flags tell the initial
 * load apart from a subscription update.
 */
package com.dranelix.android.base.ui.viewmodel.emailpreferences

import com.dranelix.domain.common.CoreMediaContent

interface EmailPreferencesEvents {
    object OnUpdated : EmailPreferencesEvents
    data class OnLoading(val isUpdate: Boolean) : EmailPreferencesEvents
    data class OnError(val isUpdateError: Boolean) : EmailPreferencesEvents
    data class OnLoaded(val contentList: List<CoreMediaContent>, val userSubscriptions: Map<String, Boolean>) : EmailPreferencesEvents
}
