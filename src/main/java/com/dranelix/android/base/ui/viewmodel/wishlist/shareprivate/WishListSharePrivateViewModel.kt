/*
 * Makes one wish list public on request and reports the outcome through state. The sequence is
 * Loading, then Success or Error. The request runs in viewModelScope and is cancelled if the
 * ViewModel is cleared.
 */
package com.dranelix.android.base.ui.viewmodel.wishlist.shareprivate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.fragment.wish_list.shareprivate.SharePrivateState
import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListMultipleRepository
import kotlinx.coroutines.launch

class WishListSharePrivateViewModel(private val repository: WishListMultipleRepository) : ViewModel() {

    private val _state = MutableLiveData<SharePrivateState>()
    val state: LiveData<SharePrivateState>
        get() = _state

    /**
     * A null id does nothing: state is left as it was and no request starts. Otherwise Loading is
     * set synchronously, before the coroutine launches.
     */
    fun setWishListPublic(wishListId: Long?) {
        wishListId?.let {
            _state.value = SharePrivateState.Loading
            viewModelScope.launch {
                // updateById is called with true. On failure, Error carries the exception's
                // message, which is null when there is no exception or no message.
                _state.value = when(val result = repository.updateById(it, true)) {
                    is RepositoryResult.SuccessResult -> SharePrivateState.Success
                    is RepositoryResult.ErrorResult<*> -> SharePrivateState.Error(result.exception?.message)
                }
            }
        }
    }
}
