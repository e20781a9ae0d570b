/*
 * Wraps each wish-list server operation as a suspend call that returns a RepositoryResult: adding
 * and removing products, changing a list's name, description and visibility, listing all lists,
 * creating a list and deleting one. Every method takes the same path: the factory injected for
 * that operation builds the request, RequestManager.executeCall runs it on the io scheduler with a
 * localized unknown-error message, and a three-way when turns the outcome into a CallResult.
 * Adding, removing and updating each come in two forms, one for the primary list and one for a
 * list chosen by its numeric id. The class holds no mutable state, so its methods can be called in
 * any order and concurrently.
 */
package com.dranelix.android.base.ui.viewmodel.providers.wishlist

import javax.inject.Inject
import android.content.Context
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.domain.CallResult
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.livedata.wishlist.handleAddToWishListErrors
import com.dranelix.android.base.ui.livedata.wishlist.handleCreateWishListErrors
import com.dranelix.android.base.ui.livedata.wishlist.handleDeleteFromWishListErrors
import com.dranelix.android.base.ui.livedata.wishlist.handleUpdateWishListErrors
import com.dranelix.android.base.utils.BotManagerUtils
import com.dranelix.core.Schedulers
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.core.qualifiers.ForApplication
import com.obrario.sdk.core.SessionErrorEmitter
import com.obrario.sdk.wishlist.error.CreateWishListErrors
import com.obrario.sdk.wishlist.error.DeleteFromWishListErrors
import com.obrario.sdk.wishlist.error.DeletePrimaryWishListErrors
import com.obrario.sdk.wishlist.error.UpdateWishListErrors
import com.obrario.sdk.wishlist.model.WishList
import com.obrario.sdk.wishlist.model.WishListCreation
import com.obrario.wcs.wishlist.addtoprimary.AddToPrimaryWishListFactory
import com.obrario.wcs.wishlist.addtowishlistbyid.AddToWishListByIdFactory
import com.obrario.wcs.wishlist.createwishlist.CreateWishListFactory
import com.obrario.wcs.wishlist.deletewishlist.DeleteWishListFactory
import com.obrario.wcs.wishlist.getallwishlists.GetAllWishListsFactory
import com.obrario.wcs.wishlist.removefromprimary.RemoveFromPrimaryWishListFactory
import com.obrario.wcs.wishlist.removefromwishlistbyid.RemoveFromWishListByIdFactory
import com.obrario.wcs.wishlist.updateprimarywishlist.UpdatePrimaryWishListFactory
import com.obrario.wcs.wishlist.updatewishlistbyid.UpdateWishListByIdFactory

/**
 * All collaborators arrive through constructor injection; the application context is used to read
 * resource strings and is passed into the error-mapping extensions.
 */
