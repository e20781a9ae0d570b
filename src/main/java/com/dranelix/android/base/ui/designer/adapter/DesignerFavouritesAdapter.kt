/*
 * Shows favourite designers beneath one fixed info row at adapter position 0. Designer rows read
 * from the constructor list with an offset of one, so adapter position n binds list index n-1, and
 * the item count is one more than the list size. A favourite tap goes out through onFavouriteClick
 * with the resolved item. The caller reports the result back through updateDesignerPreference,
 * whose state payload makes the payload-aware bind update only that row instead of fully rebinding
 * it.
 */
package com.dranelix.android.base.ui.designer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagDesignerItemBinding
import com.dranelix.android.base.databinding.ViewtagInfoItemBinding
import com.dranelix.android.base.ui.designer.model.DesignerFavouriteListItem
import com.dranelix.android.base.ui.designer.model.DesignerPreferenceState
import com.dranelix.android.base.ui.viewtag.DesignerInfoViewHolder
import com.dranelix.android.base.ui.viewtag.designer.DesignerViewHolder

class DesignerFavouritesAdapter(private val designers: List<DesignerFavouriteListItem>,
                                private var designerPreferences: List<String>,
                                private val usesFavouriteAnimation: Boolean,
                                private val debugShowCategoryCount: Boolean,
                                private val onFavouriteClick: (DesignerFavouriteListItem, adapterPosition: Int) -> Unit) :
    ListAdapter<DesignerFavouriteListItem, RecyclerView.ViewHolder>(diffUtils) {

    /**
     * The view types and the offset work together: position 0 is always VIEW_INFO, and every other
     * position is VIEW_DESIGNER and maps to designers[position - 1].
     */
    companion object {
        private const val VIEW_INFO = 1
        private const val VIEW_DESIGNER = 2
        private const val INFO_VIEW_POSITION = 0
        private const val INFO_VIEW_OFFSET = 1

        /**
         * Rows count as the same item when their designer identifiers match, and their contents
         * match only when every field of the data class is equal.
         */
        private val diffUtils = object : DiffUtil.ItemCallback<DesignerFavouriteListItem>() {
            override fun areItemsTheSame(oldItem: DesignerFavouriteListItem,
                                         newItem: DesignerFavouriteListItem): Boolean {
                return oldItem.designerIdentifier == newItem.designerIdentifier
            }

            override fun areContentsTheSame(oldItem: DesignerFavouriteListItem,
                                            newItem: DesignerFavouriteListItem): Boolean {
                return oldItem == newItem
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_INFO -> (holder as DesignerInfoViewHolder).onBind()
            VIEW_DESIGNER -> (holder as DesignerViewHolder).bind(getItem(position).toDesigner(), designerPreferences)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_INFO -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ViewtagInfoItemBinding.inflate(inflater, parent, false)
                DesignerInfoViewHolder(binding)
            }
            else -> {
                val view = ViewtagDesignerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Only the last callback passes anything on; it receives the tapped row's adapter
                // position, and getItem turns that back into a list item by removing the info row
                // offset.
                DesignerViewHolder(view, usesFavouriteAnimation, debugShowCategoryCount, {}, { _, _ -> }) { _, adapterPosition ->
                    onFavouriteClick.invoke(getItem(adapterPosition), adapterPosition)
                }
            }
        }
    }

    fun updateDesignerPreference(
        designerPreferences: List<String>,
        position: Int,
        state: DesignerPreferenceState
    ) {
        this.designerPreferences = designerPreferences
        // The state travels as a payload, so the three-argument bind hands it to onBindUpdate. The
        // new preference list is stored first so that later full binds see it.
        this.notifyItemChanged(position, state)
    }

    override fun getItem(position: Int): DesignerFavouriteListItem {
        // Example: position 3 reads designers[2]. Position 0 would give index -1, so only designer
        // rows may call this.
        return this.designers[position - INFO_VIEW_OFFSET]
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when(getItemViewType(position)) {
            VIEW_INFO -> onBindViewHolder(holder, position)
            VIEW_DESIGNER -> {
                if(payloads.firstOrNull() is DesignerPreferenceState) {
                    (holder as? DesignerViewHolder)?.onBindUpdate(payloads.first() as DesignerPreferenceState)
                } else {
                    onBindViewHolder(holder, position)
                }
            }
        }
    }

    override fun getItemCount() = designers.size + 1

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            INFO_VIEW_POSITION -> VIEW_INFO
            else -> VIEW_DESIGNER
        }
    }
}
