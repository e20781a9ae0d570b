/*
 * Holds the account screen's item list as LiveData and rebuilds it from AccountFactory on request,
 * on reconnect via reloadOnReconnect, and after sign-out. Analytics calls are passed straight
 * through to TrackerFacade.
 */
package com.dranelix.android.base.ui.account.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.ui.account.domain.SignOutUseCase
import com.dranelix.android.base.ui.account.item.AccountFactory
import com.dranelix.android.base.ui.account.model.AccountListItem
import com.dranelix.android.base.ui.account.model.SectionEvents
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import kotlinx.coroutines.launch

class AccountViewModel(
    networkLiveData: NetworkLiveData,
    private val accountFactory: AccountFactory,
    private val signOutUseCase: SignOutUseCase,
    private val appTracker: TrackerFacade
) : BaseViewModel() {

    override var isConnectedLiveData = networkLiveData

    private val _state = MutableLiveData<List<AccountListItem<ViewHolderListener<SectionEvents>>>>()
    val state: LiveData<List<AccountListItem<ViewHolderListener<SectionEvents>>>>
        get() = _state

    /**
     * Each call launches its own coroutine and replaces the whole list with a fresh one from the
     * factory. Overlapping calls are not merged, so whichever finishes last sets the state.
     * Assigning value directly works because viewModelScope runs on the main dispatcher.
     */
    fun getUser() {
        viewModelScope.launch {
            _state.value = accountFactory.create()
        }
    }

    override fun reloadOnReconnect() {
        getUser()
    }

    fun signOut() {
        viewModelScope.launch {
            // Sign-out must finish before the list is rebuilt, so the new items reflect the
            // signed-out state. If the use case throws, getUser is not reached.
            signOutUseCase()
            getUser()
        }
    }

    fun trackCustomEvent(eventName: String, bundle: Bundle? = null) = appTracker.trackCustomEvent(eventName, bundle)
    fun trackEvent(eventName: String, stepName: String, layerName: String, layerStatus: String) = appTracker.trackEvent(eventName, stepName, layerName, layerStatus)
}
