/*
 * Signs the user out by awaiting the remote logout and then clearing local state: the session
 * store, the web cookies, and the synced bag and wish list. The repository's result is never read,
 * so the reset always runs and the use case reports success.
 */
package com.dranelix.android.base.ui.account.domain

import javax.inject.Inject
import com.dranelix.android.base.core.database.manager.ItemSyncManager
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.ui.presenter.webview.WcsCookieManager
import com.obrario.sdk.core.store.SessionStore

class SignOutUseCase @Inject constructor(private val repository: SignOutRepository,
                     private val sessionStore: SessionStore,
                     private val cookieManager: WcsCookieManager,
                     private val itemSyncManager: ItemSyncManager) {

    suspend operator fun invoke(): UseCaseResult<Unit> {
        // Local session data is cleared whatever the outcome of the remote logout
        repository()
        sessionStore.reset()
        cookieManager.clearCookies()
        itemSyncManager.clearBag()
        itemSyncManager.clearWishList()
        // The returned result does not tell the caller whether the remote logout succeeded.
        return UseCaseResult.SuccessResult(Unit)
    }
}
