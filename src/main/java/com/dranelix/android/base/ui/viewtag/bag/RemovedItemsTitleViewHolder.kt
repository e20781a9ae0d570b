/*
 * Renders the header row above removed bag items, with a count title, remove-all and
 * move-all-to-wish-list buttons, and a loading view that replaces them. The holder is built with a
 * fixed removed count and two callbacks. onBind is then called whenever the row is shown: it sets
 * the title and visibilities and wires the buttons.
 */
package com.dranelix.android.base.ui.viewtag.bag

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind

class RemovedItemsTitleViewHolder(
        itemView: View,
        private val removedCount: Int,
        private val removeAllFromBag: () -> Unit,
        private val moveAllToWishList: () -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val removedItemsTitle: TextView by bind(R.id.bag_removed_items_title)
    private val removeAll: View by bind(R.id.bag_remove_all)
    private val moveAll: View by bind(R.id.bag_add_all_to_wish_list)
    private val loading: View by bind(R.id.removed_items_loading)

    /**
     * Only an explicit false shows the loading state. A null or true enableOptions hides loading
     * and shows the title and both buttons.
     */
    fun onBind(numberOfRemovedItems: Int, enableOptions: Boolean?): View {
        val context = itemView.context

        removedItemsTitle.text = context.getString(R.string.bag_removed_item_title, numberOfRemovedItems)

        if(enableOptions == false) {
            removedItemsTitle.visibility = View.INVISIBLE
            removeAll.visibility = View.INVISIBLE
            moveAll.visibility = View.INVISIBLE
            loading.visibility = View.VISIBLE
        } else {
            loading.visibility = View.GONE
            removedItemsTitle.visibility = View.VISIBLE
            removeAll.visibility = View.VISIBLE
            moveAll.visibility = View.VISIBLE
        }

        // This check uses the constructor's removedCount, not numberOfRemovedItems. With
        // removedCount 1, both buttons end up GONE even when enableOptions made them visible
        // above.
        if(removedCount > 1) {
            // Each click switches the row to its loading state before calling back. The row stays
            // that way until it is bound again with enableOptions not false.
            removeAll.setOnClickListener {
                with(removedItemsTitle) {
                    visibility = View.INVISIBLE
                }
                removeAll.visibility = View.INVISIBLE
                moveAll.visibility = View.INVISIBLE
                loading.visibility = View.VISIBLE
                removeAllFromBag()
            }

            moveAll.setOnClickListener {
                with(removedItemsTitle) {
                    visibility = View.INVISIBLE
                }
                removeAll.visibility = View.INVISIBLE
                moveAll.visibility = View.INVISIBLE
                loading.visibility = View.VISIBLE
                moveAllToWishList()
            }
        } else {
            removeAll.visibility = View.GONE
            moveAll.visibility = View.GONE
        }

        return itemView
    }
}