class WishListMultipleRepository @Inject constructor(@ForApplication private val context: Context,
                                 private val schedulers: Schedulers,
                                 private val addToPrimaryWishListFactory: AddToPrimaryWishListFactory,
                                 private val addToWishListByIdFactory: AddToWishListByIdFactory,
                                 private val removeFromPrimaryWishListFactory: RemoveFromPrimaryWishListFactory,
                                 private val removeFromWishListByIdFactory: RemoveFromWishListByIdFactory,
                                 private val updatePrimaryWishListFactory: UpdatePrimaryWishListFactory,
                                 private val updateWishListByIdFactory: UpdateWishListByIdFactory,
                                 private val getAllWishListsFactory: GetAllWishListsFactory,
                                 private val createWishListFactory: CreateWishListFactory,
                                 private val deleteWishListFactory: DeleteWishListFactory) {

    /**
     * Adds products to the primary list; on success the result carries the same productIds that
     * were passed in, not data read back from the server.
     */
    suspend fun addItem(productIds: List<String>, isVisible: Boolean): RepositoryResult<List<String>> {
        // Within this class, only this add call attaches BotManagerUtils headers to its request.
        val addToWishListRequest = addToPrimaryWishListFactory.createRequest(productIds, isVisible, BotManagerUtils.getBotManagerHeaders())
        // The type arguments give the expected body type (Unit) and the type that server error
        // bodies are parsed into; the call's first component exposes body(), errors() and
        // isSuccessful, and its second holds a fallback error.
        val addToWishListExecuted = RequestManager.executeCall<Unit, UpdateWishListErrors>(
            addToWishListRequest,
            errorMessage = context.getString(R.string.wish_list_error_unknown),
            scheduler = schedulers.io
        )
        val result = addToWishListExecuted.first?.body()
        val errors = addToWishListExecuted.first?.errors()
        // Branches are checked in order: success needs both isSuccessful and a non-null body;
        // otherwise parsed server errors win over the second component. For example, a failed
        // response that has parsed errors goes to the second branch even if a fallback error is
        // also present.
        val callResult = when {
            addToWishListExecuted?.first?.isSuccessful == true && result != null -> CallResult.SuccessResult(productIds)
            // handleAddToWishListErrors receives the productIds so the error it builds can refer
            // to the products involved.
            errors != null -> CallResult.ErrorResult(errors.handleAddToWishListErrors(context, productIds))
            else -> CallResult.ErrorResult(addToWishListExecuted.second ?: throw ApiNewException("Illegal usage of new executeCall"))
        }
        // The CallResult is converted once here, so every path, success or error, reaches the
        // caller as a RepositoryResult rather than an exception, except when no error of any kind
        // is available.
        return callResult.toRepositoryResult()
    }

    /**
     * Same flow as addItem, but the request targets the list with wishListId and carries no extra
     * headers.
     */
    suspend fun addItemById(wishListId: Long, productIds: List<String>, isVisible: Boolean): RepositoryResult<List<String>> {
        val addToWishListRequest = addToWishListByIdFactory.createRequest(wishListId, productIds, isVisible)
        val addToWishListExecuted = RequestManager.executeCall<Unit, UpdateWishListErrors>(
            addToWishListRequest,
            errorMessage = context.getString(R.string.wish_list_error_unknown),
            scheduler = schedulers.io
        )
        val result = addToWishListExecuted.first?.body()
        val errors = addToWishListExecuted.first?.errors()
        val callResult = when {
            addToWishListExecuted?.first?.isSuccessful == true && result != null -> CallResult.SuccessResult(productIds)
            errors != null -> CallResult.ErrorResult(errors.handleAddToWishListErrors(context, productIds))
            else -> CallResult.ErrorResult(addToWishListExecuted.second ?: throw ApiNewException("Illegal usage of new executeCall"))
        }
        return callResult.toRepositoryResult()
    }

    /**
     * Removes one product from the primary list; on success the result echoes productId.
     */
    suspend fun removeItem(productId: String): RepositoryResult<String> {
        val removeFromWishListRequest = removeFromPrimaryWishListFactory.createRequest(productId)
        val removeFromWishListExecuted = RequestManager.executeCall<Unit, DeletePrimaryWishListErrors>(
            removeFromWishListRequest,
            errorMessage = context.getString(R.string.wish_list_error_unknown),
            scheduler = schedulers.io
        )
        val result = removeFromWishListExecuted.first?.body()
        val errors = removeFromWishListExecuted.first?.errors()
        val callResult = when {
            removeFromWishListExecuted?.first?.isSuccessful == true && result != null -> CallResult.SuccessResult(productId)
            // Primary-list delete errors are mapped with the same helper used by removeItemById,
            // so both remove paths produce errors in the same form.
            errors != null -> CallResult.ErrorResult(errors.handleDeleteFromWishListErrors(context, productId))
            else -> CallResult.ErrorResult(removeFromWishListExecuted.second ?: throw ApiNewException("Illegal usage of new executeCall"))
        }
        return callResult.toRepositoryResult()
    }

    suspend fun removeItemById(wishListId: Long, productId: String): RepositoryResult<String> {
        // The factory receives the product id before the list id, which is the reverse of this
        // method's own parameter order.
        val removeFromWishListRequest = removeFromWishListByIdFactory.createRequest(productId, wishListId)
        val removeFromWishListExecuted = RequestManager.executeCall<Unit, DeleteFromWishListErrors>(
            removeFromWishListRequest,
            errorMessage = context.getString(R.string.wish_list_error_unknown),
            scheduler = schedulers.io
        )
        val result = removeFromWishListExecuted.first?.body()
        val errors = removeFromWishListExecuted.first?.errors()
        val callResult = when {
            removeFromWishListExecuted?.first?.isSuccessful == true && result != null -> CallResult.SuccessResult(productId)
            errors != null -> CallResult.ErrorResult(errors.handleDeleteFromWishListErrors(context, productId))
            else -> CallResult.ErrorResult(removeFromWishListExecuted.second ?: throw ApiNewException("Illegal usage of new executeCall"))
        }
        return callResult.toRepositoryResult()
    }

    /**
     * isPublic is always set; name and description are added only when they carry text, so a blank
     * value leaves that field out of the request rather than clearing it.
     */
    suspend fun update(isVisible: Boolean, wishListName: String, description: String? = null): RepositoryResult<Unit> {
        var updateWishListRequest = updatePrimaryWishListFactory.createRequest().isPublic(isVisible)
        // The name is trimmed before sending: "  Summer  " becomes "Summer", while "   " is blank
        // and no name is set at all.
        if (wishListName.isNotBlank()) updateWishListRequest = updateWishListRequest.descriptionName(wishListName.trim())
        // Unlike the name, the description is sent without trimming.
        if (!description.isNullOrBlank()) updateWishListRequest = updateWishListRequest.description(description)
        val updateWishListExecuted = RequestManager.executeCall<Unit, UpdateWishListErrors>(
            updateWishListRequest,
            errorMessage = context.getString(R.string.wish_list_error_unknown),
            scheduler = schedulers.io
        )
        val result = updateWishListExecuted.first?.body()
        val errors = updateWishListExecuted.first?.errors()
        val callResult = when {
            // The success value is Unit, so callers learn only that the update went through and
            // must refresh their data to see the changes.
            updateWishListExecuted?.first?.isSuccessful == true && result != null -> CallResult.SuccessResult(Unit)
            errors != null -> CallResult.ErrorResult(errors.handleUpdateWishListErrors(context))
            else -> CallResult.ErrorResult(updateWishListExecuted.second ?: throw ApiNewException("Illegal usage of new executeCall"))
        }
        return callResult.toRepositoryResult()
    }

    /**
     * Same rules as update, but wishListName may be null here, and a null name is skipped just
     * like a blank one.
     */
    suspend fun updateById(wishListId: Long, isVisible: Boolean, wishListName: String? = null, description: String? = null): RepositoryResult<Unit> {
        var updateWishListRequest = updateWishListByIdFactory.createRequest(wishListId).isPublic(isVisible)
        // isNullOrBlank covers both the null default and whitespace-only input before trim() is
        // called.
        if (!wishListName.isNullOrBlank()) updateWishListRequest = updateWishListRequest.descriptionName(wishListName.trim())
        if (!description.isNullOrBlank()) updateWishListRequest = updateWishListRequest.description(description)
        val updateWishListExecuted = RequestManager.executeCall<Unit, UpdateWishListErrors>(
            updateWishListRequest,
            errorMessage = context.getString(R.string.wish_list_error_unknown),
            scheduler = schedulers.io
        )
        val result = updateWishListExecuted.first?.body()
        val errors = updateWishListExecuted.first?.errors()
        val callResult = when {
            updateWishListExecuted?.first?.isSuccessful == true && result != null -> CallResult.SuccessResult(Unit)
            errors != null -> CallResult.ErrorResult(errors.handleUpdateWishListErrors(context))
            else -> CallResult.ErrorResult(updateWishListExecuted.second ?: throw ApiNewException("Illegal usage of new executeCall"))
        }
        return callResult.toRepositoryResult()
    }

    /**
     * No type arguments are given, so the body and error types are inferred from the request the
     * factory builds.
     */
    suspend fun getWishLists(): RepositoryResult<List<WishList>> {
        val getWishListRequest = getAllWishListsFactory.createRequest()
        val getWishListExecuted = RequestManager.executeCall(
            getWishListRequest,
            errorMessage = context.getString(R.string.wish_list_error_unknown),
            scheduler = schedulers.io
        )
        val result = getWishListExecuted.first?.body()
        val errors = getWishListExecuted.first?.errors()
        val callResult = when {
            getWishListExecuted?.first?.isSuccessful == true && result != null -> CallResult.SuccessResult(result)
            // Whatever the server's parsed errors say is dropped; the caller always gets the
            // generic unknown-error message with ApiError.UNSPECIFIED.
            errors != null -> CallResult.ErrorResult(ApiNewException(context.getString(R.string.wish_list_error_unknown), ApiError.UNSPECIFIED))
            else -> CallResult.ErrorResult(getWishListExecuted.second ?: throw ApiNewException("Illegal usage of new executeCall"))
        }
        return callResult.toRepositoryResult()
    }

    /**
     * The name is trimmed but not checked for blankness here, so "  " is sent as an empty name.
     */
    suspend fun createWishList(name: String, isVisible: Boolean): RepositoryResult<WishListCreation> {
        val createWishListRequest = createWishListFactory.createRequest(name.trim(), isVisible)
        val createWishListExecuted = RequestManager.executeCall<WishListCreation, CreateWishListErrors>(
            createWishListRequest,
            errorMessage = context.getString(R.string.wish_list_error_unknown),
            scheduler = schedulers.io
        )
        val result = createWishListExecuted.first?.body()
        val errors = createWishListExecuted.first?.errors()
        val callResult = when {
            // Unlike the other mutating calls, success returns the server's WishListCreation body
            // instead of echoing the input.
            createWishListExecuted?.first?.isSuccessful == true && result != null -> CallResult.SuccessResult(result)
            errors != null -> CallResult.ErrorResult(errors.handleCreateWishListErrors(context))
            else -> CallResult.ErrorResult(createWishListExecuted.second ?: throw ApiNewException("Illegal usage of new executeCall"))
        }
        return callResult.toRepositoryResult()
    }

    /**
     * Deletes the list with wishListId; on success the result is Unit.
     */
    suspend fun deleteWishList(wishListId: Long): RepositoryResult<Unit> {
        val deleteWishListRequest = deleteWishListFactory.createRequest(wishListId)
        // Error bodies here are typed as SessionErrorEmitter, not as a wish-list-specific error
        // type.
        val deleteWishListExecuted = RequestManager.executeCall<Unit, SessionErrorEmitter>(
            deleteWishListRequest,
            errorMessage = context.getString(R.string.wish_list_error_unknown),
            scheduler = schedulers.io
        )
        val result = deleteWishListExecuted.first?.body()
        val errors = deleteWishListExecuted.first?.errors()
        val callResult = when {
            deleteWishListExecuted?.first?.isSuccessful == true && result != null -> CallResult.SuccessResult(Unit)
            // The parsed errors go to handleError together with the context, not to one of the
            // wish-list error extensions used by the other methods.
            errors != null -> CallResult.ErrorResult(handleError(errors, context))
            else -> CallResult.ErrorResult(deleteWishListExecuted.second ?: throw ApiNewException("Illegal usage of new executeCall"))
        }
        return callResult.toRepositoryResult()
    }

}
