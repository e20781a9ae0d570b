/*
 * Drives a wish-list create, edit or delete dialog by calling the repository in viewModelScope and
 * publishing each outcome through state. Every request that passes its guard first sets Loading
 * synchronously, then replaces it with Success holding a WishListEvent or with Error holding the
 * exception message. saveWishList chooses between creating and editing from the dialog action,
 * while deleteWishList runs on its own. Analytics calls are passed straight to the tracker.
 */
package com.dranelix.android.base.ui.viewmodel.wishlist.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.MigrationAnalytics
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.fragment.wish_list.WishListEvent
import com.dranelix.android.base.ui.fragment.wish_list.form.WishListFormDialogFragment
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListMultipleRepository

import kotlinx.coroutines.launch

class WishListFormViewModel(networkLiveData: NetworkLiveData, private val repository: WishListMultipleRepository, private val appTracker: TrackerFacade) : BaseViewModel() {

    private val _state = MutableLiveData<WishListFormState>()
    val state : LiveData<WishListFormState>
        get() = _state

    override var isConnectedLiveData: NetworkLiveData = networkLiveData

    fun saveWishList(action: WishListFormDialogFragment.Companion.Action, wishListId: Long?, descriptionName: String, isPublic: Boolean) {
        // A non-ADD action without an id returns silently, leaving state unchanged, so no Loading
        // is shown.
        if (action != WishListFormDialogFragment.Companion.Action.ADD && wishListId == null) return

        // Set before launching so observers see Loading before the repository call starts.
        _state.value = WishListFormState.Loading
        viewModelScope.launch {
            if (action == WishListFormDialogFragment.Companion.Action.ADD) {
                createWishList(descriptionName, isPublic)
            } else {
                wishListId?.let { editWishList(wishListId, descriptionName, isPublic) }
            }
        }
    }

    private suspend fun createWishList(descriptionName: String, isPublic: Boolean) {
       // A created list with a null uniqueId is reported as Created(-1L), and an error without a
       // message becomes an empty string.
       _state.value = when (val result = repository.createWishList(descriptionName, isPublic)) {
           is RepositoryResult.SuccessResult -> WishListFormState.Success(WishListEvent.Created(result.value.uniqueId ?: -1L))
           is RepositoryResult.ErrorResult<*> -> WishListFormState.Error(result.exception?.message.orEmpty())
       }
    }

    fun deleteWishList(wishListId: Long) {
        // -1L is ignored outright, with no state change.
        if (wishListId == -1L) return

        _state.value = WishListFormState.Loading
        viewModelScope.launch {
            _state.value = when (val result = repository.deleteWishList(wishListId)) {
                is RepositoryResult.SuccessResult -> WishListFormState.Success(WishListEvent.Deleted)
                is RepositoryResult.ErrorResult<*> -> WishListFormState.Error(result.exception?.message.orEmpty())
            }
        }
    }

    private suspend fun editWishList(wishListId: Long, descriptionName: String, isPublic: Boolean) {
        // An id of -1L goes to repository.update, which takes no id; any other id goes to
        // updateById.
        val result = if (wishListId == -1L) {
            repository.update(isPublic, descriptionName)
        } else {
            repository.updateById(wishListId, isPublic, descriptionName)
        }

        // Updated carries the id as passed, so the -1L path reports Updated(-1L).
        _state.value = when (result) {
            is RepositoryResult.SuccessResult -> WishListFormState.Success(WishListEvent.Updated(wishListId))
            is RepositoryResult.ErrorResult<*> -> WishListFormState.Error(result.exception?.message.orEmpty())
        }
    }

    fun track(migrationAnalytics: MigrationAnalytics) {
        appTracker.track(migrationAnalytics)
    }

    /**
     * Left empty: this model issues repository requests only through its save and delete calls.
     */
    override fun reloadOnReconnect() {
        // no-op
    }
}
