/*
 * Supplies WishListSelectorViewModel with the injected repository. modelClass is not read, so each
 * create call returns a new instance cast unchecked to T.
 */
package com.dranelix.android.base.ui.viewmodel.wishlist.selector

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListMultipleRepository

class WishListSelectorViewModelFactory @Inject constructor(private val multipleWishListRepository: WishListMultipleRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return WishListSelectorViewModel(multipleWishListRepository) as T
    }
}
