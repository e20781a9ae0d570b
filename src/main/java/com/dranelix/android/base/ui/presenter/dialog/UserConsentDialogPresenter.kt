/*
 * Handles sign-out from the user consent dialog, with a nested Factory that builds the presenter
 * once the fragment exists. logout() first signs out through AppContextManager, then clears local
 * data in one of two ways chosen by the legacy API flag. After that it may switch off the stored
 * Smart Lock setting. The Factory keeps every injected dependency except the fragment, which
 * create() supplies.
 */
package com.dranelix.android.base.ui.presenter.dialog

import com.dranelix.android.base.core.database.manager.ItemSyncManager
import com.dranelix.android.base.core.persistence.AppContextManager
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.fragment.dialog.UserConsentDialogFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.LegacyApiUtils
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.EnableSmartLockAppSetting
import javax.inject.Inject

class UserConsentDialogPresenter constructor(fragment: UserConsentDialogFragment,
                                             connectivityStateFlow: ConnectivityStateFlow,
                                             private val appSessionStore: AppSessionStore,
                                             private val appContextManager: AppContextManager,
                                             private val itemSyncManager: ItemSyncManager,
                                             private val enableSmartLockAppSetting: EnableSmartLockAppSetting) : BasePresenter<UserConsentDialogFragment>(fragment, connectivityStateFlow) {
    /**
     * Both branches call appContextManager.logout() first; only the follow-up cleanup differs. The
     * legacy branch empties the bag and wish list through ItemSyncManager, and the other branch
     * resets the session store.
     */
    fun logout() {
        if (LegacyApiUtils.useLegacyApi()) {
            appContextManager.logout()
            itemSyncManager.clearBag()
            itemSyncManager.clearWishList()
        } else {
            appContextManager.logout()
            appSessionStore.reset()
        }

        // Only a stored true is overwritten with false; null or false is left alone, so nothing is
        // written when the setting was never saved. The whole check is skipped unless smart
        // password support is enabled.
        if (ApplicationUtils.enableGoogleSmartPassword() && enableSmartLockAppSetting.get() != null) {
            enableSmartLockAppSetting.get()?.let {
                if (it) {
                    enableSmartLockAppSetting.save(false)
                }
            }
        }
    }

    class Factory @Inject constructor(connectivityStateFlow: ConnectivityStateFlow,
                  private val appSessionStore: AppSessionStore,
                  private val appContextManager: AppContextManager,
                  private val itemSyncManager: ItemSyncManager,
                  private val enableSmartLockAppSetting: EnableSmartLockAppSetting) : BasePresenter.Factory<UserConsentDialogFragment, UserConsentDialogPresenter>(connectivityStateFlow) {
        /**
         * connectivityStateFlow here is the base factory's member, because the constructor
         * parameter of that name is not a property.
         */
        override fun create(fragment: UserConsentDialogFragment): UserConsentDialogPresenter {
            return UserConsentDialogPresenter(fragment, connectivityStateFlow, appSessionStore, appContextManager, itemSyncManager, enableSmartLockAppSetting)
        }
    }
}
