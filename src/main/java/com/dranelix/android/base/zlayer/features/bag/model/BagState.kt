package com.dranelix.android.base.zlayer.features.bag.model

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.errors.ApiNewException
import com.dranelix.core.resources.toString
import com.obrario.sdk.bag.model.Bag

/**
 * A state of the bag screen: each bag operation gives BagLoading, then BagSuccess or BagError,
 * all carrying the transaction that caused them (null for a plain load).
 */
sealed class BagState(open val transactionType: BagTransactionType?) {

    /** The bag the view model held when the state reached the older screen (BagFragment). */
    var bag: Bag? = null
        internal set

    val bagTransactionType: BagTransactionType? get() = transactionType

    /** Whether that bag holds items, or items the shop removed. */
    val hasItems: Boolean get() = bag?.hasItems == true || !bag?.removedItems.isNullOrEmpty()

    /** The state as the older screen reads it: the bag with the status, and the failure if any. */
    val resource: Resource<Bag>
        get() = when (this) {
            is BagLoading -> Resource.loading(bag)
            is BagSuccess -> Resource(Resource.Status.SUCCESS, bag, null)
            is BagError -> Resource(Resource.Status.ERROR, bag, error?.let { listOf(it.toApiNewException()) })
        }
}

/**
 * The error as the older screen's kind: the same name, a promotion error as an invalid code. Its
 * text is the SDK's message, else the text the use case chose.
 */
private fun ApiError.toApiNewException(): ApiNewException {
    val type = when (apiErrorType) {
        ApiErrorType.PROMO_CODE_ERROR -> com.dranelix.core.errors.ApiError.BAG_PROMO_CODE_INVALID
        ApiErrorType.PROMOTION_OPEN_NAPTCHA -> com.dranelix.core.errors.ApiError.NAPTCHA_REQUIRED
        else -> com.dranelix.core.errors.ApiError.values().firstOrNull { it.name == apiErrorType.name }
            ?: com.dranelix.core.errors.ApiError.UNSPECIFIED
    }
    return ApiNewException(message ?: stringResource.toString(NapApplication.getInstance()), type)
}
