/*
 * Wraps a credit history live data for the screen. loadData asks it to load, and the same load
 * runs again when the connection returns.
 */
package com.dranelix.android.base.ui.viewmodel.account

import androidx.lifecycle.LiveData
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.ui.livedata.account.CreditHistoryLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.obrario.sdk.account.credit.model.CreditsHistory

/** The store credit history screen's state. */
class CreditHistoryViewModel : BaseViewModel() {

    private val _creditHistoryLiveData = CreditHistoryLiveData()

    val creditHistoryLiveData: LiveData<Resource<CreditsHistory>> = _creditHistoryLiveData

    /**
     * Injection fills the inherited connection state before any screen reads isConnected.
     */
    init {
        NapApplication.getComponent().inject(this)
    }

    fun loadData() = _creditHistoryLiveData.loadData()

    override fun reloadOnReconnect() {
        loadData()
    }
}
