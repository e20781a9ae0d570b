/*
 * Loads all wish lists once, when the ViewModel is created. It publishes progress through state:
 * Loading first, then either the lists or an error. The fetch runs in viewModelScope, so it is
 * cancelled if the ViewModel is cleared before it finishes.
 */
package com.dranelix.android.base.ui.viewmodel.wishlist.selector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListMultipleRepository
import kotlinx.coroutines.launch

class WishListSelectorViewModel(private val repository: WishListMultipleRepository) : ViewModel() {

    private val _state = MutableLiveData<WishListSelectorState>()
    val state: LiveData<WishListSelectorState>
        get() = _state

    init {
        getAllWishLists()
    }

    private fun getAllWishLists() {
        _state.value = WishListSelectorState.Loading
        viewModelScope.launch {
            // If the failure has no exception or no message, Error carries an empty string.
            _state.value = when(val result = repository.getWishLists()) {
                is RepositoryResult.SuccessResult -> WishListSelectorState.Lists(result.value)
                is RepositoryResult.ErrorResult<*> -> WishListSelectorState.Error(result.exception?.message ?: "")
            }
        }
    }

    /**
     * True only when an id is present and the key has a non-whitespace character. For example, (5,
     * " ") gives false and (null, "abc") gives false.
     */
    fun canBuildShareUrl(wishListId: Long?, guestAccessKey: String): Boolean {
        return wishListId != null && !guestAccessKey.isBlank()
    }
}
