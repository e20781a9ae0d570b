package com.dranelix.android.base.ui.wishlist.form.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListMultipleRepository
import com.dranelix.android.base.ui.wishlist.form.fragment.WishListFormDialogFragment.Companion.Action
import com.dranelix.android.base.ui.wishlist.model.WishListEvent
import com.dranelix.persistence.models.WishListSummary
import com.dranelix.persistence.models.WishListType
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Creates, edits and deletes a wish list for the form, as the older form's view model does, and
 * reports the change as a [WishListEvent] carrying the list's summary.
 */
@HiltViewModel
class WishListFormViewModel @Inject constructor(
    private val repository: WishListMultipleRepository
) : ViewModel() {

    private val _state = MutableLiveData<WishListFormState>()
    val state: LiveData<WishListFormState> get() = _state

    /**
     * ADD creates a list; EDIT updates [summary] (a primary list keeps its name). [followUp] is
     * handed on with a created list, so the caller can add its pending item to it.
     */
    fun saveWishList(action: Action, summary: WishListSummary?, name: String, isPublic: Boolean, followUp: Boolean) {
        if (action == Action.EDIT && summary == null) return
        _state.value = WishListFormState.Loading
        viewModelScope.launch {
            _state.value = if (action == Action.ADD) {
                createWishList(name, isPublic, followUp)
            } else {
                editWishList(summary!!, name, isPublic)
            }
        }
    }

    /** -1 means there is no list to delete, so nothing runs. */
    fun deleteWishList(wishListId: Long) {
        if (wishListId == -1L) return
        _state.value = WishListFormState.Loading
        viewModelScope.launch {
            _state.value = when (val result = repository.deleteWishList(wishListId)) {
                is RepositoryResult.SuccessResult -> WishListFormState.Success(WishListEvent.Deleted)
                is RepositoryResult.ErrorResult<*> -> WishListFormState.Error(result.exception?.message.orEmpty())
            }
        }
    }

    private suspend fun createWishList(name: String, isPublic: Boolean, followUp: Boolean): WishListFormState =
        when (val result = repository.createWishList(name, isPublic)) {
            is RepositoryResult.SuccessResult -> WishListFormState.Success(
                WishListEvent.Created(
                    WishListSummary(
                        id = result.value.uniqueId ?: -1L,
                        name = name,
                        type = WishListType.STANDARD,
                        isPublic = isPublic
                    ),
                    followUp
                )
            )
            is RepositoryResult.ErrorResult<*> -> WishListFormState.Error(result.exception?.message.orEmpty())
        }

    private suspend fun editWishList(summary: WishListSummary, name: String, isPublic: Boolean): WishListFormState {
        val isPrimary = summary.type == WishListType.PRIMARY
        // -1 has no server id: the update without an id is used, as in the older form.
        val result = if (summary.id == -1L) {
            repository.update(isPublic, if (isPrimary) summary.name else name)
        } else {
            repository.updateById(summary.id, isPublic, name.takeUnless { isPrimary })
        }
        return when (result) {
            is RepositoryResult.SuccessResult -> WishListFormState.Success(
                WishListEvent.Updated(summary.copy(name = if (isPrimary) summary.name else name, isPublic = isPublic))
            )
            is RepositoryResult.ErrorResult<*> -> WishListFormState.Error(result.exception?.message.orEmpty())
        }
    }
}
