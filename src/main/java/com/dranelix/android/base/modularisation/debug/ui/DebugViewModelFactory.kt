/*
 * Builds DebugViewModel for ViewModelProvider. The injected constructor takes every dependency
 * that the ViewModel needs. create forwards them unchanged, in the order of DebugViewModel's
 * constructor parameters. modelClass is not checked, so any request gets a new DebugViewModel,
 * cast to T. Because the factory holds the dependencies rather than a built ViewModel, each create
 * call builds a fresh instance. That new instance reads the debug options and the session token
 * again.
 */
package com.dranelix.android.base.modularisation.debug.ui

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranelix.android.base.core.persistence.AppContextManager
import com.dranelix.android.base.modularisation.debug.domain.GetDebugOptionsUseCase
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.DowntimesAppSetting
import com.dranelix.persistence.settings.OnBoardingNotificationsAppSetting
import com.dranelix.persistence.settings.SessionAppSetting
import com.dranelix.persistence.settings.SupportAppSetting
import com.dranelix.persistence.settings.UserAppSetting
import com.dranelix.persistence.settings.UserRedirectCountryAppSetting
import com.dranelix.persistence.settings.legacy.AccountAppSetting
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting

/**
 * Each field matches one DebugViewModel constructor parameter, so adding a dependency to the
 * ViewModel means adding it here too.
 */
class DebugViewModelFactory @Inject constructor(
    private val getDebugOptionsUseCase: GetDebugOptionsUseCase,
    private val sessionAppSetting: SessionAppSetting,
    private val onBoardingNotificationsAppSetting: OnBoardingNotificationsAppSetting,
    private val countryOldAppSetting: CountryOldAppSetting,
    private val countryNewAppSetting: CountryNewAppSetting,
    private val appContextManager: AppContextManager,
    private val downtimesAppSetting: DowntimesAppSetting,
    private val userRedirectCountryAppSetting: UserRedirectCountryAppSetting,
    private val accountAppSetting: AccountAppSetting,
    private val userAppSetting: UserAppSetting,
    private val supportAppSetting: SupportAppSetting
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments follow DebugViewModel's constructor order; each has its own type, so a swapped
        // pair fails to compile.
        return DebugViewModel(
            getDebugOptionsUseCase,
            sessionAppSetting,
            onBoardingNotificationsAppSetting,
            countryOldAppSetting,
            countryNewAppSetting,
            appContextManager,
            downtimesAppSetting,
            userRedirectCountryAppSetting,
            accountAppSetting,
            userAppSetting,
            supportAppSetting
        ) as T
    }
}
