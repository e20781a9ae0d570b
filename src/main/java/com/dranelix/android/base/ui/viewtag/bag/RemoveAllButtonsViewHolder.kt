/*
 * Shows the bag row with an item count title and two buttons, one to remove all items and one to
 * move them all to the wish list. Clicks are wired once in init and sent to callback as event
 * objects. onBind only sets the title and the buttons' enabled state, then returns itemView.
 */
package com.dranelix.android.base.ui.viewtag.bag

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.zlayer.features.bag.model.OnMoveAllItemsToWishListClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnRemoveAllItemsClicked
import com.dranelix.android.ui.view.ActionButton
import java.util.Locale

class RemoveAllButtonsViewHolder(itemView: View , private val callback: (Any) -> Unit) : RecyclerView.ViewHolder(itemView) {

    private val removeAllItemsTitle: TextView by bind(R.id.bag_all_buttons_title)
    private val removeAllItemsButton: ActionButton by bind(R.id.bag_remove_all_button)
    private val moveAllItemsToWishListButton: ActionButton by bind(R.id.bag_move_all_to_wish_list_button)

    init {
        removeAllItemsButton.setOnClickListener { callback(OnRemoveAllItemsClicked) }
        moveAllItemsToWishListButton.setOnClickListener { callback(OnMoveAllItemsToWishListClicked) }
    }

    /**
     * A quantity of exactly 1 uses the single-item string; any other value, 0 included, fills the
     * count string, so 3 is formatted into the count string.
     */
    fun onBind(enabled: Boolean, quantity: Int) : View {
        val itemsTitleStringId = when {
            quantity == ONE_ITEM -> String.format(Locale.ENGLISH, this.itemView.context.getString(R.string.bag_single_item), ONE_ITEM)
            else -> String.format(Locale.ENGLISH, this.itemView.context.getString(R.string.bag_order_quantity_count), quantity)

        }
        removeAllItemsTitle.text = itemsTitleStringId
        removeAllItemsButton.isEnabled = enabled
        // Focusability follows enabled, so disabled buttons cannot take focus either.
        removeAllItemsButton.isFocusable = enabled

        moveAllItemsToWishListButton.isEnabled = enabled
        moveAllItemsToWishListButton.isFocusable = enabled

        return this.itemView
    }

    companion object {
        private const val ONE_ITEM = 1
    }
}
