/*
 * Builds the ViewModel for the multiple wish-lists screen. It takes six injected dependencies and
 * passes them straight to that ViewModel's constructor.
 */
package com.dranelix.android.base.ui.viewmodel.wishlist.multiple

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData
import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListMultipleRepository
import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListRepository
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.WishListSortOptionAppSetting

/**
 * The injector constructs this factory. It holds the six dependencies and hands each new ViewModel
 * the same instances, in the order of these constructor parameters.
 */
class WishListMultipleViewModelFactory @Inject constructor(
        private val networkLiveData: NetworkLiveData,
        private val multipleWishListRepository: WishListMultipleRepository,
        private val itemRepository: WishListRepository,
        private val wishListMultipleTracker: WishListMultipleTracker,
        private val appSessionStore: AppSessionStore,
        private val wishListSortOptionAppSetting: WishListSortOptionAppSetting
) : ViewModelProvider.Factory {

    /**
     * modelClass is not read. Every call builds a new WishListMultipleViewModel and casts it
     * unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return WishListMultipleViewModel(networkLiveData, multipleWishListRepository, itemRepository, wishListMultipleTracker, appSessionStore, wishListSortOptionAppSetting) as T
    }
}
