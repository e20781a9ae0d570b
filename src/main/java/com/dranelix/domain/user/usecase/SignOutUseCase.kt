package com.dranelix.domain.user.usecase

import com.dranelix.android.base.ui.domain.UseCaseResult
import javax.inject.Inject
import com.dranelix.android.base.ui.account.domain.SignOutUseCase as AccountSignOutUseCase

/**
 * Signs the user out: the server session ends and the local session, cookies, bag and wish list
 * are cleared (the account screen's sign-out does the work).
 */
class SignOutUseCase @Inject constructor(private val signOut: AccountSignOutUseCase) {

    suspend operator fun invoke(): UseCaseResult<Unit> = signOut()
}
