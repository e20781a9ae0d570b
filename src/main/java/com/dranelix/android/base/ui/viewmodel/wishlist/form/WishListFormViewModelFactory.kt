/*
 * Supplies WishListFormViewModel instances to ViewModelProvider, with the network state,
 * repository and tracker injected through its constructor.
 */
package com.dranelix.android.base.ui.viewmodel.wishlist.form

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData
import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListMultipleRepository

class WishListFormViewModelFactory @Inject constructor(private val networkLiveData: NetworkLiveData,
                                   private val multipleWishListRepository: WishListMultipleRepository,
                                   private val appTracker: TrackerFacade
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and a WishListFormViewModel is always returned; because the cast is
     * unchecked, asking for another class fails only where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return WishListFormViewModel(networkLiveData, multipleWishListRepository, appTracker) as T
    }
}
