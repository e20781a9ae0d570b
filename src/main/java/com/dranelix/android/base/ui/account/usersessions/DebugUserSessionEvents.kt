/*
 * Models the states of a session-list load: loaded sessions, loading, or failure.
 */
package com.dranelix.android.base.ui.account.usersessions

import com.obrario.sdk.user.model.UserSession

sealed class DebugUserSessionEvents {

    data class Success(val sessions: List<UserSession>) : DebugUserSessionEvents()

    object Loading : DebugUserSessionEvents()

    object Error : DebugUserSessionEvents()
}
