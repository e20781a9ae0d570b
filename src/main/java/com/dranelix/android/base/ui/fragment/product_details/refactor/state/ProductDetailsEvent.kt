/*
 * Lists the one-off outcomes the product details screen reacts to: bag and wish list transactions,
 * sharing and setting up the gallery. The subtypes are top-level in the same file, which a sealed
 * class allows. Outcomes with no data are objects, and those with a payload are data classes.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.state

import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsItem
import com.dranelix.core.resources.StringResource
import com.dranelix.persistence.models.WishListSummary

/**
 * One-off outcomes of the product details screen: bag and wish list transactions, sharing and the
 * gallery of the two-column layout.
 */
sealed class ProductDetailsEvent

object BagTransactionLoading : ProductDetailsEvent()

object BagTransactionSuccess : ProductDetailsEvent()

object BagTransactionAuthenticationError : ProductDetailsEvent()

/**
 * The message is nullable, so the error can arrive without text.
 */
data class BagTransactionError(val message: StringResource?) : ProductDetailsEvent()

object WishListTransactionLoading : ProductDetailsEvent()

/**
 * The wish list id is nullable, so success may come without one.
 */
data class WishListTransactionSuccess(val wishListId: Long?) : ProductDetailsEvent()

object WishListTransactionError : ProductDetailsEvent()

object WishListLimitReachedError : ProductDetailsEvent()

/**
 * Carries the summary of the wish list the user selected.
 */
data class WishListSelectionSuccess(val wishListSummary: WishListSummary) : ProductDetailsEvent()

object WishListSelectionError : ProductDetailsEvent()

/**
 * url defaults to null, so a share can be sent with the product alone.
 */
data class ShareEvent(val product: ShareProduct, val url: String? = null) : ProductDetailsEvent()

/**
 * Carries the section items for the gallery in the two-column layout.
 */
data class SetupGallery(val details: List<ProductDetailsItem<ViewHolderListener<SectionEvents>>>) : ProductDetailsEvent()
