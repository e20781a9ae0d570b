/*
 * Sends the logout request built by the logout factory on the io scheduler and returns its outcome
 * as a RepositoryResult for the sign-out use case.
 */
package com.dranelix.android.base.ui.account.domain

import javax.inject.Inject
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.core.Schedulers
import com.obrario.wcs.user.logout.LogoutFactory

class SignOutRepository @Inject constructor(private val logoutFactory: LogoutFactory,
                        private val schedulers: Schedulers) {

    /**
     * The call outcome is converted in two steps: first to a base call result, then to the
     * repository result returned to the caller.
     */
    suspend operator fun invoke(): RepositoryResult<Unit> = RequestManager.executeCall(logoutFactory.createRequest(), "", schedulers.io)
            .toBaseCallResult()
            .toRepositoryResult()
}
