package com.dranelix.android.base.ui.wishlist.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewWishListItemNewBinding
import com.dranelix.android.base.ui.adapter.wish_list.WishListAdapterArguments
import com.dranelix.android.base.ui.adapter.wish_list.WishListPagingAdapter.Companion.ItemTransaction
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.viewtag.wish_list.WishListItemNewViewHolder
import com.dranelix.android.base.ui.viewtag.wish_list.WishListItemsPlaceholderViewHolder
import com.dranelix.android.base.ui.wishlist.viewholder.SectionEvents
import com.dranelix.android.base.utils.extensions.isPlaceholder
import com.obrario.sdk.product.model.Attribute
import com.obrario.sdk.wishlist.model.WishListItem
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * The wish list's rows, after [com.dranelix.android.base.ui.adapter.wish_list.WishListPagingAdapter]:
 * the row's actions go to the registered handler as [SectionEvents], and the row of a running add
 * to bag or removal shows it until [transactionFinished].
 *
 * The locale, country, omnibus, brand and considered-badge values are the screen's settings for a
 * row that shows them; the row this adapter binds ([WishListItemNewViewHolder]) does not read them.
 */
class WishListAdapter(
    private val isRemoveDisabled: Boolean,
    private val userSegments: List<String>,
    val locale: Locale,
    val countryIso: String,
    val isOmnibusEnabled: Boolean,
    val isTonSyncFF: Boolean,
    val hasConsideredBadge: (List<Attribute>) -> Boolean,
) : PagedListAdapter<WishListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    private val handlerReference = AtomicReference<ViewHolderListener<SectionEvents>>()

    /** first is a row position, [INVALID_POSITION] or [LOADING_INVALID_POSITION]. */
    private var currentTransaction: Pair<Int, ItemTransaction> = Pair(INVALID_POSITION, ItemTransaction.FINISHED)

    fun registerEventHandler(listener: ViewHolderListener<SectionEvents>) {
        handlerReference.set(listener)
    }

    fun unregisterEventHandler() {
        handlerReference.set(null)
    }

    private fun handle(event: SectionEvents) {
        handlerReference.get()?.handle(event)
    }

    /** Null when the list is empty or the position is negative or past the end. */
    fun getItemByPosition(position: Int): WishListItem? =
        if (position in 0 until itemCount) getItem(position) else null

    override fun getItemViewType(position: Int): Int =
        if (getItem(position)?.isPlaceholder() == true) TYPE_PLACEHOLDER else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Placeholder rows inflate the same layout as real items.
        val binding = ViewWishListItemNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return if (viewType == TYPE_PLACEHOLDER) {
            WishListItemsPlaceholderViewHolder(binding)
        } else {
            WishListItemNewViewHolder(
                binding,
                { partNumber ->
                    findPosition { it.partNumber == partNumber }?.let { startTransaction(it, ItemTransaction.ADD_TO_BAG) }
                    handle(SectionEvents.AddItemToBag(partNumber))
                },
                { itemId ->
                    findPosition { it.wishListItemID == itemId }?.let { startTransaction(it, ItemTransaction.REMOVE_FROM_WISH_LIST) }
                    handle(SectionEvents.RemoveItem(itemId))
                },
                { position -> handle(SectionEvents.OnClick(position)) },
                { _, position -> handle(SectionEvents.OnLongClick(position)) }
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        when (holder) {
            is WishListItemNewViewHolder -> holder.onBind(
                item,
                position,
                WishListAdapterArguments(isGuest = isRemoveDisabled, userSegments = userSegments, transaction = currentTransaction)
            )
            is WishListItemsPlaceholderViewHolder -> holder.bindPlaceholder()
        }
    }

    /** Enters the reload state only when idle, so a pending add or remove keeps its row. */
    fun loadingStarted() {
        if (currentTransaction.first == INVALID_POSITION) {
            startTransaction(LOADING_INVALID_POSITION, ItemTransaction.RELOADING)
        }
    }

    fun transactionFinished() {
        startTransaction(INVALID_POSITION, ItemTransaction.FINISHED)
    }

    /** Redraws only when something is pending (a reload counts). */
    fun updateAfterTransaction() {
        if (currentTransaction.first != INVALID_POSITION) transactionFinished()
    }

    private fun findPosition(predicate: (WishListItem) -> Boolean): Int? =
        (0 until itemCount).find { position -> getItemByPosition(position)?.let(predicate) == true }

    @SuppressLint("NotifyDataSetChanged")
    private fun startTransaction(position: Int, transaction: ItemTransaction) {
        // Every row is rebound: a running transaction locks the actions of all rows.
        currentTransaction = Pair(position, transaction)
        notifyDataSetChanged()
    }

    companion object {
        const val INVALID_POSITION = -1
        const val LOADING_INVALID_POSITION = -2

        private const val TYPE_PLACEHOLDER = 0
        private const val TYPE_ITEM = 1

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<WishListItem>() {
            // Items match by part number, ignoring case.
            override fun areItemsTheSame(oldItem: WishListItem, newItem: WishListItem): Boolean =
                oldItem.partNumber.equals(newItem.partNumber, true)

            override fun areContentsTheSame(oldItem: WishListItem, newItem: WishListItem): Boolean = oldItem == newItem
        }
    }
}
