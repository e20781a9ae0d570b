/*
 * Hands the ViewModel provider a PorterWebViewViewModel built from the injected network live data
 * and the bag and wish-list flow factories.
 */
package com.dranelix.android.base.ui.viewmodel.porter.webview

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dranelix.android.base.ui.flow.bag.legacy.BagTransactionOldFlow
import com.dranelix.android.base.ui.flow.wishlist.legacy.WishListTransactionOldFlow
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData

class PorterWebViewModelFactory @Inject constructor(private val networkLiveData: NetworkLiveData,
                                private val bagTransactionFlowFactory: BagTransactionOldFlow.Factory,
                                private val wishListTransactionFlowFactory: WishListTransactionOldFlow.Factory) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and the cast is unchecked, so requesting another ViewModel type fails
     * only where the caller uses the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PorterWebViewViewModel(networkLiveData, bagTransactionFlowFactory, wishListTransactionFlowFactory) as T
    }
}
