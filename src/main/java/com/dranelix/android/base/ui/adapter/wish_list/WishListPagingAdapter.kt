/*
 * Shows a paged wish list with loading placeholders and per-row progress for add-to-bag and remove
 * actions. A single transaction, a position paired with an ItemTransaction, is passed to every
 * bound row through WishListAdapterArguments, and starting or ending a transaction redraws all
 * rows. Row callbacks find the tapped item, mark its transaction, then forward the action to
 * onItemAction. Callers end transactions with transactionFinished or updateAfterTransaction, and
 * mark list reloads with loadingStarted.
 */
package com.dranelix.android.base.ui.adapter.wish_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewWishListItemNewBinding
import com.dranelix.android.base.ui.livedata.wishlist.WishListLiveData
import com.dranelix.android.base.ui.viewtag.wish_list.WishListItemNewViewHolder
import com.dranelix.android.base.ui.viewtag.wish_list.WishListItemsPlaceholderViewHolder
import com.dranelix.android.base.utils.extensions.isPlaceholder
import com.obrario.sdk.wishlist.model.WishListItem

class WishListPagingAdapter(
    private val isGuest: Boolean = false,
    private val userSegments: List<String>,
    private val onItemAction: (action: WishListLiveData.WishListAction, itemId: String) -> Unit,
    private val onItemClick: (position: Int) -> Unit,
    private val onLongItemClick: (view: View, position: Int) -> Unit
) :
    PagedListAdapter<WishListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {

        enum class ItemTransaction {
            FINISHED,
            REMOVE_FROM_WISH_LIST,
            ADD_TO_BAG,
            RELOADING
        }

        /**
         * Kept in the companion object, so every instance of this adapter shares it. -1 paired
         * with FINISHED means no transaction is running.
         */
        private var currentTransaction: Pair<Int, ItemTransaction> = Pair(-1, ItemTransaction.FINISHED)

        /**
         * INVALID_POSITION marks that no transaction is running; LOADING_INVALID_POSITION marks a
         * reload that belongs to no row.
         */
        const val INVALID_POSITION = -1
        const val LOADING_INVALID_POSITION = -2

        private const val TYPE_PLACEHOLDER = 0
        private const val TYPE_ITEM = 1

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<WishListItem>() {
            override fun areItemsTheSame(
                oldItem: WishListItem,
                newItem: WishListItem
            ): Boolean {
                // Items match by part number ignoring case, so "ab1" and "AB1" are the same row
                // and only content changes are animated.
                return oldItem.partNumber.equals(newItem.partNumber, true)
            }

            override fun areContentsTheSame(
                oldItem: WishListItem,
                newItem: WishListItem
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    /**
     * Returns null for an empty list or a negative position, and also when the paged list has not
     * yet loaded that position.
     */
    fun getItemByPosition(position: Int): WishListItem? {
        return if (itemCount > 0 && position >= 0) {
            getItem(position)
        } else null
    }

    override fun getItemViewType(position: Int): Int {

        // Unloaded positions (null) count as ordinary items; onBindViewHolder then binds nothing
        // for them.
        return getItem(position)?.let {
            when (it.isPlaceholder()) {
                true -> TYPE_PLACEHOLDER
                else -> TYPE_ITEM
            }
        } ?: TYPE_ITEM
    }

    fun loadingStarted() {
        // Switches to RELOADING only from the idle state, so a reload never overwrites a running
        // add or remove, and repeated calls redraw only once.
        if (currentTransaction.first == INVALID_POSITION) {
            currentTransaction = Pair(LOADING_INVALID_POSITION, ItemTransaction.RELOADING)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_ITEM -> {
                getItem(position)?.let {
                    val arguments = WishListAdapterArguments(
                        isGuest = isGuest,
                        userSegments = userSegments,
                        transaction = currentTransaction
                    )
                    (holder as WishListItemNewViewHolder).onBind(it, position, arguments)
                }
            }
            TYPE_PLACEHOLDER -> {
                (holder as WishListItemsPlaceholderViewHolder).bindPlaceholder()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            // Placeholders inflate the same layout as real rows; only the holder class differs.
            TYPE_PLACEHOLDER -> {
                val binding = ViewWishListItemNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                WishListItemsPlaceholderViewHolder(binding)
            }
            else -> onCreateItemViewHolder(parent)
        }

    private fun onCreateItemViewHolder(group: ViewGroup): WishListItemNewViewHolder {
        val binding = ViewWishListItemNewBinding.inflate(LayoutInflater.from(group.context), group, false)
        return WishListItemNewViewHolder(
            binding,
            { itemID ->
                (0 until itemCount).find {
                    // Scans the positions for the first part number equal to itemID and marks that
                    // row as adding to bag.
                    getItemByPosition(it)?.partNumber == itemID
                }?.also { position ->
                    itemAddTransactionStarted(position)
                }
                // The action is forwarded even when no row matched; in that case no row is marked.
                onItemAction.invoke(WishListLiveData.WishListAction.ADD, itemID)
            },
            { itemID ->
                (0 until itemCount).find {
                    // Removal matches on the wish-list item id, not on the part number.
                    getItemByPosition(it)?.wishListItemID == itemID
                }?.also { position ->
                    itemRemoveTransactionStarted(position)
                }
                onItemAction.invoke(WishListLiveData.WishListAction.REMOVE, itemID)
            }, onItemClick, onLongItemClick
        )

    }

    private fun itemAddTransactionStarted(position: Int) {
        currentTransaction = Pair(position, ItemTransaction.ADD_TO_BAG)
        notifyDataSetChanged()
    }

    fun transactionFinished() {
        currentTransaction = Pair(INVALID_POSITION, ItemTransaction.FINISHED)
        notifyDataSetChanged()
    }

    /**
     * Ends any running transaction, including a reload (-2), and does nothing when already idle,
     * which avoids a full redraw.
     */
    fun updateAfterTransaction() {
        if (currentTransaction.first != INVALID_POSITION) transactionFinished()
    }

    private fun itemRemoveTransactionStarted(position: Int) {
        currentTransaction = Pair(position, ItemTransaction.REMOVE_FROM_WISH_LIST)
        notifyDataSetChanged()
    }

}
