/*
 * Gathers the account screen's data from five live data sources, each started by loadData and
 * exposed as read-only LiveData. Recent orders differ: they wait for the current country's return
 * window, which is then stored in returnWindow. Credit history passes through a mapping that turns
 * its empty-history error into an empty success.
 */
package com.dranelix.android.base.ui.viewmodel.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.ui.livedata.account.CreditHistoryLiveData
import com.dranelix.android.base.ui.livedata.account.GetAddressesLiveData
import com.dranelix.android.base.ui.livedata.account.GetUserDetailsLiveData
import com.dranelix.android.base.ui.livedata.orders.OrderHistoryRecentLiveData
import com.dranelix.android.base.ui.livedata.wallet.GetWalletLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.core.errors.ApiError
import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.account.credit.model.CreditsHistory
import com.obrario.sdk.account.order.model.OrderHistory
import com.obrario.wcs.user.model.User
import com.obrario.wcs.wallet.model.Wallet

class AccountViewModel : BaseViewModel() {

    private val _recentOrders = OrderHistoryRecentLiveData()
    private val _getAddressesLiveData = GetAddressesLiveData()
    private val _getWalletLiveData = GetWalletLiveData()
    private val _getCreditsHistoryLiveData = CreditHistoryLiveData()
    private val _getUserLiveData = GetUserDetailsLiveData()

    /**
     * Stays -1 until the country return window callback has run at least once.
     */
    var returnWindow = -1
        private set

    init {
        NapApplication.getComponent().inject(this)
    }

    private fun getAddresses() = _getAddressesLiveData.getAddresses()

    private fun getCredit() = _getCreditsHistoryLiveData.loadData()

    private fun getRecentOrders() {
        // Orders are only requested inside the callback, so the order query always gets the
        // resolved return window.
        CountryUtils.getInstance().getCurrentCountryReturnWindow { returnWindowValue ->
            returnWindow = returnWindowValue
            _recentOrders.loadOrders(returnWindow)
        }
    }

    private fun getUser() = _getUserLiveData.getUserDetails()

    private fun getWallet() = _getWalletLiveData.getWalletTransaction()

    val getAddressesLiveData: LiveData<Resource<List<Address>>> = _getAddressesLiveData

    val getRecentOrdersLiveData: LiveData<Resource<OrderHistory>> = _recentOrders

    /**
     * Observers see credit history after mapCreditHistory, never the raw source value.
     */
    val getCreditHistoryLiveData: LiveData<Resource<CreditsHistory>> =
        _getCreditsHistoryLiveData.map { mapCreditHistory(it) }

    val getUserLiveData: LiveData<Resource<User>> = _getUserLiveData

    val getWalletLiveData: LiveData<Resource<Wallet>> = _getWalletLiveData

    /**
     * None of these calls waits for another, so the five sources can answer in any order; recent
     * orders start only after the return window lookup answers.
     */
    fun loadData() {
        getRecentOrders()
        getAddresses()
        getWallet()
        getCredit()
        getUser()
    }

    /**
     * Only an error whose first entry is EMPTY_CREDITS_HISTORY becomes a success with an empty
     * CreditsHistory; other errors, loading and success pass through unchanged.
     */
    private fun mapCreditHistory(resource: Resource<CreditsHistory>): Resource<CreditsHistory> {
        return if (resource.isError && resource.errors?.firstOrNull()?.errorType == ApiError.EMPTY_CREDITS_HISTORY) {
            Resource.success(CreditsHistory())
        } else {
            resource
        }
    }

    override fun reloadOnReconnect() {

    }
}
