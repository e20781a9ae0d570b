/*
 * Supplies the guest order-tracking row from the mapper, passing true only while the session is
 * not authenticated, so the flag flips after sign-in.
 */
package com.dranelix.android.base.ui.account.landing.item

import javax.inject.Inject
import com.dranelix.android.base.ui.account.landing.model.AccountDefault
import com.dranelix.domain.session.repository.SessionHandler

class AccountGuestOrderTrackingFactory @Inject constructor(
    private val mapper: AccountDefaultModelMapper,
    private val sessionHandler: SessionHandler,
) {
    fun create(): AccountDefault? {
        return mapper.getGuestOrderTracking(!sessionHandler.isUserAuthenticated())
    }
}
