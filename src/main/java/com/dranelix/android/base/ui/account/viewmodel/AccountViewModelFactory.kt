/*
 * Builds AccountViewModel instances for ViewModelProvider from dependencies supplied by injection.
 * create ignores modelClass and casts the result to T, so it serves only requests for
 * AccountViewModel.
 */
package com.dranelix.android.base.ui.account.viewmodel

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.ui.account.domain.SignOutUseCase
import com.dranelix.android.base.ui.account.item.AccountFactory
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData

class AccountViewModelFactory @Inject constructor(
    private val networkLiveData: NetworkLiveData,
    private val accountFactory: AccountFactory,
    private val signOutUseCase: SignOutUseCase,
    private val appTracker: TrackerFacade
) :
    ViewModelProvider.Factory {

    /**
     * Each call creates a new view model that shares the same injected dependency instances. The
     * ViewModelStore decides whether an existing instance is reused.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AccountViewModel(networkLiveData, accountFactory, signOutUseCase, appTracker) as T
    }
}
