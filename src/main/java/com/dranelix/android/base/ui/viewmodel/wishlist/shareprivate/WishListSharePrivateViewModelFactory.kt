/*
 * Supplies WishListSharePrivateViewModel with the injected repository. modelClass is not read, so
 * each create call builds a new instance and casts it unchecked to T.
 */
package com.dranelix.android.base.ui.viewmodel.wishlist.shareprivate

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListMultipleRepository

class WishListSharePrivateViewModelFactory @Inject constructor(private val multipleWishListRepository: WishListMultipleRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return WishListSharePrivateViewModel(multipleWishListRepository) as T
    }
}
