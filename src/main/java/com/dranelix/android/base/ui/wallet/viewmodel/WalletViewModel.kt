package com.dranelix.android.base.ui.wallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.ui.livedata.wallet.GetWalletLiveData
import com.dranelix.android.base.ui.livedata.wallet.RemoveCardFromWalletLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.obrario.wcs.wallet.model.WalletItem

/** The user's saved cards: loading the wallet and removing a card from it. */
class WalletViewModel : BaseViewModel() {

    private val getWalletLiveData = GetWalletLiveData()

    /** The outcome of the last card removal; its data is the removed card's token. */
    val removeCardFromWallet = RemoveCardFromWalletLiveData()

    /** The wallet's loading state and, once loaded, the wallet. */
    val walletBagMediator = MediatorLiveData<Resource<Any>>()

    /** Blank cards (no token) shown while the wallet loads. */
    val placeHolders: List<WalletItem> = List(PLACEHOLDERS_COUNT) { WalletItem() }

    init {
        NapApplication.getComponent().inject(this)
        walletBagMediator.addSource(getWalletLiveData as LiveData<Resource<Any>>) { walletBagMediator.value = it }
    }

    fun getData() {
        getWalletLiveData.getWalletTransaction()
    }

    fun removeCardFromWallet(cardToken: String) {
        removeCardFromWallet.removeCardFromWalletTransaction(cardToken)
    }

    override fun reloadOnReconnect() {
        getData()
    }

    companion object {
        private const val PLACEHOLDERS_COUNT = 3
    }
}
