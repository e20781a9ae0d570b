/*
 * Wraps the wish list network calls in RxJava 1 Observables: fetching every wish list item,
 * fetching the primary wish list, and adding an item to or removing one from the primary list.
 * Each call is built by an injected factory, run through RequestManager.executeCall inside
 * RxUtils.getObservable, and its response is mapped in a map step. Failed responses become
 * ApiNewException through private handlers. Each handler passes one lambda per error case to the
 * SDK's positional handle method and picks a localized string and a numeric code. Errors tied to
 * one item carry its id in an extra parameters map.
 */
package com.dranelix.android.base.core.rx.observable.api

import androidx.annotation.IntDef
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.core.errors.ApiNewException
import com.dranelix.core.RxUtils
import com.obrario.sdk.wishlist.error.DeletePrimaryWishListErrors
import com.obrario.sdk.wishlist.error.GetWishListErrors
import com.obrario.sdk.wishlist.error.UpdateWishListErrors
import com.obrario.sdk.wishlist.model.WishListItem
import com.obrario.sdk.wishlist.request.getallwishlistsitems.GetAllWishListsItemsRequest
import com.obrario.wcs.wishlist.addtoprimary.AddToPrimaryWishListFactory
import com.obrario.wcs.wishlist.getallwishlistsitems.GetAllWishListsItemsFactory
import com.obrario.wcs.wishlist.getprimarywishlist.GetPrimaryWishListFactory
import com.obrario.wcs.wishlist.removefromprimary.RemoveFromPrimaryWishListFactory

import javax.inject.Inject

import rx.Observable
import rx.functions.Func0

/**
 * Holds no mutable state of its own; every Observable it returns builds a new request from one of
 * the four injected factories.
 */
