/*
 * Items are of mixed types: the marker objects WishListSelectorAlerts, WishListSelectorCloset and
 * WishListSelectorDivider, plus WishListSelectorList wrappers. onBindViewHolder turns each
 * non-divider item into a WishListSummary and a label; the markers get fixed negative ids. The
 * click listeners send that summary to the handler. selectedId and areActionsEnabled are fixed for
 * the adapter's life, so a new selection needs a new adapter.
 */
package com.dranelix.android.base.ui.wishlist.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagWishListsItemBinding
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.wishlist.model.WishListAction
import com.dranelix.android.ui.extension.getCompatColor
import com.dranelix.persistence.models.WishListSummary
import com.dranelix.persistence.models.WishListType
import com.obrario.sdk.wishlist.model.WishListAlerts
import java.util.concurrent.atomic.AtomicReference

/**
 * The selector's rows: alerts and closet entries (selected as the lists -2 and -3), a divider and
 * the user's lists. Taps go to the registered handler as [WishListAction]s.
 */
class WishListSelectorAdapter(
    private val selectedId: Long,
    private val areActionsEnabled: Boolean,
    private val alerts: WishListAlerts
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Taps reach whichever listener is set at the moment of the tap. Between
     * unregisterEventHandler and the next registration they are dropped.
     */
    private val handlerReference = AtomicReference<ViewHolderListener<WishListAction>>()

    fun registerEventHandler(listener: ViewHolderListener<WishListAction>) {
        handlerReference.set(listener)
    }

    fun unregisterEventHandler() {
        handlerReference.set(null)
    }

    private fun handle(event: WishListAction) {
        handlerReference.get()?.handle(event)
    }

    /**
     * The divider is found by equality with its marker object; every other item is a row.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position) == WishListSelectorDivider) DIVIDER else ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == DIVIDER) {
            val divider = View(parent.context).apply {
                // The height is one dp truncated to whole pixels and never less than one: density
                // 2.75 gives 2 px, and 0.75 gives 1 px.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.displayMetrics.density.toInt().coerceAtLeast(1))
                setBackgroundColor(context.getCompatColor(R.color.border_grey))
            }
            // The divider needs no binding, and onBindViewHolder returns early for it because it
            // is not a RowViewHolder.
            object : RecyclerView.ViewHolder(divider) {}
        } else {
            RowViewHolder(ViewtagWishListsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as? RowViewHolder)?.binding ?: return
        val context = binding.root.context
        // Apart from the two markers, a row item must be a WishListSelectorList, or the cast in
        // the else branch throws.
        val (summary, label) = when (val item = getItem(position)) {
            // The alerts row uses the same wish_list_multiple string as user lists, with the
            // alerts title as the name and the unseen count as the number.
            WishListSelectorAlerts -> WishListSummary(id = ALERTS_ID, name = "", type = WishListType.ALERT) to
                context.getString(R.string.wish_list_multiple, context.getString(R.string.wish_list_alerts_title), alerts.unseenCount)
            WishListSelectorCloset -> WishListSummary(id = CLOSET_ID, name = "", type = WishListType.CLOSET) to
                context.getString(R.string.wish_list_closet_title)
            else -> (item as WishListSelectorList).wishList.let { it to context.getString(R.string.wish_list_multiple, it.name, it.totalItems) }
        }
        // User lists have ids of 0 or more. The alerts and closet entries are below zero, so they
        // never show edit or share.
        val isList = summary.id >= 0
        // Nothing chosen (-1) marks the primary list; both branches set the background for recycled rows.
        if (summary.id == selectedId || selectedId == -1L && summary.type == WishListType.PRIMARY) {
            // The selected row gets a bold black left border.
            binding.root.background = context.getDrawable(R.drawable.border_black_left_bold)
        } else {
            binding.root.setBackgroundColor(context.getCompatColor(R.color.white))
        }
        binding.wishListName.text = label
        binding.wishListEdit.visibility = if (areActionsEnabled && isList) View.VISIBLE else View.GONE
        binding.wishListShare.visibility = if (areActionsEnabled && isList) View.VISIBLE else View.GONE
        // Listeners are set again on every bind, so a recycled row reports the summary of its
        // current item.
        binding.wishListName.setOnClickListener { handle(WishListAction.Select(summary)) }
        binding.wishListEdit.setOnClickListener { handle(WishListAction.Edit(summary)) }
        binding.wishListShare.setOnClickListener { handle(WishListAction.Share(summary)) }
    }

    private class RowViewHolder(val binding: ViewtagWishListsItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val ROW = 0
        private const val DIVIDER = 1
        /**
         * These ids are negative so they can't match a user list. -1 stays free to mean nothing is
         * chosen.
         */
        private const val ALERTS_ID = -2L
        private const val CLOSET_ID = -3L

        private val DIFF = object : DiffUtil.ItemCallback<Any>() {
            // Lists match by id, so a renamed list or a changed count updates the same row.
            // Markers match by equality.
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                if (oldItem is WishListSelectorList && newItem is WishListSelectorList) oldItem.wishList.id == newItem.wishList.id
                else oldItem == newItem

            // Contents compare with equals on Any; the lint check for this is suppressed.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        }
    }
}
