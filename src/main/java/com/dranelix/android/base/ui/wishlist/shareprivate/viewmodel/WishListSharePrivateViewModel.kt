/*
 * Sets one wish list public through the repository and reports Loading, then Success or Error, in
 * state.
 */
package com.dranelix.android.base.ui.wishlist.shareprivate.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListMultipleRepository
import com.dranelix.android.base.ui.wishlist.model.SharePrivateState
import com.dranelix.core.resources.StringResource
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/** Makes a private wish list public so it can be shared, as the older share dialog's view model does. */
@HiltViewModel
class WishListSharePrivateViewModel @Inject constructor(
    private val repository: WishListMultipleRepository
) : ViewModel() {

    /**
     * Written with setValue on the main thread, both before the launch and inside viewModelScope.
     */
    private val _state = MutableLiveData<SharePrivateState>()
    val state: LiveData<SharePrivateState> get() = _state

    /**
     * A null id does nothing: state keeps its last value and no request is made.
     */
    fun setWishListPublic(wishListId: Long?) {
        wishListId?.let {
            _state.value = SharePrivateState.Loading
            viewModelScope.launch {
                // true is passed as the public flag; a failure's message, when there is one,
                // becomes the error text, else the error carries null.
                _state.value = when (val result = repository.updateById(it, true)) {
                    is RepositoryResult.SuccessResult -> SharePrivateState.Success
                    is RepositoryResult.ErrorResult<*> ->
                        SharePrivateState.Error(result.exception?.message?.let { message -> StringResource.fromText(message) })
                }
            }
        }
    }
}
