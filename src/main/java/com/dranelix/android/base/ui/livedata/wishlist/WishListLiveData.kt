/*
 * Runs wish list changes on Dispatchers.IO after posting one loading value. Adding sends all ids
 * in one request and, on success, posts a success for every id in turn. Removing sends one request
 * per id, one after another, and posts each outcome as it arrives.
 */
package com.dranelix.android.base.ui.livedata.wishlist

import android.content.Context
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.livedata.TransactionLiveData
import com.dranelix.android.base.ui.model.GenericDataResource
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.core.qualifiers.ForApplication
import com.obrario.wcs.wishlist.addtoprimary.AddToPrimaryWishListFactory
import com.obrario.wcs.wishlist.removefromprimary.RemoveFromPrimaryWishListFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Adds items to, or removes them from, the primary wish list. Each item's result is posted on its
 * own: success carries the item id, an error the mapped exception.
 */
class WishListLiveData : TransactionLiveData<Resource<GenericDataResource<String>>>() {

    enum class WishListAction { ADD, REMOVE }

    @Inject
    lateinit var addToPrimaryWishListFactory: AddToPrimaryWishListFactory

    @Inject
    lateinit var removeFromPrimaryWishListFactory: RemoveFromPrimaryWishListFactory

    /**
     * The application context, used for the error strings and for mapping the add errors.
     */
    @Inject
    @field:ForApplication
    lateinit var context: Context

    init {
        NapApplication.getComponent().inject(this)
    }

    /** secure: the add goes over the signed-in (secure) call. */
    fun transaction(action: WishListAction, itemIds: Set<String>, secure: Boolean): Job = launch(Dispatchers.IO) {
        postValue(Resource.loading())
        when (action) {
            // The set becomes a list in its iteration order; an empty set still sends an add
            // request with no ids.
            WishListAction.ADD -> add(itemIds.toList(), secure)
            // secure does not apply to removal; an empty set leaves loading as the last value.
            WishListAction.REMOVE -> itemIds.forEach { remove(it) }
        }
    }

    private fun add(itemIds: List<String>, secure: Boolean) {
        // Add errors are mapped together with the requested ids; a failed call gets the generic
        // message.
        RequestManager.executeCall(addToPrimaryWishListFactory.createRequest(itemIds, secure, emptyMap())) {
            postValue(Resource.error(getDefaultError()))
        }?.isSuccessfulOrElse(
            { itemIds.forEach { postValue(Resource.success(GenericDataResource(it))) } },
            { errors -> postValue(Resource.error(errors.handleAddToWishListErrors(context, itemIds))) }
        )
    }

    private fun remove(itemId: String) {
        RequestManager.executeCall(removeFromPrimaryWishListFactory.createRequest(itemId)) {
            // A failed remove does not stop the loop in transaction; the remaining ids are still
            // sent.
            postValue(Resource.error(getDefaultError()))
        }?.isSuccessfulOrElse(
            { postValue(Resource.success(GenericDataResource(itemId))) },
            { postValue(Resource.error(getDefaultError())) }
        )
    }

    private fun getDefaultError() =
        ApiNewException(context.getString(R.string.wish_list_error_unknown), ApiError.UNSPECIFIED)
}
