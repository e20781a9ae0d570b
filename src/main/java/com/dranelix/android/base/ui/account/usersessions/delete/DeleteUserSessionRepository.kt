package com.dranelix.android.base.ui.account.usersessions.delete

import com.dranelix.domain.common.RepositoryResult
import javax.inject.Inject

/** Where a session is ended: the shop, through [DeleteUserSession]. */
class DeleteUserSessionRepository @Inject constructor(private val deleteUserSession: DeleteUserSession) {

    suspend operator fun invoke(sessionId: String): RepositoryResult<Unit> = deleteUserSession(sessionId)
}
