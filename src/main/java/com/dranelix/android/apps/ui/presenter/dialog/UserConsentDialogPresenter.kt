package com.dranelix.android.apps.ui.presenter.dialog

import com.dranelix.android.apps.core.database.manager.AppContextManager
import com.dranelix.android.apps.core.database.manager.ItemSyncManager
import com.dranelix.android.apps.core.persistence.AppSessionStore
import com.dranelix.android.apps.core.persistence.settings.EnableSmartLockAppSetting
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.apps.ui.fragment.dialog.UserConsentDialogFragment
import com.dranelix.android.apps.ui.presenter.base.BasePresenter
import com.dranelix.android.apps.utils.ApplicationUtils
import com.dranelix.android.apps.utils.LegacyApiUtils

import javax.inject.Inject

class UserConsentDialogPresenter(fragment: UserConsentDialogFragment?,
                                 uncaughtExceptionHandler: Thread.UncaughtExceptionHandler?,
                                 connectivityStateFlow: ConnectivityStateFlow?,
                                 private val appSessionStore: AppSessionStore,
                                 private val appContextManager: AppContextManager,
                                 private val itemSyncManager: ItemSyncManager,
                                 private val enableSmartLockAppSetting: EnableSmartLockAppSetting) :
        BasePresenter<UserConsentDialogFragment>(fragment, uncaughtExceptionHandler, connectivityStateFlow) {

    /**
     * The legacy check decides the whole path; the two branches share no steps.
     */
    fun logout() {
        if (LegacyApiUtils.useLegacyApi()) {
            // Smart Lock is switched off only when the feature is enabled and the stored value is
            // true; a null or false value is left as is.
            if (ApplicationUtils.enableGoogleSmartPassword() && enableSmartLockAppSetting.get() != null) {
                if (enableSmartLockAppSetting.get()!!) {
                    enableSmartLockAppSetting.save(false)
                }
            }
            // Logs out the app context before the locally held bag and wish list are cleared.
            appContextManager.logout()
            itemSyncManager.clearBag()
            itemSyncManager.clearWishList()
        } else {
            // On the non-legacy path this single reset is the whole logout.
            appSessionStore.reset()
        }
    }

    /**
     * Holds the same dependencies as the presenter, so each create call builds a fully wired
     * instance for the given fragment.
     */
    class Factory @Inject constructor(uncaughtExceptionHandler: Thread.UncaughtExceptionHandler?,
                                      connectivityStateFlow: ConnectivityStateFlow?,
                                      private val appSessionStore: AppSessionStore,
                                      private val appContextManager: AppContextManager,
                                     private val itemSyncManager: ItemSyncManager,
                                     private val enableSmartLockAppSetting: EnableSmartLockAppSetting) :
            BasePresenter.Factory<UserConsentDialogFragment, UserConsentDialogPresenter>(uncaughtExceptionHandler, connectivityStateFlow) {

        override fun create(fragment: UserConsentDialogFragment?): UserConsentDialogPresenter {
            return UserConsentDialogPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow, appSessionStore, appContextManager, itemSyncManager, enableSmartLockAppSetting)
        }
    }
}