class WishListNewObservables
@Inject constructor(private val allWishListItemsFactory: AllWishListItemsRequestBuilder.Factory,
                    private val primaryWishListFactory: GetPrimaryWishListFactory,
                    private val addToPrimaryWishListFactory: AddToPrimaryWishListFactory,
                    private val removeFromPrimaryWishListFactory: RemoveFromPrimaryWishListFactory) {

    // A new request is built by the nested Factory for each Func0 call. The list comes straight
    // from the response body, so a missing body is emitted as null. Unlike the primary list
    // methods, no error handler is applied here.
    fun getAllWishListItemsObservable(): Observable<List<WishListItem>?> {

        return RxUtils.getObservable(Func0 { allWishListItemsFactory.create().getAllWishListsItems() })
    }

    fun getPrimaryWishListItemsObservable(): Observable<List<WishListItem>> {
        // The factory gets an empty map of extra parameters, the same as the all-items request.
        return RxUtils.getObservable(Func0 { RequestManager.executeCall(primaryWishListFactory.createRequest(emptyMap())) })
                .map {
                    // Starts empty so the map step always has a value to return; only the success
                    // lambda replaces it with the response's itemList.
                    var result: List<WishListItem> = listOf()
                    it.isSuccessfulOrElse(
                            {
                                result = it.itemList
                            },
                            {
                                // In RxJava, an exception thrown inside map reaches subscribers as
                                // onError, so a failed response ends the stream with the mapped
                                // ApiNewException instead of emitting a list.
                                throw handleGetPrimaryWishListErrors(it)
                            }
                    )

                    return@map result
                }
    }


    /**
     * Observable for updating the primary wish list. It emits the item id on
     * success and turns API errors into [com.dranelix.android.apps.core.api.ApiNewException].
     *
     * @param action The action to trigger, [ADD] or [REMOVE]
     * @param itemId The id of the item to add or remove.
     * @return a [Observable] to subscribe to.
     */
    @Synchronized
    fun getTransactionObservable(@WishListAction action: Int, itemId: String): Observable<String> {
        // Any action other than ADD takes the remove branch, including an int outside the
        // WishListAction pair passed without the lint check.
        return if (action == ADD) {

            // The item is sent as a single-element list together with a false flag and an empty
            // map of extra parameters.
            RxUtils.getObservable(Func0 { RequestManager.executeCall(addToPrimaryWishListFactory.createRequest(listOf(itemId), false, emptyMap())) })
                    .map {

                        // The success lambda is empty on purpose, because the emitted value is the
                        // caller's itemId rather than anything read from the response.
                        it.isSuccessfulOrElse(
                                {
                                },
                                {
                                    throw handleUpdatePrimaryWishListErrors(it, itemId)
                                }
                        )
                        return@map itemId
                    }

        } else {

            // The remove request takes the bare item id, not a list.
            RxUtils.getObservable(Func0 { RequestManager.executeCall(removeFromPrimaryWishListFactory.createRequest(itemId)) })
                    .map {

                        // As with ADD, a failed result is thrown so that the Observable errors,
                        // and success emits the same itemId given by the caller.
                        it.isSuccessfulOrElse(
                                {
                                },
                                {
                                    throw handleDeletePrimaryWishListErrors(it, itemId)
                                }
                        )
                        return@map itemId
                    }

        }
    }


    /////////////////////////////////////////////////
    /////////////// ERROR Handling

    private fun handleGetPrimaryWishListErrors(errors: GetWishListErrors?): ApiNewException {

        // Stays null if errors is null or if handle runs none of the lambdas; the return line then
        // falls back to the generic unknown error.
        var apiNewException: ApiNewException? = null

        // The handlers are positional and must follow the order of the handle parameters on
        // GetWishListErrors. Swapping two of them silently shows the wrong message for an
        // error.
        errors?.handle(
                {
                    apiNewException = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_wish_list_invalid_sort_preference), 1)

                },
                {
                    apiNewException = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_wish_list_invalid_banned_products_flag), 1)

                },
                {
                    apiNewException = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_wish_list_invalid_availability_preference), 1)

                },
                {
                    apiNewException = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_wish_list_shared_unauthorized), 1)

                },
                {
                    apiNewException = ApiNewException(NapApplication.getInstance().getString(R.string.session_expired_error), 9)

                },
                {
                    apiNewException = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_unknown), 1)

                }
        )

        // Example: a null errors argument skips handle entirely and yields the unknown-error
        // message with code 1.
        return apiNewException ?: ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_unknown), 1)
    }

    private fun handleUpdatePrimaryWishListErrors(errors: UpdateWishListErrors?, itemId: String): ApiNewException {

        // A one-slot array serves as a mutable holder that the handler lambdas write into; slot 0
        // stays null until a lambda runs.
        val apiNewException = arrayOfNulls<ApiNewException>(1)
        // Anonymous HashMap subclass pre-filled with the item id. This single instance is shared
        // by every exception this call can build, so callers can read
        // EXTRA_PARAMETER_WISH_LIST_ITEM_ID from it.
        val extraParameters = object : HashMap<String, String>() {
            init {
                put("EXTRA_PARAMETER_WISH_LIST_ITEM_ID", itemId)
            }
        }
        // The handlers are positional and follow the order of UpdateWishListErrors.handle.
        // The last one is the catch-all for unrecognised errors.
        errors?.handle(
                {
                    apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_wish_list_name_already_exists), 1, extraParameters)

                },
                {
                    apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_wish_list_name_empty), 1, extraParameters)

                },
                {
                    apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_sku_not_valid), 1, extraParameters)

                },
                {
                    apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_access_specifier_empty), 1, extraParameters)

                },
                {
                    // This case uses code 8. The next case, for an already existing sku, uses code
                    // 7. All other item cases here use code 1.
                    apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_wish_list_max_wish_list_items_reached), 8, extraParameters)

                },
                {
                    apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_sku_already_exists), 7, extraParameters)

                },
                {
                    apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_wish_list_invalid_last_item_flag_value), 1, extraParameters)

                },
                {
                    apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_wish_list_empty_wish_list_item_id), 1, extraParameters)

                },
                {
                    apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_giftlist_item_not_found), 1, extraParameters)

                },
                {
                    apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_wish_list_invalid_include_wishlist_details_value), 1, extraParameters)

                },
                {
                    apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_wish_list_items_empty), 1, extraParameters)

                },
                {
                    // The session expiry case is the only one built without extraParameters and
                    // with code 9, matching the session case in the other two handlers.
                    apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.session_expired_error), 9)

                },
                {
                    apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_unknown), 1, extraParameters)

                }
        )
        // Reached with slot 0 still null when errors is null, giving the unknown-error message
        // with the item id attached.
        return if (apiNewException[0] != null) {
            apiNewException[0]!!

        } else ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_unknown), 1, extraParameters)
    }

    // Follows the same pattern as the update handler, with seven positional lambdas matching
    // DeletePrimaryWishListErrors.handle.
    private fun handleDeletePrimaryWishListErrors(errors: DeletePrimaryWishListErrors?, itemId: String): ApiNewException {

        var apiNewException: Array<ApiNewException?> = arrayOfNulls(1)
        val extraParameters = object : HashMap<String, String>() {
            init {
                put("EXTRA_PARAMETER_WISH_LIST_ITEM_ID", itemId)
            }
        }

        // The lambda order must match the parameter order of DeletePrimaryWishListErrors.handle.
        // The sixth lambda is session expiry and the last one is the catch-all for unknown errors.
        errors?.handle(
                {

                    apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_giftlist_item_not_found), 1, extraParameters)

                },
                {

                    apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_wish_list_item_id_empty), 1, extraParameters)

                },
                {
                    apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_primary_wish_list_cannot_be_removed), 1, extraParameters)

                },
                {
                    apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_wish_list_primary_not_exists), 1, extraParameters)

                },
                {
                    apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_wish_list_invalid_include_wishlist_details_value), 1, extraParameters)

                },
                {
                    apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.session_expired_error), 9)

                },
                {
                    apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_unknown), 1, extraParameters)

                }
        )

        // A null errors argument leaves slot 0 empty, so the unknown-error exception with the item
        // id is returned.
        return if (apiNewException[0] != null) {
            apiNewException[0]!!

        } else ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_unknown), 1, extraParameters)
    }


    // Lets lint restrict the action parameter to ADD or REMOVE; with SOURCE retention nothing is
    // checked at runtime.
    @IntDef(ADD, REMOVE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class WishListAction


    // Holds one prebuilt request. Each instance can execute it through getAllWishListsItems, and
    // Factory.create makes a new instance each time.
    class AllWishListItemsRequestBuilder internal constructor(private val getAllWishListsItemsCall: GetAllWishListsItemsRequest) {

        fun getAllWishListsItems(): List<WishListItem>? {
            // Runs synchronously on the calling thread; any exception from executeCall propagates
            // to the caller.
            val response = RequestManager.executeCall(getAllWishListsItemsCall)
            // A null body gives null rather than an empty list, with no check of the response
            // status.
            return response.body()?.itemList
        }

        class Factory
        @Inject
        internal constructor(internal var getAllWishListsItems: GetAllWishListsItemsFactory) {

            // Builds the request with an empty map of extra parameters, so every builder makes the
            // same kind of request.
            internal fun create(): AllWishListItemsRequestBuilder {
                val request = getAllWishListsItems.createRequest(emptyMap())
                return AllWishListItemsRequestBuilder(request)
            }
        }
    }

    companion object {

        /**
         * The values used by WishListAction; getTransactionObservable compares only against ADD.
         */
        const val ADD = 0
        const val REMOVE = 1
    }

}
